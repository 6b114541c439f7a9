/*
 * Abstract data binding for the activity_bind_phone_ver_code layout that exposes the code input
 * and toolbar and holds a BindingPhoneVerCodeViewModel. Every static inflate and bind overload
 * resolves the default component when none is given and ends in ViewDataBinding.inflateInternal or
 * bind with this layout's resource id, casting the result; a concrete subclass supplies
 * setViewModel and the rebind logic.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lwjfork.code.CodeEditText;
import com.ralvozo.ui.user.BindingPhoneVerCodeViewModel;

public abstract class ActivityBindPhoneVerCodeBinding extends ViewDataBinding {
  @NonNull
  public final CodeEditText codeEditText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setViewModel; until then it is null, which getViewModel returns as
   * is.
   */
  protected BindingPhoneVerCodeViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass will register; the two
   * views arrive already mapped from the layout.
   */
  protected ActivityBindPhoneVerCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CodeEditText codeEditText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEditText = codeEditText;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable BindingPhoneVerCodeViewModel viewModel);

  @Nullable
  public BindingPhoneVerCodeViewModel getViewModel() {
    return viewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the view is not added to it.
   */
  @NonNull
  public static ActivityBindPhoneVerCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindPhoneVerCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneVerCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here; the cast holds because this layout resource produces this
    // binding type.
    return (ActivityBindPhoneVerCodeBinding) ViewDataBinding.inflateInternal(inflater, uni.UNI1E9A11C.R.layout.activity_bind_phone_ver_code, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneVerCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityBindPhoneVerCodeBinding) ViewDataBinding.inflateInternal(inflater, uni.UNI1E9A11C.R.layout.activity_bind_phone_ver_code, null, false, component);
  }

  /**
   * For a view already inflated from this layout, such as an activity's content view.
   */
  public static ActivityBindPhoneVerCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneVerCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class build the binding matching that layout.
    return (ActivityBindPhoneVerCodeBinding)bind(component, view, uni.UNI1E9A11C.R.layout.activity_bind_phone_ver_code);
  }
}
