/*
 * Binds the ble_scan_item layout, whose RelativeLayout root holds two text views for an address
 * and a name, so callers fill both through one object. bind checks the address view first, then
 * the name view, and throws naming whichever is missing first.
 */
package com.daldatec.aiinmotorcycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldatec.aiinmotorcycle.R;

public final class BleScanItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idBleAddress;

  @NonNull
  public final TextView idBleName;

  private BleScanItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView idBleAddress,
      @NonNull TextView idBleName) {
    this.rootView = rootView;
    this.idBleAddress = idBleAddress;
    this.idBleName = idBleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleScanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleScanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching happens below, so the returned
    // view is this layout's root.
    View root = inflater.inflate(R.layout.ble_scan_item, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleScanItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_ble_address;
      TextView idBleAddress = rootView.findViewById(id);
      if (idBleAddress == null) {
        break missingId;
      }

      id = R.id.id_ble_name;
      TextView idBleName = rootView.findViewById(id);
      if (idBleName == null) {
        break missingId;
      }

      // Both lookups have succeeded here; a root that is not a RelativeLayout throws on this cast.
      return new BleScanItemBinding((RelativeLayout) rootView, idBleAddress, idBleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
