/*
 * Binds the chat tip item layout to a bindable EMMessage slot and provides static factories that
 * inflate R.layout.item_chat_tip or wrap a view already inflated from it. No view is exposed as a
 * field, so callers reach the item's views only through the root. The overloads without a
 * component argument add DataBindingUtil's default component. They then forward to the overloads
 * that call ViewDataBinding and cast.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.chat.EMMessage;

import uni.UNI1E9A11C.R;

public abstract class ItemChatTipBinding extends ViewDataBinding {
  @Bindable
  protected EMMessage mItem;

  protected ItemChatTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tip) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * getItem only reads mItem, so an implementation has to assign that field for the getter to
   * return the message just set.
   */
  public abstract void setItem(@Nullable EMMessage item);

  @Nullable
  public EMMessage getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChatTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemChatTipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_tip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemChatTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the item receives no container layout parameters until it is
    // added to a list.
    return (ItemChatTipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_tip, null, false, component);
  }

  public static ItemChatTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_chat_tip; the cast is unchecked.
    return (ItemChatTipBinding)bind(component, view, R.layout.item_chat_tip);
  }
}
