/*
 * Binds the custom_toast layout, a LinearLayout holding a single message text view. Both inflate
 * overloads end in bind, which fails with a NullPointerException naming toast_msg when that view
 * is absent.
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

import com.daldatec.aiinmotorcycle.R;

public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toastMsg;

  private CustomToastBinding(@NonNull LinearLayout rootView, @NonNull TextView toastMsg) {
    this.rootView = rootView;
    this.toastMsg = toastMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-supplied layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below, so the inflated view itself is what reaches
    // bind.
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toast_msg;
      TextView toastMsg = rootView.findViewById(id);
      if (toastMsg == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CustomToastBinding((LinearLayout) rootView, toastMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
