/*
 * Holds the view tree of the mine layout, rooted at a RelativeLayout, with typed references to
 * fourteen child views: six RelativeLayout containers, four image views, two text views, a
 * LinearLayout and a button. The inflate overloads create the tree and pass it to bind. bind looks
 * up every child by ID in a fixed order and builds the holder only when all are present, otherwise
 * throwing with the name of the first ID not found.
 */
package com.daldatec.aiinmotorcycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldatec.aiinmotorcycle.R;

/**
 * Instances are made only by bind, since the constructor is private; every field is final and set
 * once, so a holder always refers to the tree it was bound to.
 */
public final class MineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout idChangeNicknameRl;

  @NonNull
  public final ImageView idChangePhoneNumberIv;

  @NonNull
  public final RelativeLayout idChangePhoneNumberRl;

  @NonNull
  public final Button idLogoutBtn;

  @NonNull
  public final TextView idMineNicknameTv;

  @NonNull
  public final ImageView idMineVehicleManagementIv;

  @NonNull
  public final RelativeLayout idNickNameRl;

  @NonNull
  public final ImageView idSearchBleIv;

  @NonNull
  public final RelativeLayout idSearchBleRl;

  @NonNull
  public final LinearLayout idTelLl;

  @NonNull
  public final TextView idTelTv;

  @NonNull
  public final RelativeLayout idUnbindVehicleManagementRl;

  @NonNull
  public final ImageView idVehicleManagementIv;

  @NonNull
  public final RelativeLayout idVehicleManagementRl;

  /**
   * Parameters come in the same order as the field declarations and the lookups in bind; keep the
   * three in step when a view is added, since several share a type and a swapped argument would
   * still compile.
   */
  private MineBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout idChangeNicknameRl, @NonNull ImageView idChangePhoneNumberIv,
      @NonNull RelativeLayout idChangePhoneNumberRl, @NonNull Button idLogoutBtn,
      @NonNull TextView idMineNicknameTv, @NonNull ImageView idMineVehicleManagementIv,
      @NonNull RelativeLayout idNickNameRl, @NonNull ImageView idSearchBleIv,
      @NonNull RelativeLayout idSearchBleRl, @NonNull LinearLayout idTelLl,
      @NonNull TextView idTelTv, @NonNull RelativeLayout idUnbindVehicleManagementRl,
      @NonNull ImageView idVehicleManagementIv, @NonNull RelativeLayout idVehicleManagementRl) {
    this.rootView = rootView;
    this.idChangeNicknameRl = idChangeNicknameRl;
    this.idChangePhoneNumberIv = idChangePhoneNumberIv;
    this.idChangePhoneNumberRl = idChangePhoneNumberRl;
    this.idLogoutBtn = idLogoutBtn;
    this.idMineNicknameTv = idMineNicknameTv;
    this.idMineVehicleManagementIv = idMineVehicleManagementIv;
    this.idNickNameRl = idNickNameRl;
    this.idSearchBleIv = idSearchBleIv;
    this.idSearchBleRl = idSearchBleRl;
    this.idTelLl = idTelLl;
    this.idTelTv = idTelTv;
    this.idUnbindVehicleManagementRl = idUnbindVehicleManagementRl;
    this.idVehicleManagementIv = idVehicleManagementIv;
    this.idVehicleManagementRl = idVehicleManagementRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout parameters and, when attachToParent is
    // true, must be non-null because the view is added to it by hand.
    View root = inflater.inflate(R.layout.mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineBinding bind(@NonNull View rootView) {
    // Each lookup assigns id before searching, so after a break id holds the ID of the first
    // missing view; if id_logout_btn is the first absent one, the message names it and the ten
    // lookups after it are skipped.
    int id;
    missingId: {
      id = R.id.id_change_nickname_rl;
      RelativeLayout idChangeNicknameRl = rootView.findViewById(id);
      if (idChangeNicknameRl == null) {
        break missingId;
      }

      id = R.id.id_change_phone_number_iv;
      ImageView idChangePhoneNumberIv = rootView.findViewById(id);
      if (idChangePhoneNumberIv == null) {
        break missingId;
      }

      id = R.id.id_change_phone_number_rl;
      RelativeLayout idChangePhoneNumberRl = rootView.findViewById(id);
      if (idChangePhoneNumberRl == null) {
        break missingId;
      }

      id = R.id.id_logout_btn;
      // findViewById is generic, so the declared Button type is applied by a cast at this
      // assignment; a view with this ID of an unrelated type fails with ClassCastException here
      // rather than being treated as missing.
      Button idLogoutBtn = rootView.findViewById(id);
      if (idLogoutBtn == null) {
        break missingId;
      }

      id = R.id.id_mine_nickname_tv;
      TextView idMineNicknameTv = rootView.findViewById(id);
      if (idMineNicknameTv == null) {
        break missingId;
      }

      id = R.id.id_mine_vehicle_management_iv;
      ImageView idMineVehicleManagementIv = rootView.findViewById(id);
      if (idMineVehicleManagementIv == null) {
        break missingId;
      }

      id = R.id.id_nick_name_rl;
      RelativeLayout idNickNameRl = rootView.findViewById(id);
      if (idNickNameRl == null) {
        break missingId;
      }

      id = R.id.id_search_ble_iv;
      ImageView idSearchBleIv = rootView.findViewById(id);
      if (idSearchBleIv == null) {
        break missingId;
      }

      id = R.id.id_search_ble_rl;
      RelativeLayout idSearchBleRl = rootView.findViewById(id);
      if (idSearchBleRl == null) {
        break missingId;
      }

      id = R.id.id_tel_ll;
      // idTelLl is the one LinearLayout among the children; it may be any descendant, not only a
      // direct child of the root, because findViewById searches the whole tree.
      LinearLayout idTelLl = rootView.findViewById(id);
      if (idTelLl == null) {
        break missingId;
      }

      id = R.id.id_tel_tv;
      TextView idTelTv = rootView.findViewById(id);
      if (idTelTv == null) {
        break missingId;
      }

      id = R.id.id_unbind_vehicle_management_rl;
      RelativeLayout idUnbindVehicleManagementRl = rootView.findViewById(id);
      if (idUnbindVehicleManagementRl == null) {
        break missingId;
      }

      id = R.id.id_vehicle_management_iv;
      ImageView idVehicleManagementIv = rootView.findViewById(id);
      if (idVehicleManagementIv == null) {
        break missingId;
      }

      id = R.id.id_vehicle_management_rl;
      RelativeLayout idVehicleManagementRl = rootView.findViewById(id);
      if (idVehicleManagementRl == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root cast fails if the layout root is
      // not a RelativeLayout.
      return new MineBinding((RelativeLayout) rootView, idChangeNicknameRl, idChangePhoneNumberIv,
          idChangePhoneNumberRl, idLogoutBtn, idMineNicknameTv, idMineVehicleManagementIv,
          idNickNameRl, idSearchBleIv, idSearchBleRl, idTelLl, idTelTv, idUnbindVehicleManagementRl,
          idVehicleManagementIv, idVehicleManagementRl);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
