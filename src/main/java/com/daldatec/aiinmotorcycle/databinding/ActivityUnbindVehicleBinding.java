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
import androidx.recyclerview.widget.RecyclerView;

import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.ui.main.UnbindVehicleActivity;

/**
 * Data binding for activity_unbind_vehicle, with the activity itself bound as the layout variable
 * unbind.
 */
public abstract class ActivityUnbindVehicleBinding extends ViewDataBinding {
  /**
   * The list of bound vehicles; UnbindVehicleActivity sets its adapter.
   */
  @NonNull
  public final RecyclerView idBindVehicleRv;

  /**
   * Back button; the subclass listener calls back() on the bound activity once one is set.
   */
  @NonNull
  public final LinearLayout idUnbindVehicleBackLl;

  /**
   * No binding expression writes to this title view.
   */
  @NonNull
  public final TextView idUnbindVehicleTitleTv;

  /**
   * Stays null until setUnbind is called, so the back button does nothing before that.
   */
  @Bindable
  protected UnbindVehicleActivity mUnbind;

  /**
   * Views are stored as given, with no null check. The subclass passes slot 3 (the RecyclerView)
   * first, then slots 1 and 2.
   */
  protected ActivityUnbindVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView idBindVehicleRv, LinearLayout idUnbindVehicleBackLl,
      TextView idUnbindVehicleTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idBindVehicleRv = idBindVehicleRv;
    this.idUnbindVehicleBackLl = idUnbindVehicleBackLl;
    this.idUnbindVehicleTitleTv = idUnbindVehicleTitleTv;
  }

  /**
   * The subclass stores the value, notifies observers under property id 10 and schedules a rebind.
   */
  public abstract void setUnbind(@Nullable UnbindVehicleActivity unbind);

  @Nullable
  public UnbindVehicleActivity getUnbind() {
    // Returns null until setUnbind is called with an activity.
    return mUnbind;
  }

  @NonNull
  public static ActivityUnbindVehicleBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityUnbindVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; the returned binding is the same
    // either way.
    return ViewDataBinding.<ActivityUnbindVehicleBinding>inflateInternal(inflater, R.layout.activity_unbind_vehicle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnbindVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so root layout params from XML are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityUnbindVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the caller must add getRoot() to a view hierarchy
    // itself.
    return ViewDataBinding.<ActivityUnbindVehicleBinding>inflateInternal(inflater, R.layout.activity_unbind_vehicle, null, false, component);
  }

  /**
   * For a view already inflated from activity_unbind_vehicle.
   */
  @NonNull
  public static ActivityUnbindVehicleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityUnbindVehicleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails if the view was not inflated from activity_unbind_vehicle.
    return (ActivityUnbindVehicleBinding)bind(component, view, R.layout.activity_unbind_vehicle);
  }
}
