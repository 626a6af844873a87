/*
 * Binds the unbind_vehicle_dialog layout, a LinearLayout root with two TextViews, to typed final
 * fields. inflate creates the tree and hands it to bind, which checks the two children in order
 * and throws on the first one missing. A returned binding therefore always has both fields set.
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

public final class UnbindVehicleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idCancelTv;

  @NonNull
  public final TextView idUnbindTv;

  private UnbindVehicleDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView idCancelTv,
      @NonNull TextView idUnbindTv) {
    this.rootView = rootView;
    this.idCancelTv = idCancelTv;
    this.idUnbindTv = idUnbindTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnbindVehicleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnbindVehicleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflating: parent only informs layout parameters here.
    // addView in the next step runs only when attachToParent is true, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.unbind_vehicle_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnbindVehicleDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.id_cancel_tv;
      TextView idCancelTv = rootView.findViewById(id);
      if (idCancelTv == null) {
        break missingId;
      }

      id = R.id.id_unbind_tv;
      TextView idUnbindTv = rootView.findViewById(id);
      if (idUnbindTv == null) {
        break missingId;
      }

      // The lookups above found both children. The cast to LinearLayout is the last point where
      // binding can still fail.
      return new UnbindVehicleDialogBinding((LinearLayout) rootView, idCancelTv, idUnbindTv);
    }
    // If the first lookup failed, id is still id_cancel_tv. If only the second failed, id has
    // become id_unbind_tv. The message names whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
