/*
 * Holds a typed reference to the splash layout's version text view and a bindable SplashViewModel
 * slot. The inflate and bind overloads without a component argument add DataBindingUtil's default
 * component and forward to the overloads that call ViewDataBinding with R.layout.activity_splash.
 * The result is then cast to this type. The concrete subclass implements setViewModel.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.ui.splash.SplashViewModel;

import uni.UNI1E9A11C.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final TextView versionTv;

  @Bindable
  protected SplashViewModel mViewModel;

  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView versionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final, so the reference passed in by the subclass cannot change after
    // construction.
    this.versionTv = versionTv;
  }

  /**
   * getViewModel only reads mViewModel, so an implementation has to assign that field.
   */
  public abstract void setViewModel(@Nullable SplashViewModel viewModel);

  @Nullable
  public SplashViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is unchecked and relies on activity_splash producing a binding of this type.
    return (ActivitySplashBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySplashBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_splash; the lookup is keyed by that layout
    // id.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
