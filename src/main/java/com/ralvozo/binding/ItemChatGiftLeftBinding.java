/*
 * Base binding for the item_chat_gift_left layout, which carries a chat message as its variable.
 * The inflate overloads end in inflateInternal with that layout id and the bind overloads wrap an
 * existing view, each defaulting to DataBindingUtil's component. getItem reads the protected
 * message field, so an implementation of setItem has to store into that field for the getter to
 * reflect the value.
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

import com.hyphenate.chat.EMMessage;
import com.makeramen.roundedimageview.RoundedImageView;

import uni.UNI1E9A11C.R;

public abstract class ItemChatGiftLeftBinding extends ViewDataBinding {
  @Bindable
  protected EMMessage message;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for this binding.
   */
  protected ItemChatGiftLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView headIv, ImageView levelIv, RelativeLayout mainIv, TextView nameText,
      TextView textView16) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable EMMessage item);

  @Nullable
  public EMMessage getItem() {
    return message;
  }

  @NonNull
  public static ItemChatGiftLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatGiftLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatGiftLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemChatGiftLeftBinding)ViewDataBinding.<ItemChatGiftLeftBinding>inflateInternal(inflater, R.layout.item_chat_gift_left, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemChatGiftLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemChatGiftLeftBinding)ViewDataBinding.<ItemChatGiftLeftBinding>inflateInternal(inflater, R.layout.item_chat_gift_left, null, false, component);
  }

  /**
   * Uses the default component and rejects a view from any layout other than item_chat_gift_left.
   */
  public static ItemChatGiftLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatGiftLeftBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemChatGiftLeftBinding)bind(component, view, R.layout.item_chat_gift_left);
  }
}
