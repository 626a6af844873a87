/*
 * Wraps the home_bt_status_item layout, a RelativeLayout holding one ImageView and two TextViews,
 * in a holder of final typed references. Both inflate overloads build the view tree and pass its
 * root to bind, and bind can also be called alone on a tree inflated elsewhere. Every path
 * therefore shares one lookup order and one failure rule: a missing id ends in a
 * NullPointerException naming that id.
 */
package com.daldatec.aiinmotorcycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldatec.aiinmotorcycle.R;

public final class HomeBtStatusItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idHomeBtDeviceStatusIv;

  @NonNull
  public final TextView idHomeBtDeviceStatusTv;

  @NonNull
  public final TextView idHomeBtMacTv;

  private HomeBtStatusItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idHomeBtDeviceStatusIv, @NonNull TextView idHomeBtDeviceStatusTv,
      @NonNull TextView idHomeBtMacTv) {
    this.rootView = rootView;
    this.idHomeBtDeviceStatusIv = idHomeBtDeviceStatusIv;
    this.idHomeBtDeviceStatusTv = idHomeBtDeviceStatusTv;
    this.idHomeBtMacTv = idHomeBtMacTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBtStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBtStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params that fit it, but attaching
    // stays false here. The addView below does the attaching, so calling with attachToParent true
    // and a null parent fails at that call.
    View root = inflater.inflate(R.layout.home_bt_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBtStatusItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found.
    // Lookups run in this order, so if both text views are absent, only
    // id_home_bt_device_status_tv is reported.
    missingId: {
      id = R.id.id_home_bt_device_status_iv;
      ImageView idHomeBtDeviceStatusIv = rootView.findViewById(id);
      if (idHomeBtDeviceStatusIv == null) {
        break missingId;
      }

      id = R.id.id_home_bt_device_status_tv;
      TextView idHomeBtDeviceStatusTv = rootView.findViewById(id);
      if (idHomeBtDeviceStatusTv == null) {
        break missingId;
      }

      id = R.id.id_home_bt_mac_tv;
      TextView idHomeBtMacTv = rootView.findViewById(id);
      if (idHomeBtMacTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException even after all three children were found.
      return new HomeBtStatusItemBinding((RelativeLayout) rootView, idHomeBtDeviceStatusIv,
          idHomeBtDeviceStatusTv, idHomeBtMacTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
