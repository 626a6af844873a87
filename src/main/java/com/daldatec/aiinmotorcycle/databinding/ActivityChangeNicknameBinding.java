/*
 * Abstract data binding for the `activity_change_nickname` layout, exposing a back row, a confirm
 * button, a nickname EditText with a delete icon, an image, and a label. It also carries one
 * bindable variable, `change`, which holds a ChangeNickNameActivity that layout expressions can
 * use. The concrete subclass implements the setter. The static `inflate` and `bind` overloads
 * supply the default binding component and let ViewDataBinding choose the concrete class by layout
 * ID.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.ui.main.ChangeNickNameActivity;

public abstract class ActivityChangeNicknameBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout idBindVehicleBackLl;

  @NonNull
  public final Button idBindVehicleBtn;

  @NonNull
  public final ImageView idChangeNicknameDeleteIv;

  /**
   * The text field being edited; its content is read and cleared by the code that owns the
   * binding.
   */
  @NonNull
  public final EditText idChangeNicknameEt;

  @NonNull
  public final ImageView idChangeNicknameIv;

  @NonNull
  public final TextView idChangeNicknameTv;

  /**
   * Written by the subclass's `setChange` and read by `getChange`; it stays null until a value is
   * set.
   */
  @Bindable
  protected ChangeNickNameActivity mChange;

  /**
   * Receives views already located by the concrete subclass and only stores them;
   * `_localFieldCount` is passed straight to ViewDataBinding.
   */
  protected ActivityChangeNicknameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout idBindVehicleBackLl, Button idBindVehicleBtn,
      ImageView idChangeNicknameDeleteIv, EditText idChangeNicknameEt, ImageView idChangeNicknameIv,
      TextView idChangeNicknameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idBindVehicleBackLl = idBindVehicleBackLl;
    this.idBindVehicleBtn = idBindVehicleBtn;
    this.idChangeNicknameDeleteIv = idChangeNicknameDeleteIv;
    this.idChangeNicknameEt = idChangeNicknameEt;
    this.idChangeNicknameIv = idChangeNicknameIv;
    this.idChangeNicknameTv = idChangeNicknameTv;
  }

  /**
   * Implemented by the concrete subclass, which stores the value in `mChange`; passing null is
   * allowed.
   */
  public abstract void setChange(@Nullable ChangeNickNameActivity change);

  @Nullable
  public ChangeNickNameActivity getChange() {
    // Returns whatever was last set, or null if `setChange` has not been called.
    return mChange;
  }

  @NonNull
  public static ActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which is null when none has been
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `inflateInternal` inflates this layout and returns the binding class mapped to it, typed as
    // this abstract class.
    return ViewDataBinding.<ActivityChangeNicknameBinding>inflateInternal(inflater, R.layout.activity_change_nickname, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller is responsible for placing the returned root.
    return ViewDataBinding.<ActivityChangeNicknameBinding>inflateInternal(inflater, R.layout.activity_change_nickname, null, false, component);
  }

  @NonNull
  public static ActivityChangeNicknameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityChangeNicknameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an `activity_change_nickname` layout, since the cast depends on
    // the binding mapped to that layout ID.
    return (ActivityChangeNicknameBinding)bind(component, view, R.layout.activity_change_nickname);
  }
}
