/*
 * Holds the view tree of the layout_loading_empty layout, whose root is a ConstraintLayout, and
 * its one looked-up child, the tv_tip_empty text view. The inflate overloads create the tree and
 * pass it to bind, which builds the holder or throws if that child is absent.
 */
package com.daldatec.aiinmotorcycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daldatec.aiinmotorcycle.R;

public final class LayoutLoadingEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llProgressBar;

  @NonNull
  public final TextView tvTipEmpty;

  private LayoutLoadingEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llProgressBar, @NonNull TextView tvTipEmpty) {
    this.rootView = rootView;
    this.llProgressBar = llProgressBar;
    this.tvTipEmpty = tvTipEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingEmptyBinding bind(@NonNull View rootView) {
    // No lookup is done for llProgressBar: it is the root itself, so llProgressBar and getRoot()
    // return the same object, and a root of any other type fails here with ClassCastException.
    ConstraintLayout llProgressBar = (ConstraintLayout) rootView;

    int id = R.id.tv_tip_empty;
    TextView tvTipEmpty = rootView.findViewById(id);
    if (tvTipEmpty == null) {
      // The message carries the missing ID's resource name, in the package:type/entry form that
      // Resources returns.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutLoadingEmptyBinding((ConstraintLayout) rootView, llProgressBar, tvTipEmpty);
  }
}
