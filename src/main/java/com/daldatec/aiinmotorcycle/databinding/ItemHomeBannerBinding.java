/*
 * Binds the item_home_banner layout, whose root element is itself the BannerViewPager, so the
 * holder needs no lookups. bind casts the root and stores it twice: once as the root and once as
 * bannerView3.
 */
package com.daldatec.aiinmotorcycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldatec.aiinmotorcycle.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ItemHomeBannerBinding implements ViewBinding {
  @NonNull
  private final BannerViewPager rootView;

  @NonNull
  public final BannerViewPager bannerView3;

  private ItemHomeBannerBinding(@NonNull BannerViewPager rootView,
      @NonNull BannerViewPager bannerView3) {
    this.rootView = rootView;
    this.bannerView3 = bannerView3;
  }

  @Override
  @NonNull
  public BannerViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerBinding bind(@NonNull View rootView) {
    // This check is the only guard against a null root, because casting null succeeds and would
    // otherwise produce a holder with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bannerView3 and rootView are the same object. The cast throws ClassCastException if the
    // layout's root is not a BannerViewPager.
    BannerViewPager bannerView3 = (BannerViewPager) rootView;

    return new ItemHomeBannerBinding((BannerViewPager) rootView, bannerView3);
  }
}
