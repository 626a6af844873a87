package com.daldatec.aiinmotorcycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.ui.login.LoginActivity;

/**
 * Data binding for activity_login, with the activity itself bound as the layout variable login.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Set from slot 1 of the bindings array; it carries the click listener for source id 1.
   */
  @NonNull
  public final Button idLoginBtn;

  @NonNull
  public final TextView idLoginForgetPasswordTv;

  /**
   * Hidden until the server answers that the password is wrong.
   */
  @NonNull
  public final LinearLayout idLoginPasswordErrorLl;

  @NonNull
  public final EditText idLoginPasswordEt;

  @NonNull
  public final EditText idLoginPhoneNumberEt;

  @NonNull
  public final TextView idLoginRegisterTv;

  @NonNull
  public final ToggleButton idLoginShowHidePasswordTb;

  @NonNull
  public final TextView idLoginTitleTv;

  /**
   * Stays null until setLogin is called, so clicks before that do nothing.
   */
  @Bindable
  protected LoginActivity mLogin;

  /**
   * Each view field is assigned once here and never replaced, so the views are fixed for the life
   * of the binding.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button idLoginBtn, TextView idLoginForgetPasswordTv, LinearLayout idLoginPasswordErrorLl,
      EditText idLoginPasswordEt, EditText idLoginPhoneNumberEt, TextView idLoginRegisterTv,
      ToggleButton idLoginShowHidePasswordTb, TextView idLoginTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idLoginBtn = idLoginBtn;
    this.idLoginForgetPasswordTv = idLoginForgetPasswordTv;
    this.idLoginPasswordErrorLl = idLoginPasswordErrorLl;
    this.idLoginPasswordEt = idLoginPasswordEt;
    this.idLoginPhoneNumberEt = idLoginPhoneNumberEt;
    this.idLoginRegisterTv = idLoginRegisterTv;
    this.idLoginShowHidePasswordTb = idLoginShowHidePasswordTb;
    this.idLoginTitleTv = idLoginTitleTv;
  }

  /**
   * The implementation stores the activity, marks dirty bit 0x1 and requests a rebind.
   */
  public abstract void setLogin(@Nullable LoginActivity login);

  @Nullable
  public LoginActivity getLogin() {
    // Returns the last value passed to setLogin, or null if setLogin was never called.
    return mLogin;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must be activity_login or the cast to ActivityLoginBinding fails.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so root layout params from XML are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root and attachToRoot are fixed at null and false, unlike the three-argument inflate.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    // The view is expected to be the root of an activity_login layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails if the view was not inflated from activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
