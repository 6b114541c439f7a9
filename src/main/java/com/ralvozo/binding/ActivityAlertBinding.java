/*
 * Typed entry points for the activity_alert layout: every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_alert, and the
 * overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import uni.UNI1E9A11C.R;

public abstract class ActivityAlertBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots a
   * subclass may register.
   */
  protected ActivityAlertBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityAlertBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, so both paths inflate the same way and differ only in
    // where the component comes from.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlertBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate: root supplies layout params, and
    // becomes the parent only when attachToRoot is true.
    return (ActivityAlertBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_alert, root, attachToRoot, component);
  }

  public static ActivityAlertBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlertBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root with false means the inflated view has no parent and gets no layout params from
    // one.
    return (ActivityAlertBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_alert, null, false, component);
  }

  public static ActivityAlertBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bind(android.view.View)}, {@link #inflate(android.view.LayoutInflater)}
   *   or {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
   **/
  @Deprecated
  public static ActivityAlertBinding bind(View view, Object component) {
    // Wraps a view that is already inflated; the base call takes the component first, then the
    // view and the layout id.
    return (ActivityAlertBinding)bind(component, view, R.layout.activity_alert);
  }
}
