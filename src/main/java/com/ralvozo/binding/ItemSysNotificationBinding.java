/*
 * Holds a typed reference to the system notification item's content SuperTextView and a bindable
 * MessageBean slot. The inflate and bind overloads without a component argument add
 * DataBindingUtil's default component. They then forward to the overloads that call
 * ViewDataBinding with R.layout.item_sys_notification and cast the result. The subclass implements
 * setItem.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.ralvozo.bean.MessageBean;

import uni.UNI1E9A11C.R;

public abstract class ItemSysNotificationBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView contentView;

  @Bindable
  protected MessageBean mItem;

  /**
   * Of the four views the subclass passes in, only contentView is kept as a field. The two image
   * views and the container stay reachable only through the root view.
   */
  protected ItemSysNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ImageView ivIndicator, LinearLayout layoutContainer,
      SuperTextView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
  }

  /**
   * getItem only reads mItem, so an implementation has to assign that field for the getter to
   * return the bean just set.
   */
  public abstract void setItem(@Nullable MessageBean item);

  @Nullable
  public MessageBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSysNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSysNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSysNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSysNotificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_sys_notification, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSysNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller adds the item view itself.
    return (ItemSysNotificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_sys_notification, null, false, component);
  }

  public static ItemSysNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSysNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_sys_notification; the cast is unchecked.
    return (ItemSysNotificationBinding)bind(component, view, R.layout.item_sys_notification);
  }
}
