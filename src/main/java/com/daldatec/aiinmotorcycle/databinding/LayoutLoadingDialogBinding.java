/*
 * Holds the view tree of the layout_loading_dialog layout, with typed references to its Lottie
 * animation view and its text view. Both inflate overloads build the tree and pass it to bind,
 * which looks up each required child by ID. bind may also be called on a tree inflated elsewhere,
 * as long as its root is a LinearLayout.
 */
package com.daldatec.aiinmotorcycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.daldatec.aiinmotorcycle.R;

public final class LayoutLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView loadingImageView;

  @NonNull
  public final TextView tvLoading;

  private LayoutLoadingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView loadingImageView, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.loadingImageView = loadingImageView;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached during inflation; parent only supplies layout parameters and
    // attaching is done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingDialogBinding bind(@NonNull View rootView) {
    // Tracks the ID last looked up, so a break reports the first child that was not found.
    int id;
    missingId: {
      id = R.id.loadingImageView;
      LottieAnimationView loadingImageView = rootView.findViewById(id);
      if (loadingImageView == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      return new LayoutLoadingDialogBinding((LinearLayout) rootView, loadingImageView, tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
