/*
 * Declares the view fields and the ChangePhoneNumberActivity variable for the
 * activity_change_phonenumber layout, plus static factories that inflate or bind that layout. A
 * subclass passes the located views to the protected constructor and implements setChangephone.
 * getChangephone returns whatever was last stored in mChangephone. The factories without a
 * component argument fill in DataBindingUtil's default component and forward to the deprecated
 * overloads that take one.
 */
package com.daldatec.aiinmotorcycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.daldatec.aiinmotorcycle.ui.main.ChangePhoneNumberActivity;

public abstract class ActivityChangePhonenumberBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor. The fields are marked NonNull, so a
   * subclass must supply a view for each.
   */
  @NonNull
  public final EditText idChangeNewPhoneNumberEt;

  @NonNull
  public final ImageView idChangeNewPhoneNumberIv;

  @NonNull
  public final RelativeLayout idChangeNewPhoneNumberRl;

  @NonNull
  public final EditText idChangeOldPhoneNumberEt;

  @NonNull
  public final ImageView idChangeOldPhoneNumberIv;

  @NonNull
  public final RelativeLayout idChangeOldPhoneNumberRl;

  @NonNull
  public final Button idChangePhoneNumberBtn;

  @NonNull
  public final Button idChangePhoneNumberGetVerificationCodeBtn;

  @NonNull
  public final LinearLayout idChangePhoneNumberLl;

  @NonNull
  public final TextView idChangePhoneNumberTv;

  @NonNull
  public final EditText idChangePhoneNumberVerificationCodeEt;

  @NonNull
  public final ImageView idChangePhoneNumberVerificationCodeIv;

  @NonNull
  public final RelativeLayout idChangePhoneNumberVerificationCodeRl;

  /**
   * Null until the subclass setter stores an activity; until then getChangephone returns null.
   */
  @Bindable
  protected ChangePhoneNumberActivity mChangephone;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view parameters
   * follow the field names in alphabetical order. Several share a type, such as the three EditText
   * parameters, so swapped arguments still compile but wire the wrong view.
   */
  protected ActivityChangePhonenumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText idChangeNewPhoneNumberEt, ImageView idChangeNewPhoneNumberIv,
      RelativeLayout idChangeNewPhoneNumberRl, EditText idChangeOldPhoneNumberEt,
      ImageView idChangeOldPhoneNumberIv, RelativeLayout idChangeOldPhoneNumberRl,
      Button idChangePhoneNumberBtn, Button idChangePhoneNumberGetVerificationCodeBtn,
      LinearLayout idChangePhoneNumberLl, TextView idChangePhoneNumberTv,
      EditText idChangePhoneNumberVerificationCodeEt, ImageView idChangePhoneNumberVerificationCodeIv,
      RelativeLayout idChangePhoneNumberVerificationCodeRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idChangeNewPhoneNumberEt = idChangeNewPhoneNumberEt;
    this.idChangeNewPhoneNumberIv = idChangeNewPhoneNumberIv;
    this.idChangeNewPhoneNumberRl = idChangeNewPhoneNumberRl;
    this.idChangeOldPhoneNumberEt = idChangeOldPhoneNumberEt;
    this.idChangeOldPhoneNumberIv = idChangeOldPhoneNumberIv;
    this.idChangeOldPhoneNumberRl = idChangeOldPhoneNumberRl;
    this.idChangePhoneNumberBtn = idChangePhoneNumberBtn;
    this.idChangePhoneNumberGetVerificationCodeBtn = idChangePhoneNumberGetVerificationCodeBtn;
    this.idChangePhoneNumberLl = idChangePhoneNumberLl;
    this.idChangePhoneNumberTv = idChangePhoneNumberTv;
    this.idChangePhoneNumberVerificationCodeEt = idChangePhoneNumberVerificationCodeEt;
    this.idChangePhoneNumberVerificationCodeIv = idChangePhoneNumberVerificationCodeIv;
    this.idChangePhoneNumberVerificationCodeRl = idChangePhoneNumberVerificationCodeRl;
  }

  /**
   * An implementation must write mChangephone for getChangephone to return the new value.
   */
  public abstract void setChangephone(@Nullable ChangePhoneNumberActivity changephone);

  @Nullable
  public ChangePhoneNumberActivity getChangephone() {
    return mChangephone;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityChangePhonenumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePhonenumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_change_phonenumber and builds the binding through the given component.
    return ViewDataBinding.<ActivityChangePhonenumberBinding>inflateInternal(inflater, R.layout.activity_change_phonenumber, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the view is not attached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static ActivityChangePhonenumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePhonenumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePhonenumberBinding>inflateInternal(inflater, R.layout.activity_change_phonenumber, null, false, component);
  }

  /**
   * Binds a view that already exists instead of inflating a new one.
   */
  public static ActivityChangePhonenumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePhonenumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to create for the view; the result is cast to
    // this type.
    return (ActivityChangePhonenumberBinding)bind(component, view, R.layout.activity_change_phonenumber);
  }
}
