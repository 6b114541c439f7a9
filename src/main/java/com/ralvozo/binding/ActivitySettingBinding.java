/*
 * Declares the typed view holder for the activity_setting layout: six public final view fields are
 * filled once by a subclass constructor, and a protected SettingViewModel is read through
 * getViewModel while setViewModel is left abstract. The bind and inflate overloads without a
 * component argument fetch DataBindingUtil's default component and forward to the deprecated
 * overloads, which hand the layout id to ViewDataBinding and cast the result.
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

import com.github.iielse.switchbutton.SwitchView;
import com.ralvozo.ui.setting.SettingViewModel;

import uni.UNI1E9A11C.R;

public abstract class ActivitySettingBinding
  extends ViewDataBinding
{

  public final TextView aboutText;

  public final TextView cacheText;

  public final AppCompatButton logoutButton;

  public final SwitchView switchDark;

  public final SwitchView switchNotice;

  public final Toolbar toolbar;

  /**
   * Stays null until a subclass's setViewModel assigns it; getViewModel returns whatever was last
   * set.
   */
  protected SettingViewModel viewModel;

  /**
   * Subclasses pass the views already found in the inflated layout, in this parameter order;
   * localFieldCount is the number of observable fields the subclass will track.
   */
  protected ActivitySettingBinding(Object dataBindingComponent, View root, int localFieldCount, TextView aboutText, TextView cacheText, AppCompatButton logoutButton, SwitchView switchDark, SwitchView switchNotice, Toolbar toolbar)
  {
    super(dataBindingComponent, root, localFieldCount);
    this.aboutText = aboutText;
    this.cacheText = cacheText;
    this.logoutButton = logoutButton;
    this.switchDark = switchDark;
    this.switchNotice = switchNotice;
    this.toolbar = toolbar;
  }

  public static  ActivitySettingBinding bind(View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static  ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setViewModel(SettingViewModel viewModel);

  public SettingViewModel getViewModel()
  {
    return viewModel;
  }

  @Deprecated
  public static ActivitySettingBinding bind(View view, Object dataBindingComponent) {
    // The cast fails with ClassCastException if the binding built for this view is not an
    // ActivitySettingBinding.
    return (ActivitySettingBinding)ViewDataBinding.bind(dataBindingComponent, view, R.layout.activity_setting);
  }

  @Deprecated
  public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object dataBindingComponent)
  {
    return (ActivitySettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, dataBindingComponent);
  }

  public static ActivitySettingBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());

  }

  @Deprecated
  public static ActivitySettingBinding inflate(LayoutInflater inflater, Object dataBindingComponent)
  {
    // With no parent and attachToRoot false, the inflated root comes back unattached, so the
    // caller must add it to a view hierarchy itself.
    return (ActivitySettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, null, false, dataBindingComponent);

  }
}
