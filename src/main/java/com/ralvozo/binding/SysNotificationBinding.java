/*
 * Wraps the views of the activity_sys_notification layout as one binding object. Callers go
 * through the static inflate and bind factories, which hand the layout id to ViewDataBinding.
 * ViewDataBinding returns the concrete subclass, whose constructor fills the five final view
 * fields. The adapter and viewModel fields hold the layout's two variables. Their setters are
 * abstract, so the concrete subclass decides how a new value schedules a rebind. The getters here
 * only return what is stored. Views exist right after inflate or bind, while the variables stay
 * null until set.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralvozo.ui.notification.SysNotificationAdapter;
import com.ralvozo.ui.notification.SysNotificationViewModel;

import uni.UNI1E9A11C.R;

public abstract class SysNotificationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read by getAdapter; stays null unless a subclass assigns it.
   */
  protected SysNotificationAdapter adapter;

  /**
   * Read by getViewModel; stays null unless a subclass assigns it.
   */
  protected SysNotificationViewModel viewModel;

  protected SysNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, AppCompatButton button, LinearLayoutCompat container,
      SmartRefreshLayout refreshLayout, Toolbar toolbar) {
    // The local field count sizes the base class's table of observable slots for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.button = button;
    this.container = container;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  public abstract void setAdapter(@Nullable SysNotificationAdapter adapter);

  @Nullable
  public SysNotificationAdapter getAdapter() {
    return adapter;
  }

  public abstract void setViewModel(@Nullable SysNotificationViewModel viewModel);

  @Nullable
  public SysNotificationViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static SysNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the app-wide default binding component for callers that have none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SysNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SysNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sys_notification, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static SysNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated layout is added to root as part of inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sys_notification, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SysNotificationBinding bind(@NonNull View view) {
    // Looks up or creates the binding for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SysNotificationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view's layout is activity_sys_notification.
    return (SysNotificationBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_sys_notification);
  }
}
