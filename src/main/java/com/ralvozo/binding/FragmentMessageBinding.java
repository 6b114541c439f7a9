/*
 * Holds typed references to the message fragment layout's views and bindable slots for a
 * ConversationAdapter and a MessageFragmentViewModel. The views are its header images and texts, a
 * SuperTextView, a recycler view and the root RelativeLayout. The inflate and bind overloads
 * without a component argument add DataBindingUtil's default component and forward to the
 * overloads that call ViewDataBinding with R.layout.fragment_message. The result is cast to this
 * type. Concrete subclasses implement both setters; getAdapter and getViewModel only read mAdapter
 * and mViewModel, so those setters must assign the fields.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.ralvozo.ui.main.message.ConversationAdapter;
import com.ralvozo.ui.main.message.MessageFragmentViewModel;

import uni.UNI1E9A11C.R;

public abstract class FragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final SuperTextView superTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Filled by the subclass's setAdapter and returned unchanged by getAdapter; null until set.
   */
  @Bindable
  protected ConversationAdapter mAdapter;

  /**
   * Filled by the subclass's setViewModel and returned unchanged by getViewModel.
   */
  @Bindable
  protected MessageFragmentViewModel mViewModel;

  /**
   * The subclass passes the views in this order after mapping them. Swapping two arguments of the
   * same type, such as two TextViews or two ImageViews, would still compile but attach the fields
   * to the wrong views.
   */
  protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvTitle, ImageView ivArrow, TextView tvSubtitle, ImageView ivBadge,
      TextView tvTime, TextView tvContent, ImageView ivStatus, TextView tvCount, View titleLayout,
      RelativeLayout headerLayout, SuperTextView superTextView, RecyclerView recyclerView,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.ivArrow = ivArrow;
    this.tvSubtitle = tvSubtitle;
    this.ivBadge = ivBadge;
    this.tvTime = tvTime;
    this.tvContent = tvContent;
    this.ivStatus = ivStatus;
    this.tvCount = tvCount;
    this.superTextView = superTextView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  /**
   * Whether setting the adapter schedules a rebind is up to the implementation.
   */
  public abstract void setAdapter(@Nullable ConversationAdapter adapter);

  @Nullable
  public ConversationAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable MessageFragmentViewModel viewModel);

  @Nullable
  public MessageFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is unchecked and relies on fragment_message producing a binding of this type.
    return (FragmentMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller has to add the root itself.
    return (FragmentMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message, null, false, component);
  }

  public static FragmentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_message; the lookup is keyed by that layout
    // id.
    return (FragmentMessageBinding)bind(component, view, R.layout.fragment_message);
  }
}
