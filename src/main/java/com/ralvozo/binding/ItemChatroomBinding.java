/*
 * Abstract binding for one chat-room item in the item_chatroom layout, holding an EMConversation
 * as its item. getItem returns whatever a subclass's setItem stores in the protected item field,
 * and the static inflate and bind overloads all reach ViewDataBinding with R.layout.item_chatroom,
 * using DataBindingUtil's default component when none is passed.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hyphenate.chat.EMConversation;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welrenor.x.spedit.view.SpXTextView;

import uni.UNI1E9A11C.R;

public abstract class ItemChatroomBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view argument of the same name, so callers can reach the
   * text view directly.
   */
  public final TextView text;

  /**
   * Null until a subclass's setItem assigns a conversation, so getItem returns null before that.
   */
  protected EMConversation item;

  protected ItemChatroomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView iv, RelativeLayout rootView, TextView text, TextView tvChatroomName,
      SpXTextView tvChatroomContent, SpXTextView tvChatroomLast, TextView tvChatroomNum,
      TextView unreadMsgNumber) {
    // _localFieldCount sets how many observables a subclass can register through ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public abstract void setItem(EMConversation item);

  public EMConversation getItem() {
    return item;
  }

  public static ItemChatroomBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatroomBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // As with LayoutInflater.inflate, a non-null root supplies layout params, and the view is
    // added to it only when attachToRoot is true.
    return (ItemChatroomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chatroom, root, attachToRoot, component);
  }

  public static ItemChatroomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatroomBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root with false gives a view with no parent and no layout params from one.
    return (ItemChatroomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chatroom, null, false, component);
  }

  public static ItemChatroomBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bind(android.view.View)}, {@link #inflate(android.view.LayoutInflater)}
   *   or {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
   **/
  @Deprecated
  public static ItemChatroomBinding bind(View view, Object component) {
    // Binds a view that is already inflated; the base call takes the component first, then the
    // view and the layout id.
    return (ItemChatroomBinding)bind(component, view, R.layout.item_chatroom);
  }
}
