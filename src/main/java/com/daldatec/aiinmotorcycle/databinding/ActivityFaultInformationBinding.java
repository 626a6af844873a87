/*
 * Declares the view fields and the FaultInformationActivity variable for the
 * activity_fault_information layout, plus static factories that inflate or bind it. Most fields
 * come in pairs of a RelativeLayout and an ImageView for one fault row, alongside one LinearLayout
 * and one TextView. A subclass passes the located views to the protected constructor and
 * implements setFault, and getFault returns whatever mFault currently holds. The factories without
 * a component argument supply DataBindingUtil's default component and forward to the deprecated
 * overloads.
 */
package com.daldatec.aiinmotorcycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.ui.main.FaultInformationActivity;

public abstract class ActivityFaultInformationBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned only in the constructor. The fields are marked NonNull,
   * so each must be supplied by the subclass.
   */
  @NonNull
  public final ImageView idBraceFaultIv;

  @NonNull
  public final RelativeLayout idBraceFaultRl;

  @NonNull
  public final ImageView idBrakeFailureIv;

  @NonNull
  public final RelativeLayout idBrakeFailureRl;

  /**
   * This name is used by this layout's LinearLayout too; it refers to a view of
   * activity_fault_information, not of the phone-number screen.
   */
  @NonNull
  public final LinearLayout idChangePhoneNumberLl;

  @NonNull
  public final TextView idChangePhoneNumberTv;

  @NonNull
  public final RelativeLayout idControlFaultRl;

  @NonNull
  public final ImageView idControlIv;

  @NonNull
  public final ImageView idCruiseFaultIv;

  @NonNull
  public final RelativeLayout idCruiseFaultRl;

  @NonNull
  public final ImageView idGearPFaultIv;

  @NonNull
  public final RelativeLayout idGearPFaultRl;

  @NonNull
  public final ImageView idHallFaultIv;

  @NonNull
  public final RelativeLayout idHallFaultRl;

  @NonNull
  public final ImageView idTurnTheHandleIv;

  @NonNull
  public final RelativeLayout idTurnTheHandleRl;

  @NonNull
  public final ImageView idUndervoltageProtectionIv;

  @NonNull
  public final RelativeLayout idUndervoltageProtectionRl;

  /**
   * Stays null until a subclass's setFault stores an activity.
   */
  @Bindable
  protected FaultInformationActivity mFault;

  /**
   * Parameters follow the field names in alphabetical order, not row order. Many neighbours share
   * a type, such as idCruiseFaultIv and idGearPFaultIv, so a swapped argument compiles but binds
   * the wrong view. _localFieldCount tells the base class how many observable fields the subclass
   * watches.
   */
  protected ActivityFaultInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView idBraceFaultIv, RelativeLayout idBraceFaultRl,
      ImageView idBrakeFailureIv, RelativeLayout idBrakeFailureRl,
      LinearLayout idChangePhoneNumberLl, TextView idChangePhoneNumberTv,
      RelativeLayout idControlFaultRl, ImageView idControlIv, ImageView idCruiseFaultIv,
      RelativeLayout idCruiseFaultRl, ImageView idGearPFaultIv, RelativeLayout idGearPFaultRl,
      ImageView idHallFaultIv, RelativeLayout idHallFaultRl, ImageView idTurnTheHandleIv,
      RelativeLayout idTurnTheHandleRl, ImageView idUndervoltageProtectionIv,
      RelativeLayout idUndervoltageProtectionRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idBraceFaultIv = idBraceFaultIv;
    this.idBraceFaultRl = idBraceFaultRl;
    this.idBrakeFailureIv = idBrakeFailureIv;
    this.idBrakeFailureRl = idBrakeFailureRl;
    this.idChangePhoneNumberLl = idChangePhoneNumberLl;
    this.idChangePhoneNumberTv = idChangePhoneNumberTv;
    this.idControlFaultRl = idControlFaultRl;
    this.idControlIv = idControlIv;
    this.idCruiseFaultIv = idCruiseFaultIv;
    this.idCruiseFaultRl = idCruiseFaultRl;
    this.idGearPFaultIv = idGearPFaultIv;
    this.idGearPFaultRl = idGearPFaultRl;
    this.idHallFaultIv = idHallFaultIv;
    this.idHallFaultRl = idHallFaultRl;
    this.idTurnTheHandleIv = idTurnTheHandleIv;
    this.idTurnTheHandleRl = idTurnTheHandleRl;
    this.idUndervoltageProtectionIv = idUndervoltageProtectionIv;
    this.idUndervoltageProtectionRl = idUndervoltageProtectionRl;
  }

  /**
   * An implementation must write mFault for getFault to see the new activity.
   */
  public abstract void setFault(@Nullable FaultInformationActivity fault);

  @Nullable
  public FaultInformationActivity getFault() {
    return mFault;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the inflated view is
   * also added to it.
   */
  @NonNull
  public static ActivityFaultInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaultInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_fault_information and builds the binding through the given component.
    return ViewDataBinding.<ActivityFaultInformationBinding>inflateInternal(inflater, R.layout.activity_fault_information, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and false, so the result is a detached view without parent layout
   * parameters.
   */
  @NonNull
  public static ActivityFaultInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaultInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFaultInformationBinding>inflateInternal(inflater, R.layout.activity_fault_information, null, false, component);
  }

  /**
   * Binds a view that already exists instead of inflating a new one.
   */
  public static ActivityFaultInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaultInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the result is cast to
    // this type.
    return (ActivityFaultInformationBinding)bind(component, view, R.layout.activity_fault_information);
  }
}
