package com.daldatec.aiinmotorcycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.ui.main.VehicleAuthorizeActivity;

/**
 * Data binding for activity_vehicle_authorize, with the activity itself bound as the layout
 * variable authorize.
 */
public abstract class ActivityVehicleAuthorizeBinding extends ViewDataBinding {
  /**
   * Back button; its listener has source id 1 and calls back().
   */
  @NonNull
  public final LinearLayout idAuthorizeBackLl;

  /**
   * Its listener has source id 3 and calls authorize().
   */
  @NonNull
  public final Button idAuthorizeBtn;

  /**
   * Its listener has source id 2 and calls deletePhoneNumber().
   */
  @NonNull
  public final ImageView idAuthorizeDeleteIv;

  /**
   * No binding expression reads or writes the text of this field.
   */
  @NonNull
  public final EditText idAuthorizeNumberEt;

  /**
   * No binding expression writes to this title view.
   */
  @NonNull
  public final TextView idAuthorizeTitleTv;

  /**
   * Stays null until setAuthorize is called, so clicks before that do nothing.
   */
  @Bindable
  protected VehicleAuthorizeActivity mAuthorize;

  /**
   * Views are stored as given, with no null check. The subclass passes slots 1, 3, 2, 5, 4 in that
   * order, so the parameter order is not the slot order.
   */
  protected ActivityVehicleAuthorizeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout idAuthorizeBackLl, Button idAuthorizeBtn,
      ImageView idAuthorizeDeleteIv, EditText idAuthorizeNumberEt, TextView idAuthorizeTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idAuthorizeBackLl = idAuthorizeBackLl;
    this.idAuthorizeBtn = idAuthorizeBtn;
    this.idAuthorizeDeleteIv = idAuthorizeDeleteIv;
    this.idAuthorizeNumberEt = idAuthorizeNumberEt;
    this.idAuthorizeTitleTv = idAuthorizeTitleTv;
  }

  /**
   * The subclass stores the value, notifies observers under property id 1 and schedules a rebind.
   */
  public abstract void setAuthorize(@Nullable VehicleAuthorizeActivity authorize);

  @Nullable
  public VehicleAuthorizeActivity getAuthorize() {
    // Returns null until setAuthorize is called with an activity.
    return mAuthorize;
  }

  @NonNull
  public static ActivityVehicleAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityVehicleAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; the returned binding is the same
    // either way.
    return ViewDataBinding.<ActivityVehicleAuthorizeBinding>inflateInternal(inflater, R.layout.activity_vehicle_authorize, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVehicleAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so root layout params from XML are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityVehicleAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the caller must add getRoot() to a view hierarchy
    // itself.
    return ViewDataBinding.<ActivityVehicleAuthorizeBinding>inflateInternal(inflater, R.layout.activity_vehicle_authorize, null, false, component);
  }

  /**
   * For a view already inflated from activity_vehicle_authorize.
   */
  @NonNull
  public static ActivityVehicleAuthorizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityVehicleAuthorizeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails if the view was not inflated from activity_vehicle_authorize.
    return (ActivityVehicleAuthorizeBinding)bind(component, view, R.layout.activity_vehicle_authorize);
  }
}
