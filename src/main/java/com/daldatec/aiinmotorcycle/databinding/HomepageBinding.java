/*
 * Binds the homepage layout, whose root is a SmartRefreshLayout, to sixteen public fields: fifteen
 * children found by id, plus the root itself exposed again as refreshLayout. inflate builds the
 * tree and defers to bind, which looks the children up in a fixed order. bind either returns the
 * filled holder or throws a NullPointerException naming the first id it could not find. The fields
 * are final and set once in the private constructor, so a binding always reflects the tree it was
 * built from, and a new tree needs a new bind call.
 */
package com.daldatec.aiinmotorcycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.daldatec.aiinmotorcycle.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Each public field is non-null once construction succeeds, because bind reaches the constructor
 * only after every lookup returned a view.
 */
public final class HomepageBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final ImageView idBatteryIv;

  @NonNull
  public final ImageView idBatteryLightIv;

  @NonNull
  public final TextView idBatteryLightTv;

  @NonNull
  public final LinearLayout idDeviceInfoLl;

  @NonNull
  public final ImageView idFalutInformationGrayIv;

  @NonNull
  public final ImageView idFalutInformationIv;

  @NonNull
  public final LinearLayout idFalutInformationRl;

  @NonNull
  public final ImageView idHomeBtConnectedIv;

  @NonNull
  public final ImageView idHomeBtOffIv;

  @NonNull
  public final ImageView idHomeBtOpenIv;

  @NonNull
  public final TextView idHomeNicknameTv;

  @NonNull
  public final ImageView idHomeScanIv;

  @NonNull
  public final ImageView idMileageIv;

  @NonNull
  public final TextView idMileageTv;

  /**
   * This is not a separate child: bind fills it with the root view itself, so this field and
   * getRoot return the same SmartRefreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private HomepageBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull ImageView idBatteryIv,
      @NonNull ImageView idBatteryLightIv, @NonNull TextView idBatteryLightTv,
      @NonNull LinearLayout idDeviceInfoLl, @NonNull ImageView idFalutInformationGrayIv,
      @NonNull ImageView idFalutInformationIv, @NonNull LinearLayout idFalutInformationRl,
      @NonNull ImageView idHomeBtConnectedIv, @NonNull ImageView idHomeBtOffIv,
      @NonNull ImageView idHomeBtOpenIv, @NonNull TextView idHomeNicknameTv,
      @NonNull ImageView idHomeScanIv, @NonNull ImageView idMileageIv,
      @NonNull TextView idMileageTv, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.idBatteryIv = idBatteryIv;
    this.idBatteryLightIv = idBatteryLightIv;
    this.idBatteryLightTv = idBatteryLightTv;
    this.idDeviceInfoLl = idDeviceInfoLl;
    this.idFalutInformationGrayIv = idFalutInformationGrayIv;
    this.idFalutInformationIv = idFalutInformationIv;
    this.idFalutInformationRl = idFalutInformationRl;
    this.idHomeBtConnectedIv = idHomeBtConnectedIv;
    this.idHomeBtOffIv = idHomeBtOffIv;
    this.idHomeBtOpenIv = idHomeBtOpenIv;
    this.idHomeNicknameTv = idHomeNicknameTv;
    this.idHomeScanIv = idHomeScanIv;
    this.idMileageIv = idMileageIv;
    this.idMileageTv = idMileageTv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the inflater use the parent's layout
    // params. The explicit addView then attaches only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Fifteen lookups run in this order, and each stores its id first, so a break exits with the
    // id of the first absent view. For example, if id_battery_iv and id_mileage_tv are both
    // absent, the error names id_battery_iv.
    missingId: {
      id = R.id.banner_view;
      // findViewById returns the requested type through an unchecked cast. An id bound to a view
      // of another class therefore fails here with ClassCastException, not with the missing-view
      // error.
      BannerViewPager bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.id_battery_iv;
      ImageView idBatteryIv = rootView.findViewById(id);
      if (idBatteryIv == null) {
        break missingId;
      }

      id = R.id.id_battery_light_iv;
      ImageView idBatteryLightIv = rootView.findViewById(id);
      if (idBatteryLightIv == null) {
        break missingId;
      }

      id = R.id.id_battery_light_tv;
      TextView idBatteryLightTv = rootView.findViewById(id);
      if (idBatteryLightTv == null) {
        break missingId;
      }

      id = R.id.id_device_info_ll;
      LinearLayout idDeviceInfoLl = rootView.findViewById(id);
      if (idDeviceInfoLl == null) {
        break missingId;
      }

      id = R.id.id_falut_information_gray_iv;
      ImageView idFalutInformationGrayIv = rootView.findViewById(id);
      if (idFalutInformationGrayIv == null) {
        break missingId;
      }

      id = R.id.id_falut_information_iv;
      ImageView idFalutInformationIv = rootView.findViewById(id);
      if (idFalutInformationIv == null) {
        break missingId;
      }

      id = R.id.id_falut_information_rl;
      // This id is read as a LinearLayout, not by what its name suggests, so the layout must
      // declare it as a LinearLayout or a subclass.
      LinearLayout idFalutInformationRl = rootView.findViewById(id);
      if (idFalutInformationRl == null) {
        break missingId;
      }

      id = R.id.id_home_bt_connected_iv;
      ImageView idHomeBtConnectedIv = rootView.findViewById(id);
      if (idHomeBtConnectedIv == null) {
        break missingId;
      }

      id = R.id.id_home_bt_off_iv;
      ImageView idHomeBtOffIv = rootView.findViewById(id);
      if (idHomeBtOffIv == null) {
        break missingId;
      }

      id = R.id.id_home_bt_open_iv;
      ImageView idHomeBtOpenIv = rootView.findViewById(id);
      if (idHomeBtOpenIv == null) {
        break missingId;
      }

      id = R.id.id_home_nickname_tv;
      TextView idHomeNicknameTv = rootView.findViewById(id);
      if (idHomeNicknameTv == null) {
        break missingId;
      }

      id = R.id.id_home_scan_iv;
      ImageView idHomeScanIv = rootView.findViewById(id);
      if (idHomeScanIv == null) {
        break missingId;
      }

      id = R.id.id_mileage_iv;
      ImageView idMileageIv = rootView.findViewById(id);
      if (idMileageIv == null) {
        break missingId;
      }

      id = R.id.id_mileage_tv;
      TextView idMileageTv = rootView.findViewById(id);
      if (idMileageTv == null) {
        break missingId;
      }

      // The root needs no lookup, so it can never be reported missing. The cast throws
      // ClassCastException if the inflated root is not a SmartRefreshLayout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // rootView and refreshLayout receive the same object, so both fields depend on the layout's
      // root element staying a SmartRefreshLayout.
      return new HomepageBinding((SmartRefreshLayout) rootView, bannerView, idBatteryIv,
          idBatteryLightIv, idBatteryLightTv, idDeviceInfoLl, idFalutInformationGrayIv,
          idFalutInformationIv, idFalutInformationRl, idHomeBtConnectedIv, idHomeBtOffIv,
          idHomeBtOpenIv, idHomeNicknameTv, idHomeScanIv, idMileageIv, idMileageTv, refreshLayout);
    }
    // This line is reached only through a break. getResourceName turns the stored int into its
    // package:type/entry name, and it throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
