/*
 * Binds the groupitem layout: a RelativeLayout root with two text views for an IMEI and a name,
 * plus a LinearLayout container. inflate builds the layout and hands its root to bind, while bind
 * alone can wrap an existing view tree; in both cases an instance comes back only when all three
 * views exist.
 */
package com.daldatec.aiinmotorcycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldatec.aiinmotorcycle.R;

public final class GroupitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idAuthorizeImeiTv;

  @NonNull
  public final LinearLayout idAuthorizeLl;

  @NonNull
  public final TextView idAuthorizeNameTv;

  private GroupitemBinding(@NonNull RelativeLayout rootView, @NonNull TextView idAuthorizeImeiTv,
      @NonNull LinearLayout idAuthorizeLl, @NonNull TextView idAuthorizeNameTv) {
    this.rootView = rootView;
    this.idAuthorizeImeiTv = idAuthorizeImeiTv;
    this.idAuthorizeLl = idAuthorizeLl;
    this.idAuthorizeNameTv = idAuthorizeNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the returned view is this layout's root.
    View root = inflater.inflate(R.layout.groupitem, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupitemBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in the order IMEI text, container, name text; id keeps the last ID tried,
    // which after a break is the first missing one.
    missingId: {
      id = R.id.id_authorize_imei_tv;
      TextView idAuthorizeImeiTv = rootView.findViewById(id);
      if (idAuthorizeImeiTv == null) {
        break missingId;
      }

      id = R.id.id_authorize_ll;
      LinearLayout idAuthorizeLl = rootView.findViewById(id);
      if (idAuthorizeLl == null) {
        break missingId;
      }

      id = R.id.id_authorize_name_tv;
      TextView idAuthorizeNameTv = rootView.findViewById(id);
      if (idAuthorizeNameTv == null) {
        break missingId;
      }

      // Reached with all three views non-null; the root must be a RelativeLayout for the cast.
      return new GroupitemBinding((RelativeLayout) rootView, idAuthorizeImeiTv, idAuthorizeLl,
          idAuthorizeNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
