/*
 * Abstract data binding for the `activity_base` layout, exposing a toolbar, a title, a content
 * container, the root LinearLayout, and two ViewStub proxies for error and loading views. The
 * static `inflate` and `bind` overloads fill in the default binding component when none is given.
 * They then hand off to ViewDataBinding, which chooses the concrete implementation registered for
 * this layout ID.
 */
package com.daldatec.aiinmotorcycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.daldatec.aiinmotorcycle.R;

public abstract class ActivityBaseBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar baseBar;

  @NonNull
  public final TextView baseTitle;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * The proxied views exist only after the stub is inflated; until then `getBinding()` and the
   * inflated view are null.
   */
  @NonNull
  public final ViewStubProxy vsErrorRefresh;

  @NonNull
  public final ViewStubProxy vsLoading;

  /**
   * Called by the concrete subclass with views it has already located, so this class only stores
   * them.
   */
  protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar baseBar, TextView baseTitle, RelativeLayout container, LinearLayout llRoot,
      ViewStubProxy vsErrorRefresh, ViewStubProxy vsLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseBar = baseBar;
    this.baseTitle = baseTitle;
    this.container = container;
    this.llRoot = llRoot;
    this.vsErrorRefresh = vsErrorRefresh;
    this.vsLoading = vsLoading;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through `DataBindingUtil.setDefaultComponent`, which is null when
    // none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `inflateInternal` inflates `activity_base` and returns the binding class mapped to that
    // layout, typed here as the abstract base.
    return ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the root itself.
    return ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, null, false, component);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires `view` to be the root of an `activity_base` layout, since the mapper picks
    // the binding by that layout ID.
    return (ActivityBaseBinding)bind(component, view, R.layout.activity_base);
  }
}
