/*
 * Binds the childitem layout: a RelativeLayout root with a nickname text view, a telephone text
 * view and a nested RelativeLayout. Callers inflate it through either inflate overload or pass an
 * existing tree to bind. bind returns a binding only when all three views exist under the root;
 * otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.daldatec.aiinmotorcycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldatec.aiinmotorcycle.R;

public final class ChilditemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idAuthorizedNicknameTv;

  @NonNull
  public final TextView idAuthorizedTelTv;

  @NonNull
  public final RelativeLayout idCancelAuthorizedLl;

  private ChilditemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView idAuthorizedNicknameTv, @NonNull TextView idAuthorizedTelTv,
      @NonNull RelativeLayout idCancelAuthorizedLl) {
    this.rootView = rootView;
    this.idAuthorizedNicknameTv = idAuthorizedNicknameTv;
    this.idAuthorizedTelTv = idAuthorizedTelTv;
    this.idCancelAuthorizedLl = idCancelAuthorizedLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChilditemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChilditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without attaching so that bind receives the RelativeLayout root, not the
    // parent.
    View root = inflater.inflate(R.layout.childitem, parent, false);
    // A true attachToParent with a parent argument is required for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChilditemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID the exception reports when several views are missing:
    // nickname first, then telephone, then the cancel container.
    missingId: {
      id = R.id.id_authorized_nickname_tv;
      TextView idAuthorizedNicknameTv = rootView.findViewById(id);
      if (idAuthorizedNicknameTv == null) {
        break missingId;
      }

      id = R.id.id_authorized_tel_tv;
      TextView idAuthorizedTelTv = rootView.findViewById(id);
      if (idAuthorizedTelTv == null) {
        break missingId;
      }

      id = R.id.id_cancel_authorized_ll;
      RelativeLayout idCancelAuthorizedLl = rootView.findViewById(id);
      if (idCancelAuthorizedLl == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a RelativeLayout.
      return new ChilditemBinding((RelativeLayout) rootView, idAuthorizedNicknameTv,
          idAuthorizedTelTv, idCancelAuthorizedLl);
    }
    // getResourceName turns the int ID into a full name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
