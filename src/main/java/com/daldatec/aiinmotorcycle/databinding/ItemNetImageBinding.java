/*
 * Binds the item_net_image layout, whose root element is itself a CornerImageView. bind therefore
 * performs no lookup and stores the root both as the root and as bannerImage.
 */
package com.daldatec.aiinmotorcycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.ui.widget.banner.view.CornerImageView;

public final class ItemNetImageBinding implements ViewBinding {
  @NonNull
  private final CornerImageView rootView;

  @NonNull
  public final CornerImageView bannerImage;

  private ItemNetImageBinding(@NonNull CornerImageView rootView,
      @NonNull CornerImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public CornerImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNetImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNetImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_net_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetImageBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass through both casts and yield a holder with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a CornerImageView or a subclass of
    // it. bannerImage then holds the same object as rootView.
    CornerImageView bannerImage = (CornerImageView) rootView;

    return new ItemNetImageBinding((CornerImageView) rootView, bannerImage);
  }
}
