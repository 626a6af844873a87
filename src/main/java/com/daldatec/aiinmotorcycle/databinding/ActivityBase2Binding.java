/*
 * View binding for the `activity_base2` layout, a LinearLayout root holding a title bar with back
 * and right-side controls plus a content frame. Both `inflate` overloads inflate the layout and
 * pass the root to `bind`. `bind` looks up six required IDs in a fixed order and either builds the
 * binding or throws for the first one missing.
 */
package com.daldatec.aiinmotorcycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldatec.aiinmotorcycle.R;

@SuppressWarnings("unchecked")
public final class ActivityBase2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRightBase;

  @NonNull
  public final FrameLayout flBaseContent;

  @NonNull
  public final LinearLayout llBackBase;

  @NonNull
  public final LinearLayout llRightBase;

  @NonNull
  public final RelativeLayout rlTitleBase;

  @NonNull
  public final TextView tvTitleBase;

  /**
   * Private, so instances come only from `bind`, and therefore every public field is non-null.
   */
  private ActivityBase2Binding(@NonNull LinearLayout rootView, @NonNull Button btnRightBase,
      @NonNull FrameLayout flBaseContent, @NonNull LinearLayout llBackBase,
      @NonNull LinearLayout llRightBase, @NonNull RelativeLayout rlTitleBase,
      @NonNull TextView tvTitleBase) {
    this.rootView = rootView;
    this.btnRightBase = btnRightBase;
    this.flBaseContent = flBaseContent;
    this.llBackBase = llBackBase;
    this.llRightBase = llRightBase;
    this.rlTitleBase = rlTitleBase;
    this.tvTitleBase = tvTitleBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBase2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the root where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBase2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added by hand, so the returned binding wraps the
    // layout root, not the parent. With `attachToParent` true, `parent` must be non-null.
    View root = inflater.inflate(R.layout.activity_base2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBase2Binding bind(@NonNull View rootView) {
    // Holds the ID currently being checked, so after a break it names exactly the view that was
    // not found.
    int id;
    // Any null lookup breaks out of this labeled block; reaching the return means all six views
    // were found.
    missingId: {
      id = R.id.btn_right_base;
      Button btnRightBase = rootView.findViewById(id);
      if (btnRightBase == null) {
        break missingId;
      }

      id = R.id.fl_base_content;
      FrameLayout flBaseContent = rootView.findViewById(id);
      if (flBaseContent == null) {
        break missingId;
      }

      id = R.id.ll_back_base;
      LinearLayout llBackBase = rootView.findViewById(id);
      if (llBackBase == null) {
        break missingId;
      }

      id = R.id.ll_right_base;
      LinearLayout llRightBase = rootView.findViewById(id);
      if (llRightBase == null) {
        break missingId;
      }

      id = R.id.rl_title_base;
      RelativeLayout rlTitleBase = rootView.findViewById(id);
      if (rlTitleBase == null) {
        break missingId;
      }

      id = R.id.tv_title_base;
      TextView tvTitleBase = rootView.findViewById(id);
      if (tvTitleBase == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a view with a different root type throws
      // ClassCastException here.
      return new ActivityBase2Binding((LinearLayout) rootView, btnRightBase, flBaseContent,
          llBackBase, llRightBase, rlTitleBase, tvTitleBase);
    }
    // `getResourceName` gives the full `package:type/name` form, which makes the error message
    // identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
