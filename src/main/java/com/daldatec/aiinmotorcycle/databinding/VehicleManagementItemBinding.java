/*
 * Binds the vehicle_management_item layout, a RelativeLayout root holding a LinearLayout and two
 * TextViews, to typed final fields. inflate builds the tree, optionally attaches it and passes it
 * to bind. bind looks up the three children in a fixed order and throws on the first absent one.
 * The root field and getRoot use RelativeLayout, so the layout's root must be of that type.
 */
package com.daldatec.aiinmotorcycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldatec.aiinmotorcycle.R;

/**
 * Each field is final and set once by the private constructor, which only bind calls.
 */
public final class VehicleManagementItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout idAuthorizeLl;

  @NonNull
  public final TextView idBindVehicleImeiTv;

  @NonNull
  public final TextView idBindVehicleNameTv;

  private VehicleManagementItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout idAuthorizeLl, @NonNull TextView idBindVehicleImeiTv,
      @NonNull TextView idBindVehicleNameTv) {
    this.rootView = rootView;
    this.idAuthorizeLl = idAuthorizeLl;
    this.idBindVehicleImeiTv = idBindVehicleImeiTv;
    this.idBindVehicleNameTv = idBindVehicleNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleManagementItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves attaching and layout parameters to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleManagementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. The check below attaches it only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.vehicle_management_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleManagementItemBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.id_authorize_ll;
      // This child is a LinearLayout, unlike the root, and is not a TextView.
      LinearLayout idAuthorizeLl = rootView.findViewById(id);
      if (idAuthorizeLl == null) {
        break missingId;
      }

      id = R.id.id_bind_vehicle_imei_tv;
      TextView idBindVehicleImeiTv = rootView.findViewById(id);
      if (idBindVehicleImeiTv == null) {
        break missingId;
      }

      id = R.id.id_bind_vehicle_name_tv;
      TextView idBindVehicleNameTv = rootView.findViewById(id);
      if (idBindVehicleNameTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three children are found. A different
      // root type throws ClassCastException here.
      return new VehicleManagementItemBinding((RelativeLayout) rootView, idAuthorizeLl,
          idBindVehicleImeiTv, idBindVehicleNameTv);
    }
    // id names the lookup that broke out of the block. For example, if id_authorize_ll is found
    // but id_bind_vehicle_imei_tv is not, the message reports the second one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
