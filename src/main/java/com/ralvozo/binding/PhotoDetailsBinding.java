/*
 * Base binding for the activity_photo_details layout. It exposes a banner, title text, back button
 * and toolbar together with a PhotoDetailsViewModel variable. The inflate overloads all reach
 * inflateInternal with that layout id and the bind overloads wrap an existing view, each
 * defaulting to DataBindingUtil's component. Subclasses implement setViewModel and store into the
 * protected field that getViewModel returns.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;
import com.ralvozo.ui.photodetails.PhotoDetailsViewModel;

import uni.UNI1E9A11C.R;

public abstract class PhotoDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected PhotoDetailsViewModel viewModel;

  /**
   * The views arrive already located by the subclass. _localFieldCount sets how many observable
   * slots the base class tracks.
   */
  protected PhotoDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, TextView titleText, ImageButton backButton, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.titleText = titleText;
    this.backButton = backButton;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable PhotoDetailsViewModel viewModel);

  @Nullable
  public PhotoDetailsViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static PhotoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhotoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (PhotoDetailsBinding)ViewDataBinding.<PhotoDetailsBinding>inflateInternal(inflater, R.layout.activity_photo_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PhotoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PhotoDetailsBinding)ViewDataBinding.<PhotoDetailsBinding>inflateInternal(inflater, R.layout.activity_photo_details, null, false, component);
  }

  /**
   * Wraps a view inflated from activity_photo_details using the default component; a view from
   * another layout is rejected.
   */
  public static PhotoDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PhotoDetailsBinding)bind(component, view, R.layout.activity_photo_details);
  }
}
