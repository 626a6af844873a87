/*
 * Abstract binding for activity_forget_password. It keeps one final reference per view with an id,
 * handed over by ActivityForgetPasswordBindingImpl in its constructor. It exposes the bound
 * activity through an abstract setter. Each inflate and bind factory passes
 * R.layout.activity_forget_password to the ViewDataBinding machinery, using the default component
 * when none is given.
 */
package com.daldatec.aiinmotorcycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.daldatec.aiinmotorcycle.ui.login.ForgetPasswordActivity;

/**
 * Data binding for activity_forget_password, with the activity itself bound as the layout variable
 * forgetpassword.
 */
public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  /**
   * After setForgetpassword, the Impl binding wires a tap here to finish().
   */
  @NonNull
  public final LinearLayout idResetBackLl;

  /**
   * After setForgetpassword, the Impl binding wires a tap here to startChangePassword().
   */
  @NonNull
  public final Button idResetBtn;

  @NonNull
  public final EditText idResetConfirmPasswordEt;

  /**
   * After setForgetpassword, the Impl binding wires a tap here to deleteNumber().
   */
  @NonNull
  public final ImageView idResetDeleteIv;

  /**
   * After setForgetpassword, the Impl binding wires a tap here to startLogin().
   */
  @NonNull
  public final TextView idResetLoginTv;

  @NonNull
  public final EditText idResetNumberEt;

  @NonNull
  public final EditText idResetPasswordEt;

  /**
   * ForgetPasswordActivity's countdown writes the seconds left into this button and locks it.
   */
  @NonNull
  public final Button idResetPasswordGetVerificationCodeBtn;

  @NonNull
  public final EditText idResetPasswordGetVerificationCodeEt;

  /**
   * Gets no click listener from the binding.
   */
  @NonNull
  public final ToggleButton idResetShowHideConfirmPasswordTb;

  @NonNull
  public final ToggleButton idResetShowHidePasswordTb;

  @NonNull
  public final TextView idResetTitleTv;

  /**
   * Stays null until setForgetpassword is called, so clicks before that do nothing.
   */
  @Bindable
  protected ForgetPasswordActivity mForgetpassword;

  /**
   * _localFieldCount is the number of observed fields; the Impl passes 0. The Impl fills the view
   * arguments from its bindings slots, so their order must match the Impl's super call.
   */
  protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout idResetBackLl, Button idResetBtn,
      EditText idResetConfirmPasswordEt, ImageView idResetDeleteIv, TextView idResetLoginTv,
      EditText idResetNumberEt, EditText idResetPasswordEt,
      Button idResetPasswordGetVerificationCodeBtn, EditText idResetPasswordGetVerificationCodeEt,
      ToggleButton idResetShowHideConfirmPasswordTb, ToggleButton idResetShowHidePasswordTb,
      TextView idResetTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idResetBackLl = idResetBackLl;
    this.idResetBtn = idResetBtn;
    this.idResetConfirmPasswordEt = idResetConfirmPasswordEt;
    this.idResetDeleteIv = idResetDeleteIv;
    this.idResetLoginTv = idResetLoginTv;
    this.idResetNumberEt = idResetNumberEt;
    this.idResetPasswordEt = idResetPasswordEt;
    this.idResetPasswordGetVerificationCodeBtn = idResetPasswordGetVerificationCodeBtn;
    this.idResetPasswordGetVerificationCodeEt = idResetPasswordGetVerificationCodeEt;
    this.idResetShowHideConfirmPasswordTb = idResetShowHideConfirmPasswordTb;
    this.idResetShowHidePasswordTb = idResetShowHidePasswordTb;
    this.idResetTitleTv = idResetTitleTv;
  }

  /**
   * The Impl stores the activity, marks dirty bit 0x1, notifies property 5 and requests a rebind.
   */
  public abstract void setForgetpassword(@Nullable ForgetPasswordActivity forgetpassword);

  @Nullable
  public ForgetPasswordActivity getForgetpassword() {
    return mForgetpassword;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_forget_password.
   */
  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityForgetPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails if the view was not inflated from activity_forget_password.
    return (ActivityForgetPasswordBinding)bind(component, view, R.layout.activity_forget_password);
  }
}
