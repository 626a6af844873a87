/*
 * Declares the abstract binding for the register screen, holding final references to fourteen
 * views of activity_register plus the nullable RegisterActivity variable, while a concrete
 * subclass implements setRegister. The static inflate and bind methods all end in
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_register. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent(). Callers get back a concrete binding
 * whose fields point at the inflated views.
 */
package com.daldatec.aiinmotorcycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.ui.login.RegisterActivity;

/**
 * Data binding for activity_register, with the activity itself bound as the layout variable
 * register.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * Only looked up by id; ActivityRegisterBindingImpl attaches no click listener to it.
   */
  @NonNull
  public final CheckBox idRegisterAgreeCb;

  /**
   * Tapping it calls RegisterActivity.finish through source id 1 in ActivityRegisterBindingImpl.
   */
  @NonNull
  public final LinearLayout idRegisterBackLl;

  /**
   * Tapping it calls startRegister through source id 5.
   */
  @NonNull
  public final Button idRegisterBtn;

  @NonNull
  public final EditText idRegisterConfirmPasswordEt;

  /**
   * Tapping it calls deleteNumber through source id 2.
   */
  @NonNull
  public final ImageView idRegisterDeleteIv;

  /**
   * RegisterActivity's countdown writes the seconds left into this button and locks it.
   */
  @NonNull
  public final Button idRegisterGetVerificationCodeBtn;

  /**
   * Tapping it calls startLogin through source id 6.
   */
  @NonNull
  public final TextView idRegisterLoginTv;

  @NonNull
  public final EditText idRegisterNumberEt;

  @NonNull
  public final EditText idRegisterPasswordEt;

  /**
   * Tapping it calls serviceAgree through source id 4.
   */
  @NonNull
  public final TextView idRegisterServiceAgreeTv;

  @NonNull
  public final ToggleButton idRegisterShowHideConfirmPasswordTb;

  @NonNull
  public final ToggleButton idRegisterShowHidePasswordTb;

  @NonNull
  public final TextView idRegisterTitleTv;

  @NonNull
  public final EditText idRegisterVerificationCodeEt;

  /**
   * Stays null until setRegister is called, so clicks before that do nothing.
   */
  @Bindable
  protected RegisterActivity mRegister;

  /**
   * The view parameters follow the field order, not the slot order of the bindings array. For
   * example, ActivityRegisterBindingImpl passes slot 14 as idRegisterAgreeCb and slot 1 as
   * idRegisterBackLl. It passes 0 for _localFieldCount.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox idRegisterAgreeCb, LinearLayout idRegisterBackLl, Button idRegisterBtn,
      EditText idRegisterConfirmPasswordEt, ImageView idRegisterDeleteIv,
      Button idRegisterGetVerificationCodeBtn, TextView idRegisterLoginTv,
      EditText idRegisterNumberEt, EditText idRegisterPasswordEt, TextView idRegisterServiceAgreeTv,
      ToggleButton idRegisterShowHideConfirmPasswordTb, ToggleButton idRegisterShowHidePasswordTb,
      TextView idRegisterTitleTv, EditText idRegisterVerificationCodeEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idRegisterAgreeCb = idRegisterAgreeCb;
    this.idRegisterBackLl = idRegisterBackLl;
    this.idRegisterBtn = idRegisterBtn;
    this.idRegisterConfirmPasswordEt = idRegisterConfirmPasswordEt;
    this.idRegisterDeleteIv = idRegisterDeleteIv;
    this.idRegisterGetVerificationCodeBtn = idRegisterGetVerificationCodeBtn;
    this.idRegisterLoginTv = idRegisterLoginTv;
    this.idRegisterNumberEt = idRegisterNumberEt;
    this.idRegisterPasswordEt = idRegisterPasswordEt;
    this.idRegisterServiceAgreeTv = idRegisterServiceAgreeTv;
    this.idRegisterShowHideConfirmPasswordTb = idRegisterShowHideConfirmPasswordTb;
    this.idRegisterShowHidePasswordTb = idRegisterShowHidePasswordTb;
    this.idRegisterTitleTv = idRegisterTitleTv;
    this.idRegisterVerificationCodeEt = idRegisterVerificationCodeEt;
  }

  /**
   * ActivityRegisterBindingImpl stores the activity, sets dirty flag 0x1 and notifies variable id
   * 8. Passing null makes every click a no-op.
   */
  public abstract void setRegister(@Nullable RegisterActivity register);

  @Nullable
  public RegisterActivity getRegister() {
    // May be null, either before setRegister is called or after null is passed to it.
    return mRegister;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument fixes the return type, so callers need no cast.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false are passed, so the view comes back detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View view) {
    // Expects a view already inflated from activity_register, such as the root set with
    // setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails if the view was not inflated from activity_register.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
