/*
 * Abstract data-binding class for the item_chat_audio_left layout, whose one binding variable is
 * an EMMessage. The no-component bind and inflate overloads pass DataBindingUtil's default
 * component to deprecated overloads. Those overloads call ViewDataBinding.bind or inflateInternal
 * with R.layout.item_chat_audio_left and cast the result. The protected constructor receives five
 * views but keeps none of them, so this type exposes no direct view fields.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.chat.EMMessage;
import com.makeramen.roundedimageview.RoundedImageView;

import uni.UNI1E9A11C.R;

public abstract class ItemChatAudioLeftBinding extends ViewDataBinding {
  /**
   * The message item, assigned only through the subclass's setItem; getItem returns null before
   * that.
   */
  protected EMMessage item;

  /**
   * ivAvatar, ivIcon, rlContent, tvName and tvTime are accepted but not stored; only the
   * component, root and field count reach ViewDataBinding.
   */
  protected ItemChatAudioLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivAvatar, ImageView ivIcon, RelativeLayout rlContent, TextView tvName,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ItemChatAudioLeftBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChatAudioLeftBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setItem(EMMessage item);

  public EMMessage getItem() {
    return item;
  }

  @Deprecated
  public static ItemChatAudioLeftBinding bind(View view, Object component) {
    // The cast holds only for a view whose binding was created from item_chat_audio_left.
    return (ItemChatAudioLeftBinding)bind(component, view, R.layout.item_chat_audio_left);
  }

  @Deprecated
  public static ItemChatAudioLeftBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemChatAudioLeftBinding)inflateInternal(inflater, R.layout.item_chat_audio_left, root, attachToRoot, component);
  }

  public static ItemChatAudioLeftBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatAudioLeftBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent and unattached, which suits callers that attach the item view
    // themselves.
    return (ItemChatAudioLeftBinding)inflateInternal(inflater, R.layout.item_chat_audio_left, null, false, component);
  }
}
