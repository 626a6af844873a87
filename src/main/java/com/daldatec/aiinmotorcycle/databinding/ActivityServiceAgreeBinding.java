package com.daldatec.aiinmotorcycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.ui.login.ServiceAgreeActivity;

/**
 * Data binding for activity_service_agree, with the activity itself bound as the layout variable
 * serviceagree.
 */
public abstract class ActivityServiceAgreeBinding extends ViewDataBinding {
  /**
   * Back button; the subclass attaches the click listener that calls finish() on the bound
   * activity once one is set.
   */
  @NonNull
  public final LinearLayout idServiceAgreeBackLl;

  /**
   * No binding expression writes to this title view.
   */
  @NonNull
  public final TextView idServiceAgreeTitleTv;

  /**
   * Holds the agreement text, which ServiceAgreeActivity sets.
   */
  @NonNull
  public final TextView idServiceAgreeTv;

  /**
   * Stays null until setServiceagree is called, so the back button does nothing before that.
   */
  @Bindable
  protected ServiceAgreeActivity mServiceagree;

  /**
   * Views are stored as given, with no null check; the subclass passes them from binding slots 1,
   * 2 and 3 in field order.
   */
  protected ActivityServiceAgreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout idServiceAgreeBackLl, TextView idServiceAgreeTitleTv,
      TextView idServiceAgreeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idServiceAgreeBackLl = idServiceAgreeBackLl;
    this.idServiceAgreeTitleTv = idServiceAgreeTitleTv;
    this.idServiceAgreeTv = idServiceAgreeTv;
  }

  /**
   * The subclass stores the value, notifies observers under property id 9 and schedules a rebind.
   */
  public abstract void setServiceagree(@Nullable ServiceAgreeActivity serviceagree);

  @Nullable
  public ServiceAgreeActivity getServiceagree() {
    // Returns null until setServiceagree is called with an activity.
    return mServiceagree;
  }

  @NonNull
  public static ActivityServiceAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityServiceAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; the returned binding is the same
    // either way.
    return ViewDataBinding.<ActivityServiceAgreeBinding>inflateInternal(inflater, R.layout.activity_service_agree, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so root layout params from XML are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityServiceAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the caller must add getRoot() to a view hierarchy
    // itself.
    return ViewDataBinding.<ActivityServiceAgreeBinding>inflateInternal(inflater, R.layout.activity_service_agree, null, false, component);
  }

  /**
   * For a view already inflated from activity_service_agree, such as one set with setContentView.
   */
  @NonNull
  public static ActivityServiceAgreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityServiceAgreeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails if the view was not inflated from activity_service_agree.
    return (ActivityServiceAgreeBinding)bind(component, view, R.layout.activity_service_agree);
  }
}
