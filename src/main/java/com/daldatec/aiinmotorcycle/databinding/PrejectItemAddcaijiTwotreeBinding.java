/*
 * Holds typed references to the views of the preject_item_addcaiji_twotree layout: a LinearLayout
 * root with three TextViews, two ImageViews and a nested LinearLayout. Both inflate overloads end
 * in bind, which finds each child by ID once and stores it in a final field, so callers reach the
 * views without repeated lookups. bind throws if any child is absent, so an instance that exists
 * has all six fields set.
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

/**
 * The constructor is private, so instances come only from bind, and each field is assigned once
 * there and never changes afterwards.
 */
public final class PrejectItemAddcaijiTwotreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView prejectItemAddtimeTwotree;

  @NonNull
  public final TextView prejectItemDianbiao;

  @NonNull
  public final TextView prejectItemDianbiaoAddress;

  @NonNull
  public final ImageView prejectItemDianbiaoCaozuo;

  @NonNull
  public final ImageView prejectItemJztype;

  @NonNull
  public final LinearLayout prejectItemLayoutcaozuoTwotree;

  private PrejectItemAddcaijiTwotreeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView prejectItemAddtimeTwotree, @NonNull TextView prejectItemDianbiao,
      @NonNull TextView prejectItemDianbiaoAddress, @NonNull ImageView prejectItemDianbiaoCaozuo,
      @NonNull ImageView prejectItemJztype, @NonNull LinearLayout prejectItemLayoutcaozuoTwotree) {
    this.rootView = rootView;
    this.prejectItemAddtimeTwotree = prejectItemAddtimeTwotree;
    this.prejectItemDianbiao = prejectItemDianbiao;
    this.prejectItemDianbiaoAddress = prejectItemDianbiaoAddress;
    this.prejectItemDianbiaoCaozuo = prejectItemDianbiaoCaozuo;
    this.prejectItemJztype = prejectItemJztype;
    this.prejectItemLayoutcaozuoTwotree = prejectItemLayoutcaozuoTwotree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrejectItemAddcaijiTwotreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must add the returned root to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrejectItemAddcaijiTwotreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout parameters for the root's layout
    // attributes without attaching it. Attaching, if requested, happens in the next step. With a
    // null parent, the inflater has no parent to build those parameters from.
    View root = inflater.inflate(R.layout.preject_item_addcaiji_twotree, parent, false);
    // Setting attachToParent to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrejectItemAddcaijiTwotreeBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.preject_item_addtime_twotree;
      TextView prejectItemAddtimeTwotree = rootView.findViewById(id);
      if (prejectItemAddtimeTwotree == null) {
        break missingId;
      }

      id = R.id.preject_item_dianbiao;
      TextView prejectItemDianbiao = rootView.findViewById(id);
      if (prejectItemDianbiao == null) {
        break missingId;
      }

      id = R.id.preject_item_dianbiao_address;
      TextView prejectItemDianbiaoAddress = rootView.findViewById(id);
      if (prejectItemDianbiaoAddress == null) {
        break missingId;
      }

      id = R.id.preject_item_dianbiao_caozuo;
      ImageView prejectItemDianbiaoCaozuo = rootView.findViewById(id);
      if (prejectItemDianbiaoCaozuo == null) {
        break missingId;
      }

      id = R.id.preject_item_jztype;
      ImageView prejectItemJztype = rootView.findViewById(id);
      if (prejectItemJztype == null) {
        break missingId;
      }

      id = R.id.preject_item_layoutcaozuo_twotree;
      LinearLayout prejectItemLayoutcaozuoTwotree = rootView.findViewById(id);
      if (prejectItemLayoutcaozuoTwotree == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed. A root that is not a LinearLayout fails
      // here with a ClassCastException, not with the missing-view error.
      return new PrejectItemAddcaijiTwotreeBinding((LinearLayout) rootView,
          prejectItemAddtimeTwotree, prejectItemDianbiao, prejectItemDianbiaoAddress,
          prejectItemDianbiaoCaozuo, prejectItemJztype, prejectItemLayoutcaozuoTwotree);
    }
    // id still holds the ID of the lookup that failed, because each step sets it before calling
    // findViewById. For example, if the third lookup returns null, the message names the
    // preject_item_dianbiao_address resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
