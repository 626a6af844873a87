/*
 * Holds the view tree of the loading_dialog_view layout with its text view and image view; the
 * LinearLayout root is exposed both through getRoot and as dialogView. The inflate overloads
 * create the tree and pass it to bind, which checks loading_text and then lv_circularring and
 * throws on the first that is missing.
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

public final class LoadingDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogView;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ImageView lvCircularring;

  private LoadingDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogView, @NonNull TextView loadingText,
      @NonNull ImageView lvCircularring) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.loadingText = loadingText;
    this.lvCircularring = lvCircularring;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only, and the view is added to it by hand below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.loading_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dialogView is the cast root, not a lookup, so it needs no null check and is the same
      // object getRoot returns; a root of another type fails here.
      LinearLayout dialogView = (LinearLayout) rootView;

      id = R.id.loading_text;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.lv_circularring;
      ImageView lvCircularring = rootView.findViewById(id);
      if (lvCircularring == null) {
        break missingId;
      }

      return new LoadingDialogViewBinding((LinearLayout) rootView, dialogView, loadingText,
          lvCircularring);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
