/*
 * Binds the three views of the ble_rename_dialog layout, one text-entry field and two text views,
 * into public fields on a single object. The inflate overloads inflate the layout and pass its
 * root to bind, which resolves the views by ID and returns an instance only when all three are
 * present.
 */
package com.daldatec.aiinmotorcycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldatec.aiinmotorcycle.R;

public final class BleRenameDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idBleCancelTv;

  @NonNull
  public final EditText idBleNameEt;

  @NonNull
  public final TextView idBleYesTv;

  private BleRenameDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView idBleCancelTv,
      @NonNull EditText idBleNameEt, @NonNull TextView idBleYesTv) {
    this.rootView = rootView;
    this.idBleCancelTv = idBleCancelTv;
    this.idBleNameEt = idBleNameEt;
    this.idBleYesTv = idBleYesTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleRenameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleRenameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent supply layout params, while the
    // returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.ble_rename_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleRenameDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel, name field, confirm; the first null breaks out with id
    // still holding that view's ID for the exception below.
    missingId: {
      id = R.id.id_ble_cancel_tv;
      TextView idBleCancelTv = rootView.findViewById(id);
      if (idBleCancelTv == null) {
        break missingId;
      }

      id = R.id.id_ble_name_et;
      EditText idBleNameEt = rootView.findViewById(id);
      if (idBleNameEt == null) {
        break missingId;
      }

      id = R.id.id_ble_yes_tv;
      TextView idBleYesTv = rootView.findViewById(id);
      if (idBleYesTv == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws.
      return new BleRenameDialogBinding((LinearLayout) rootView, idBleCancelTv, idBleNameEt,
          idBleYesTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
