/*
 * Binds the unauthorize_dialog layout, a LinearLayout root with three TextViews, to typed final
 * fields. inflate builds the view tree and passes it to bind, which looks up the three children in
 * a fixed order. bind throws a NullPointerException naming the first child it cannot find, so
 * every returned binding has all three fields filled.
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

public final class UnauthorizeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idCancelAuthorizeTv;

  @NonNull
  public final TextView idUnauthorizeNicknameTv;

  @NonNull
  public final TextView idUnbindTv;

  /**
   * Only bind calls this, and only with non-null lookup results.
   */
  private UnauthorizeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idCancelAuthorizeTv, @NonNull TextView idUnauthorizeNicknameTv,
      @NonNull TextView idUnbindTv) {
    this.rootView = rootView;
    this.idCancelAuthorizeTv = idCancelAuthorizeTv;
    this.idUnauthorizeNicknameTv = idUnauthorizeNicknameTv;
    this.idUnbindTv = idUnbindTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnauthorizeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnauthorizeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that parent can provide layout parameters. Only an
    // explicit attachToParent adds it, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.unauthorize_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnauthorizeDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.id_cancel_authorize_tv;
      // findViewById searches rootView and all its descendants, so the TextView may sit at any
      // depth in the layout.
      TextView idCancelAuthorizeTv = rootView.findViewById(id);
      if (idCancelAuthorizeTv == null) {
        break missingId;
      }

      id = R.id.id_unauthorize_nickname_tv;
      TextView idUnauthorizeNicknameTv = rootView.findViewById(id);
      if (idUnauthorizeNicknameTv == null) {
        break missingId;
      }

      id = R.id.id_unbind_tv;
      TextView idUnbindTv = rootView.findViewById(id);
      if (idUnbindTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws after all three lookups have passed.
      return new UnauthorizeDialogBinding((LinearLayout) rootView, idCancelAuthorizeTv,
          idUnauthorizeNicknameTv, idUnbindTv);
    }
    // getResourceName turns the failing numeric id into its resource name, so the message shows
    // which layout entry is missing rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
