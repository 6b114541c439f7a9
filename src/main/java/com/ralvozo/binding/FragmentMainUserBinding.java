/*
 * Declares the typed holder for the fragment_main_user layout, keeping five public final views and
 * a protected MainUserViewModel that concrete subclasses set through the abstract setViewModel.
 * The no-component bind and inflate overloads pass DataBindingUtil's default component to the
 * deprecated overloads, which let ViewDataBinding build the binding for
 * R.layout.fragment_main_user and cast it to this type.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ralvozo.ui.main.user.MainUserViewModel;

import uni.UNI1E9A11C.R;

public abstract class FragmentMainUserBinding
  extends ViewDataBinding
{

  public final RoundedImageView avatarImage;

  public final AppCompatTextView nicknameText;

  public final AppCompatTextView followText;

  public final ProgressBar loadingBar;

  public final AppCompatTextView expText;

  /**
   * Null until setViewModel runs in a subclass; getViewModel returns it unchanged.
   */
  protected MainUserViewModel viewModel;

  /**
   * Parameters arrive as expText, avatarImage, loadingBar, followText, nicknameText, which is not
   * the field order; three of them share the AppCompatTextView type, so passing them out of
   * sequence still compiles and quietly puts the wrong view in a field.
   */
  protected FragmentMainUserBinding(Object dataBindingComponent, View root, int localFieldCount, AppCompatTextView expText, RoundedImageView avatarImage, ProgressBar loadingBar, AppCompatTextView followText, AppCompatTextView nicknameText)
  {
    super(dataBindingComponent, root, localFieldCount);
    this.avatarImage = avatarImage;
    this.nicknameText = nicknameText;
    this.followText = followText;
    this.loadingBar = loadingBar;
    this.expText = expText;
  }

  public static FragmentMainUserBinding bind(View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMainUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setViewModel(MainUserViewModel viewModel);

  public MainUserViewModel getViewModel()
  {
    return viewModel;
  }

  @Deprecated
  public static FragmentMainUserBinding bind(View view, Object dataBindingComponent) {
    return (FragmentMainUserBinding)ViewDataBinding.bind(dataBindingComponent, view, R.layout.fragment_main_user);
  }

  @Deprecated
  public static FragmentMainUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object dataBindingComponent)
  {
    return (FragmentMainUserBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_user, root, attachToRoot, dataBindingComponent);
  }

  public static FragmentMainUserBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());

  }

  @Deprecated
  public static FragmentMainUserBinding inflate(LayoutInflater inflater, Object dataBindingComponent)
  {
    // Inflates with no parent, so no container layout params are applied and the root is left
    // unattached for the caller to add.
    return (FragmentMainUserBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_user, null, false, dataBindingComponent);

  }
}
