/*
 * Declares typed view handles and factories for the fragment_content layout on the data binding
 * base class. Every inflate overload ends in inflateInternal with that layout id, and bind wraps a
 * view already inflated from it; both default to DataBindingUtil's component. A subclass
 * implements setViewModel and stores into the protected viewModel field that getViewModel exposes.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvozo.ui.main.content.ContentFragmentViewModel;

import uni.UNI1E9A11C.R;

public abstract class FragmentContentBinding extends ViewDataBinding {
  @NonNull
  public final View tabIndicator;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected ContentFragmentViewModel viewModel;

  /**
   * The views arrive already resolved from the inflated hierarchy. _localFieldCount tells the base
   * class how many observable slots to track.
   */
  protected FragmentContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View tabIndicator, View divider, LinearLayoutCompat header, TextView titleText,
      TextView subtitleText, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIndicator = tabIndicator;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable ContentFragmentViewModel viewModel);

  @Nullable
  public ContentFragmentViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (FragmentContentBinding)ViewDataBinding.<FragmentContentBinding>inflateInternal(inflater, R.layout.fragment_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentContentBinding)ViewDataBinding.<FragmentContentBinding>inflateInternal(inflater, R.layout.fragment_content, null, false, component);
  }

  /**
   * Rejects a view that was not inflated from fragment_content.
   */
  public static FragmentContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentContentBinding)bind(component, view, R.layout.fragment_content);
  }
}
