/*
 * Holds typed references to the DLNA device list layout's recycler view, toolbar and web view,
 * plus a bindable DLNADeviceListViewModel slot. The inflate and bind overloads without a component
 * argument fill in DataBindingUtil's default component and forward to the overloads that take one.
 * Those call ViewDataBinding with R.layout.activity_dlna_device_list and cast the result. The
 * concrete subclass decides what setViewModel does beyond the field that getViewModel reads.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.dlna.DLNADeviceListViewModel;
import com.ralvozo.widget.NoScrollRecyclerView;

import uni.UNI1E9A11C.R;

public abstract class ActivityDlnaDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final NoScrollRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  @Bindable
  protected DLNADeviceListViewModel mViewModel;

  /**
   * The subclass passes in the three views after mapping them from the inflated hierarchy. They
   * are kept in final fields, so they stay fixed for the binding's lifetime.
   */
  protected ActivityDlnaDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoScrollRecyclerView recyclerView, Toolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable DLNADeviceListViewModel viewModel);

  /**
   * Returns whatever the subclass last stored in mViewModel, or null if nothing was stored.
   */
  @Nullable
  public DLNADeviceListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDlnaDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDlnaDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDlnaDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityDlnaDeviceListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_dlna_device_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDlnaDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root receives no container layout parameters until the
    // caller adds it somewhere.
    return (ActivityDlnaDeviceListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_dlna_device_list, null, false, component);
  }

  public static ActivityDlnaDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDlnaDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is unchecked; the view must have been inflated from activity_dlna_device_list.
    return (ActivityDlnaDeviceListBinding)bind(component, view, R.layout.activity_dlna_device_list);
  }
}
