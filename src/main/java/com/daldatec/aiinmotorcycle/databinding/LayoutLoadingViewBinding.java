/*
 * Holds the view tree of the layout_loading_view layout: an image view, a text view, and the
 * ConstraintLayout root, which is also exposed as llProgressBar. The inflate overloads create the
 * tree and pass it to bind, which checks img_progress and then text_tip, throwing on the first
 * that is missing.
 */
package com.daldatec.aiinmotorcycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daldatec.aiinmotorcycle.R;

public final class LayoutLoadingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgProgress;

  @NonNull
  public final ConstraintLayout llProgressBar;

  @NonNull
  public final TextView textTip;

  private LayoutLoadingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgProgress, @NonNull ConstraintLayout llProgressBar,
      @NonNull TextView textTip) {
    this.rootView = rootView;
    this.imgProgress = imgProgress;
    this.llProgressBar = llProgressBar;
    this.textTip = textTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, whatever attachToParent says; parent is used only for layout
    // parameters. It must be non-null if attachToParent is true, since the view is then added to
    // it by hand.
    View root = inflater.inflate(R.layout.layout_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_progress;
      ImageView imgProgress = rootView.findViewById(id);
      if (imgProgress == null) {
        break missingId;
      }

      // llProgressBar is the root itself, so both fields point to one object; changing its
      // visibility affects the whole tree.
      ConstraintLayout llProgressBar = (ConstraintLayout) rootView;

      id = R.id.text_tip;
      TextView textTip = rootView.findViewById(id);
      if (textTip == null) {
        break missingId;
      }

      return new LayoutLoadingViewBinding((ConstraintLayout) rootView, imgProgress, llProgressBar,
          textTip);
    }
    // Reached only through a break; the message names whichever ID was assigned to id last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
