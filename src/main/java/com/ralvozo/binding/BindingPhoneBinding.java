/*
 * Declares the typed binding for the phone-binding screen layout: it exposes the layout's edit
 * field, submit button and toolbar, holds the view model variable, and offers static inflate and
 * bind factories. Each short factory fills in DataBindingUtil's default binding component and
 * forwards to the overload that calls ViewDataBinding with the layout resource, so every path ties
 * the binding to the same layout. A concrete subclass supplies setViewModel and decides when the
 * bound views refresh.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.ui.user.BindingPhoneViewModel;

import uni.UNI1E9A11C.R;

public abstract class BindingPhoneBinding extends ViewDataBinding {
  public final AppCompatEditText phoneEdit;

  public final AppCompatButton submitButton;

  public final Toolbar toolbar;

  /**
   * Written only by the subclass's setViewModel and read back by getViewModel and by the subclass
   * while binding; stays null until a model is set.
   */
  protected BindingPhoneViewModel viewModel;

  /**
   * Parameter order is edit field, button, toolbar, so a subclass must pass its casts in that
   * order.
   */
  protected BindingPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText phoneEdit, AppCompatButton submitButton, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneEdit = phoneEdit;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(BindingPhoneViewModel viewModel);

  public BindingPhoneViewModel getViewModel() {
    return viewModel;
  }

  public static BindingPhoneBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component; the view is attached to
    // root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindingPhoneBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<BindingPhoneBinding>inflateInternal(inflater, R.layout.activity_bindind_phone, root, attachToRoot, component);
  }

  public static BindingPhoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindingPhoneBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passing a null parent and false means the inflated view is attached nowhere and gets no
    // layout params from a parent.
    return ViewDataBinding.<BindingPhoneBinding>inflateInternal(inflater, R.layout.activity_bindind_phone, null, false, component);
  }

  public static BindingPhoneBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindingPhoneBinding bind(View view, Object component) {
    // The layout resource must match the view's layout, because ViewDataBinding.bind looks the
    // binding up by that resource.
    return (BindingPhoneBinding)ViewDataBinding.bind(component, view, R.layout.activity_bindind_phone);
  }
}
