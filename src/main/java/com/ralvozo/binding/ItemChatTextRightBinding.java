/*
 * Declares the typed holder for the item_chat_text_right layout, bound to a single EMMessage item.
 * The public avatarImage and timeText fields are set from the constructor, and setItem is abstract
 * so a concrete subclass decides how the message reaches the views. The bind and inflate overloads
 * without a component use DataBindingUtil's default one and delegate to the deprecated overloads
 * that resolve R.layout.item_chat_text_right through ViewDataBinding.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.chat.EMMessage;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welrenor.x.spedit.view.SpXTextView;

import uni.UNI1E9A11C.R;

public abstract class ItemChatTextRightBinding
  extends ViewDataBinding
{

  public final ImageView avatarImage;

  public final TextView timeText;

  /**
   * Holds the message last passed to a subclass's setItem; getItem returns it, or null before any
   * item is set.
   */
  protected EMMessage item;

  /**
   * Subclasses supply the views found in the inflated layout in this parameter order, after the
   * component, the root and the count of observed fields.
   */
  protected ItemChatTextRightBinding(Object dataBindingComponent, View root, int localFieldCount, RoundedImageView bubbleImage, ImageView avatarImage, SpXTextView messageText, TextView nameText, TextView timeText)
  {
    super(dataBindingComponent, root, localFieldCount);
    this.avatarImage = avatarImage;
    this.timeText = timeText;
  }

  public static ItemChatTextRightBinding bind(View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChatTextRightBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setItem(EMMessage item);

  public EMMessage getItem()
  {
    return item;
  }

  @Deprecated
  public static ItemChatTextRightBinding bind(View view, Object dataBindingComponent) {
    return (ItemChatTextRightBinding)ViewDataBinding.bind(dataBindingComponent, view, R.layout.item_chat_text_right);
  }

  @Deprecated
  public static ItemChatTextRightBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object dataBindingComponent)
  {
    return (ItemChatTextRightBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_text_right, root, attachToRoot, dataBindingComponent);
  }

  public static ItemChatTextRightBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());

  }

  @Deprecated
  public static ItemChatTextRightBinding inflate(LayoutInflater inflater, Object dataBindingComponent)
  {
    return (ItemChatTextRightBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_text_right, null, false, dataBindingComponent);

  }
}
