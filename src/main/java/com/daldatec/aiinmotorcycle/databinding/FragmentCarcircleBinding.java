/*
 * Binds the fragment_carcircle layout, a LinearLayout root holding one WebView, so a caller gets
 * the root and the web view from a single object. bind resolves the WebView by ID and throws a
 * NullPointerException naming that ID when it is absent.
 */
package com.daldatec.aiinmotorcycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldatec.aiinmotorcycle.R;

public final class FragmentCarcircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView idCarcircleWebview;

  private FragmentCarcircleBinding(@NonNull LinearLayout rootView,
      @NonNull WebView idCarcircleWebview) {
    this.rootView = rootView;
    this.idCarcircleWebview = idCarcircleWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarcircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarcircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent is applied through addView so that bind always receives
    // the layout root.
    View root = inflater.inflate(R.layout.fragment_carcircle, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarcircleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_carcircle_webview;
      WebView idCarcircleWebview = rootView.findViewById(id);
      if (idCarcircleWebview == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new FragmentCarcircleBinding((LinearLayout) rootView, idCarcircleWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
