/*
 * Binds the item_head_foot_parent layout, whose FrameLayout root has no child ids to look up, so
 * the holder carries only the root.
 */
package com.daldatec.aiinmotorcycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldatec.aiinmotorcycle.R;

public final class ItemHeadFootParentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemHeadFootParentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadFootParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadFootParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself is never asked to attach. With attachToParent true, the addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_head_foot_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadFootParentBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. A null root is therefore rejected
    // directly, with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a FrameLayout.
    return new ItemHeadFootParentBinding((FrameLayout) rootView);
  }
}
