/*
 * Binds the item_header_view layout, a RelativeLayout root holding one BannerViewPager under
 * banner_view2, into a final holder. inflate builds the tree and hands it to bind. bind returns
 * the holder only when banner_view2 is found; otherwise it throws a NullPointerException carrying
 * that id's resource name.
 */
package com.daldatec.aiinmotorcycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldatec.aiinmotorcycle.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ItemHeaderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerViewPager bannerView2;

  private ItemHeaderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerViewPager bannerView2) {
    this.rootView = rootView;
    this.bannerView2 = bannerView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is left to the addView below, which fails
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With a single lookup, the block either reaches the constructor or breaks with id fixed at
    // banner_view2.
    missingId: {
      id = R.id.banner_view2;
      // A view under this id that is not a BannerViewPager fails with ClassCastException at this
      // assignment rather than with the missing-view error.
      BannerViewPager bannerView2 = rootView.findViewById(id);
      if (bannerView2 == null) {
        break missingId;
      }

      return new ItemHeaderViewBinding((RelativeLayout) rootView, bannerView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
