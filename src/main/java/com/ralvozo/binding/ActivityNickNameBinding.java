/*
 * Abstract data-binding class for the activity_nick_name layout. It exposes the nickname edit
 * text, save button and toolbar, plus a NickNameViewModel that the subclass assigns. The bind and
 * inflate overloads that take no component pass DataBindingUtil's default component to deprecated
 * overloads. Those overloads call ViewDataBinding.bind or inflateInternal with
 * R.layout.activity_nick_name and cast the result.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.ui.user.NickNameViewModel;

import uni.UNI1E9A11C.R;

public abstract class ActivityNickNameBinding extends ViewDataBinding {
  public final AppCompatEditText etNickName;

  public final AppCompatButton saveBtn;

  public final Toolbar toolbar;

  /**
   * Assigned only by the subclass's setViewModel; it stays null until a view model is supplied.
   */
  protected NickNameViewModel viewModel;

  /**
   * The views arrive already resolved from the subclass's bindings array; this class only keeps
   * the references.
   */
  protected ActivityNickNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etNickName, AppCompatButton saveBtn, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickName = etNickName;
    this.saveBtn = saveBtn;
    this.toolbar = toolbar;
  }

  public static ActivityNickNameBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNickNameBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setViewModel(NickNameViewModel viewModel);

  public NickNameViewModel getViewModel() {
    return viewModel;
  }

  @Deprecated
  public static ActivityNickNameBinding bind(View view, Object component) {
    // The cast holds only when the view was inflated from activity_nick_name, so that its binding
    // is this type.
    return (ActivityNickNameBinding)bind(component, view, R.layout.activity_nick_name);
  }

  @Deprecated
  public static ActivityNickNameBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityNickNameBinding)inflateInternal(inflater, R.layout.activity_nick_name, root, attachToRoot, component);
  }

  public static ActivityNickNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNickNameBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return (ActivityNickNameBinding)inflateInternal(inflater, R.layout.activity_nick_name, null, false, component);
  }
}
