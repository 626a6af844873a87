/*
 * Binds the view_custom layout, a RelativeLayout root with two TextViews and an ImageView, to
 * typed final fields. The inflate overloads create the view tree and delegate to bind. bind
 * resolves each child by ID in order, and on a gap it throws with the resource name of the missing
 * view. Callers then use the public fields directly, and getRoot returns the root passed to bind.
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

public final class ViewCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idBtConnectStatusTv;

  @NonNull
  public final ImageView idBtStatusIv;

  @NonNull
  public final TextView idImeiTv;

  private ViewCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView idBtConnectStatusTv, @NonNull ImageView idBtStatusIv,
      @NonNull TextView idImeiTv) {
    this.rootView = rootView;
    this.idBtConnectStatusTv = idBtConnectStatusTv;
    this.idBtStatusIv = idBtStatusIv;
    this.idImeiTv = idImeiTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and no attachment, so it is suited to views the caller places
    // into a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // root. The addView below does that only when asked, and then parent cannot be null.
    View root = inflater.inflate(R.layout.view_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.id_bt_connect_status_tv;
      TextView idBtConnectStatusTv = rootView.findViewById(id);
      if (idBtConnectStatusTv == null) {
        break missingId;
      }

      id = R.id.id_bt_status_iv;
      // The second child is an ImageView. A view with this ID of another type would fail at this
      // assignment rather than return null.
      ImageView idBtStatusIv = rootView.findViewById(id);
      if (idBtStatusIv == null) {
        break missingId;
      }

      id = R.id.id_imei_tv;
      TextView idImeiTv = rootView.findViewById(id);
      if (idImeiTv == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and runs only once all three lookups have returned
      // non-null views.
      return new ViewCustomBinding((RelativeLayout) rootView, idBtConnectStatusTv, idBtStatusIv,
          idImeiTv);
    }
    // id holds the last ID tried, which is the one whose lookup returned null. getResourceName
    // converts it to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
