/*
 * Binds a two-button confirmation layout, ble_subtotal_mileage_clearing_dialog, exposing its
 * cancel and confirm text views. It uses the same view IDs as BleRenameDialogBinding,
 * id_ble_cancel_tv and id_ble_yes_tv, but looks them up only under the root it is given.
 */
package com.daldatec.aiinmotorcycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldatec.aiinmotorcycle.R;

public final class BleSubtotalMileageClearingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idBleCancelTv;

  @NonNull
  public final TextView idBleYesTv;

  private BleSubtotalMileageClearingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idBleCancelTv, @NonNull TextView idBleYesTv) {
    this.rootView = rootView;
    this.idBleCancelTv = idBleCancelTv;
    this.idBleYesTv = idBleYesTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleSubtotalMileageClearingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleSubtotalMileageClearingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view as this layout's root
    // for bind.
    View root = inflater.inflate(R.layout.ble_subtotal_mileage_clearing_dialog, parent, false);
    if (attachToParent) {
      // This addView call requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleSubtotalMileageClearingDialogBinding bind(@NonNull View rootView) {
    int id;
    // If the cancel view is missing, the confirm view is never looked up and the exception names
    // the cancel ID.
    missingId: {
      id = R.id.id_ble_cancel_tv;
      TextView idBleCancelTv = rootView.findViewById(id);
      if (idBleCancelTv == null) {
        break missingId;
      }

      id = R.id.id_ble_yes_tv;
      TextView idBleYesTv = rootView.findViewById(id);
      if (idBleYesTv == null) {
        break missingId;
      }

      // Reached only when both views were found; the root must be a LinearLayout for the cast.
      return new BleSubtotalMileageClearingDialogBinding((LinearLayout) rootView, idBleCancelTv,
          idBleYesTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
