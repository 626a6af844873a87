/*
 * Holds direct references to the five views that the ble_rename layout must contain, so callers
 * reach them without repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads, both of which end in bind, or hands an already inflated tree to bind. bind
 * looks each view up by ID in a fixed order and throws at the first one that is absent, so an
 * instance exists only when every field is non-null.
 */
package com.daldatec.aiinmotorcycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldatec.aiinmotorcycle.R;

public final class BleRenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout idBtTitleLl;

  @NonNull
  public final RelativeLayout idDisconnectedBleRl;

  @NonNull
  public final Switch idLockSwitch;

  @NonNull
  public final RelativeLayout idLockSwitchRl;

  @NonNull
  public final ImageView idRenameBackIv;

  private BleRenameBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout idBtTitleLl,
      @NonNull RelativeLayout idDisconnectedBleRl, @NonNull Switch idLockSwitch,
      @NonNull RelativeLayout idLockSwitchRl, @NonNull ImageView idRenameBackIv) {
    this.rootView = rootView;
    this.idBtTitleLl = idBtTitleLl;
    this.idDisconnectedBleRl = idDisconnectedBleRl;
    this.idLockSwitch = idLockSwitch;
    this.idLockSwitchRl = idLockSwitchRl;
    this.idRenameBackIv = idRenameBackIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-supplied layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; attach is false here so the
    // returned view is the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.ble_rename, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleRenameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so a break leaves id naming the first
    // missing view; for example, if id_lock_switch is absent the block stops there and the last
    // two IDs are never looked up.
    missingId: {
      id = R.id.id_bt_title_ll;
      RelativeLayout idBtTitleLl = rootView.findViewById(id);
      if (idBtTitleLl == null) {
        break missingId;
      }

      id = R.id.id_disconnected_ble_rl;
      RelativeLayout idDisconnectedBleRl = rootView.findViewById(id);
      if (idDisconnectedBleRl == null) {
        break missingId;
      }

      id = R.id.id_lock_switch;
      Switch idLockSwitch = rootView.findViewById(id);
      if (idLockSwitch == null) {
        break missingId;
      }

      id = R.id.id_lock_switch_rl;
      RelativeLayout idLockSwitchRl = rootView.findViewById(id);
      if (idLockSwitchRl == null) {
        break missingId;
      }

      id = R.id.id_rename_back_iv;
      ImageView idRenameBackIv = rootView.findViewById(id);
      if (idRenameBackIv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type throws a
      // ClassCastException here.
      return new BleRenameBinding((LinearLayout) rootView, idBtTitleLl, idDisconnectedBleRl,
          idLockSwitch, idLockSwitchRl, idRenameBackIv);
    }
    // This is reached only through a break; it turns the numeric ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
