/*
 * View binding for the `activity_ble` layout, a RelativeLayout screen holding a back icon, a title
 * row, a switch row with an icon, an available-devices label, a RecyclerView inside a
 * SwipeRefreshLayout, and a floating action button. The `inflate` overloads inflate the layout and
 * pass the root to `bind`. `bind` verifies eight required IDs in a fixed order and throws for the
 * first one absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.daldatec.aiinmotorcycle.R;

@SuppressWarnings("unchecked")
public final class ActivityBleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field here, it is never null, because `bind` refuses to construct the
   * binding with any view missing.
   */
  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final TextView idAvailableDeviceTv;

  @NonNull
  public final ImageView idBackIv;

  /**
   * The list view of the screen; callers attach their own adapter and layout manager to it.
   */
  @NonNull
  public final RecyclerView idBleScanRv;

  @NonNull
  public final ImageView idBtIv;

  @NonNull
  public final RelativeLayout idBtSwitchLl;

  @NonNull
  public final RelativeLayout idBtTitleLl;

  /**
   * The refresh container; callers supply its refresh listener and stop its spinner themselves.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Private, so `bind` is the only way to obtain an instance.
   */
  private ActivityBleBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton floatingButton, @NonNull TextView idAvailableDeviceTv,
      @NonNull ImageView idBackIv, @NonNull RecyclerView idBleScanRv, @NonNull ImageView idBtIv,
      @NonNull RelativeLayout idBtSwitchLl, @NonNull RelativeLayout idBtTitleLl,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.floatingButton = floatingButton;
    this.idAvailableDeviceTv = idAvailableDeviceTv;
    this.idBackIv = idBackIv;
    this.idBleScanRv = idBleScanRv;
    this.idBtIv = idBtIv;
    this.idBtSwitchLl = idBtSwitchLl;
    this.idBtTitleLl = idBtTitleLl;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and then added manually, so the binding wraps the layout root
    // rather than `parent`; `parent` must be non-null when `attachToParent` is true.
    View root = inflater.inflate(R.layout.activity_ble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleBinding bind(@NonNull View rootView) {
    // Tracks the ID under test so the exception after the block can report which view was missing.
    int id;
    // The order of the lookups decides which ID is reported when several are absent: the first one
    // checked wins, for example `floatingButton` before `swipeLayout`.
    missingId: {
      id = R.id.floatingButton;
      FloatingActionButton floatingButton = rootView.findViewById(id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.id_available_device_tv;
      TextView idAvailableDeviceTv = rootView.findViewById(id);
      if (idAvailableDeviceTv == null) {
        break missingId;
      }

      id = R.id.id_back_iv;
      ImageView idBackIv = rootView.findViewById(id);
      if (idBackIv == null) {
        break missingId;
      }

      id = R.id.id_ble_scan_rv;
      RecyclerView idBleScanRv = rootView.findViewById(id);
      if (idBleScanRv == null) {
        break missingId;
      }

      id = R.id.id_bt_iv;
      ImageView idBtIv = rootView.findViewById(id);
      if (idBtIv == null) {
        break missingId;
      }

      id = R.id.id_bt_switch_ll;
      RelativeLayout idBtSwitchLl = rootView.findViewById(id);
      if (idBtSwitchLl == null) {
        break missingId;
      }

      id = R.id.id_bt_title_ll;
      RelativeLayout idBtTitleLl = rootView.findViewById(id);
      if (idBtTitleLl == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Requires the supplied root to be a RelativeLayout, otherwise the cast throws
      // ClassCastException.
      return new ActivityBleBinding((RelativeLayout) rootView, floatingButton, idAvailableDeviceTv,
          idBackIv, idBleScanRv, idBtIv, idBtSwitchLl, idBtTitleLl, swipeLayout);
    }
    // Resolves the numeric ID to its resource name, so the NullPointerException names the view,
    // not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
