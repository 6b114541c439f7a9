/*
 * Abstract data-binding class for the activity_bindind_phone_pre layout. It holds the save button,
 * toolbar and phone text view, plus a view model that only the subclass's setter assigns. Every
 * bind or inflate overload without a component argument passes DataBindingUtil's default component
 * to a deprecated overload. That overload calls ViewDataBinding.bind or inflateInternal with this
 * layout and casts the result to this type. The concrete subclass supplies the views through the
 * protected constructor.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.ui.user.BindingPhonePreViewModel;

import uni.UNI1E9A11C.R;

public abstract class ActivityBindingPhonePreBinding extends ViewDataBinding {
  public final AppCompatButton saveBtn;

  public final Toolbar toolbar;

  public final TextView tvPhone;

  /**
   * Only the subclass's setViewModel assigns this, so getViewModel returns null until a view model
   * has been set.
   */
  protected BindingPhonePreViewModel viewModel;

  /**
   * The subclass passes views it has already looked up, and this class only stores them;
   * _localFieldCount sizes the observable registrations that ViewDataBinding keeps.
   */
  protected ActivityBindingPhonePreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton saveBtn, Toolbar toolbar, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveBtn = saveBtn;
    this.toolbar = toolbar;
    this.tvPhone = tvPhone;
  }

  public static ActivityBindingPhonePreBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBindingPhonePreBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setViewModel(BindingPhonePreViewModel viewModel);

  public BindingPhonePreViewModel getViewModel() {
    return viewModel;
  }

  @Deprecated
  public static ActivityBindingPhonePreBinding bind(View view,
      Object component) {
    // The cast works only when the binding made for this layout is a subclass of this type; a view
    // from another layout gives a different binding or a failure.
    return (ActivityBindingPhonePreBinding)bind(component, view, R.layout.activity_bindind_phone_pre);
  }

  @Deprecated
  public static ActivityBindingPhonePreBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Whether the inflated root is attached to root follows attachToRoot; root may still give
    // layout parameters when it is not attached.
    return (ActivityBindingPhonePreBinding)inflateInternal(inflater, R.layout.activity_bindind_phone_pre, root, attachToRoot, component);
  }

  public static ActivityBindingPhonePreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindingPhonePreBinding inflate(LayoutInflater inflater,
      Object component) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root view
    // to a hierarchy.
    return (ActivityBindingPhonePreBinding)inflateInternal(inflater, R.layout.activity_bindind_phone_pre, null, false, component);
  }
}
