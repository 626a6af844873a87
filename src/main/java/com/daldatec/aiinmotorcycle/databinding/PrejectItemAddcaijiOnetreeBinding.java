/*
 * Holds the view tree of the preject_item_addcaiji_onetree layout, rooted at a LinearLayout, with
 * two text views, one image view and two nested LinearLayouts. The inflate overloads build the
 * tree and pass it to bind. bind looks up all five children in a fixed order and returns a holder
 * only when every one is found, otherwise throwing with the name of the first missing ID.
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

import com.daldatec.aiinmotorcycle.R;

public final class PrejectItemAddcaijiOnetreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView prejectItemAddtimeOnetree;

  @NonNull
  public final ImageView prejectItemCaijiqi;

  @NonNull
  public final TextView prejectItemCaijiqiOnetree;

  @NonNull
  public final LinearLayout prejectItemImagecaijiOnetree;

  @NonNull
  public final LinearLayout prejectItemLayoutOnetree;

  /**
   * Arguments follow the field order and the lookup order in bind; the two TextView and two
   * LinearLayout parameters could be swapped without a compile error, so keep them aligned.
   */
  private PrejectItemAddcaijiOnetreeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView prejectItemAddtimeOnetree, @NonNull ImageView prejectItemCaijiqi,
      @NonNull TextView prejectItemCaijiqiOnetree,
      @NonNull LinearLayout prejectItemImagecaijiOnetree,
      @NonNull LinearLayout prejectItemLayoutOnetree) {
    this.rootView = rootView;
    this.prejectItemAddtimeOnetree = prejectItemAddtimeOnetree;
    this.prejectItemCaijiqi = prejectItemCaijiqi;
    this.prejectItemCaijiqiOnetree = prejectItemCaijiqiOnetree;
    this.prejectItemImagecaijiOnetree = prejectItemImagecaijiOnetree;
    this.prejectItemLayoutOnetree = prejectItemLayoutOnetree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrejectItemAddcaijiOnetreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrejectItemAddcaijiOnetreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached during inflation; parent gives layout parameters only and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.preject_item_addcaiji_onetree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrejectItemAddcaijiOnetreeBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so a break leaves it on the failing ID; for example, if
    // preject_item_caijiqi is absent, the exception names it and the three later lookups never
    // run.
    int id;
    missingId: {
      id = R.id.preject_item_addtime_onetree;
      TextView prejectItemAddtimeOnetree = rootView.findViewById(id);
      if (prejectItemAddtimeOnetree == null) {
        break missingId;
      }

      id = R.id.preject_item_caijiqi;
      ImageView prejectItemCaijiqi = rootView.findViewById(id);
      if (prejectItemCaijiqi == null) {
        break missingId;
      }

      id = R.id.preject_item_caijiqi_onetree;
      TextView prejectItemCaijiqiOnetree = rootView.findViewById(id);
      if (prejectItemCaijiqiOnetree == null) {
        break missingId;
      }

      id = R.id.preject_item_imagecaiji_onetree;
      LinearLayout prejectItemImagecaijiOnetree = rootView.findViewById(id);
      if (prejectItemImagecaijiOnetree == null) {
        break missingId;
      }

      id = R.id.preject_item_layout_onetree;
      LinearLayout prejectItemLayoutOnetree = rootView.findViewById(id);
      if (prejectItemLayoutOnetree == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout, even with all
      // five children present.
      return new PrejectItemAddcaijiOnetreeBinding((LinearLayout) rootView,
          prejectItemAddtimeOnetree, prejectItemCaijiqi, prejectItemCaijiqiOnetree,
          prejectItemImagecaijiOnetree, prejectItemLayoutOnetree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
