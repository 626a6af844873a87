package com.daldatec.aiinmotorcycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.ui.main.VehicleManagementActivity;

/**
 * Data binding for activity_vehicle_management, with the activity itself bound as the layout
 * variable manage.
 */
public abstract class ActivityVehicleManagementBinding extends ViewDataBinding {
  /**
   * Vehicles as groups and their authorized users as children;
   * VehicleManagementActivity sets its adapter.
   */
  @NonNull
  public final ExpandableListView idExpandlv;

  /**
   * Back button; the subclass attaches the click listener for the bound activity.
   */
  @NonNull
  public final LinearLayout idManageBackLl;

  /**
   * No binding expression writes to this title view.
   */
  @NonNull
  public final TextView idManageTitleTv;

  /**
   * Stays null until setManage is called, so the back button does nothing before that.
   */
  @Bindable
  protected VehicleManagementActivity mManage;

  /**
   * Views are stored as given, with no null check, in the order list, back button, title.
   */
  protected ActivityVehicleManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExpandableListView idExpandlv, LinearLayout idManageBackLl,
      TextView idManageTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idExpandlv = idExpandlv;
    this.idManageBackLl = idManageBackLl;
    this.idManageTitleTv = idManageTitleTv;
  }

  /**
   * The subclass stores the value and schedules a rebind; the back button does nothing while the
   * value is null.
   */
  public abstract void setManage(@Nullable VehicleManagementActivity manage);

  @Nullable
  public VehicleManagementActivity getManage() {
    // Returns null until setManage is called with an activity.
    return mManage;
  }

  @NonNull
  public static ActivityVehicleManagementBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityVehicleManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; the returned binding is the same
    // either way.
    return ViewDataBinding.<ActivityVehicleManagementBinding>inflateInternal(inflater, R.layout.activity_vehicle_management, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVehicleManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so root layout params from XML are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityVehicleManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the caller must add getRoot() to a view hierarchy
    // itself.
    return ViewDataBinding.<ActivityVehicleManagementBinding>inflateInternal(inflater, R.layout.activity_vehicle_management, null, false, component);
  }

  /**
   * For a view already inflated from activity_vehicle_management.
   */
  @NonNull
  public static ActivityVehicleManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityVehicleManagementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails if the view was not inflated from activity_vehicle_management.
    return (ActivityVehicleManagementBinding)bind(component, view, R.layout.activity_vehicle_management);
  }
}
