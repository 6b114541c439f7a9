package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.ui.web.WebviewViewModel;
import com.ralvozo.widget.CustomWebView;

/**
 * Abstract data binding for the activity_webview layout that exposes the title text, toolbar, back
 * button and CustomWebView and holds a WebviewViewModel. A concrete subclass implements
 * setViewModel and the binding logic, while the static inflate and bind overloads supply
 * DataBindingUtil's default component when none is given and funnel into
 * ViewDataBinding.inflateInternal or bind with this layout's resource id.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final CustomWebView webView;

  /**
   * Stays null until the subclass's setViewModel stores one; getViewModel returns whatever is
   * there.
   */
  protected WebviewViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass will register; the
   * four views come already mapped from the inflated layout and are stored unchanged.
   */
  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, Toolbar toolbar, AppCompatButton backButton, CustomWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable WebviewViewModel viewModel);

  @Nullable
  public WebviewViewModel getViewModel() {
    return viewModel;
  }

  /**
   * With attachToRoot false, root only provides layout params and the view is left unattached.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here; the cast holds because this layout resource produces this
    // binding type.
    return (ActivityWebviewBinding) ViewDataBinding.inflateInternal(inflater, uni.UNI1E9A11C.R.layout.activity_webview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityWebviewBinding) ViewDataBinding.inflateInternal(inflater, uni.UNI1E9A11C.R.layout.activity_webview, null, false, component);
  }

  /**
   * For a view already inflated from activity_webview, for example after setContentView.
   */
  public static ActivityWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view.
    return (ActivityWebviewBinding)bind(component, view, uni.UNI1E9A11C.R.layout.activity_webview);
  }
}
