package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralvozo.bean.CommentBean;

/**
 * Abstract data binding for the item_content_comment row layout that exposes five of its text
 * views and carries one CommentBean as its item. A concrete subclass implements setItem and moves
 * the comment's data into the views; the static inflate and bind overloads supply
 * DataBindingUtil's default component when none is given and end in
 * ViewDataBinding.inflateInternal or bind with this layout's resource id, casting the result to
 * this type.
 */
public abstract class ItemContentCommentBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView avatarImage;

  @NonNull
  public final SuperTextView contentText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView likeText;

  /**
   * Written by the subclass's setItem for each row bind; null before the first bind and returned
   * unchanged by getItem.
   */
  protected CommentBean item;

  /**
   * The subclass passes every mapped view from the layout in a fixed order, and the arguments must
   * line up with that order; _localFieldCount is the number of observables the subclass will
   * register.
   */
  protected ItemContentCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomVoiceLl, RoundedImageView headIcon, TextView nameText,
      TextView avatarImage, SuperTextView contentText, RelativeLayout nameLl, TextView timeText,
      TextView labelText, TextView likeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.contentText = contentText;
    this.timeText = timeText;
    this.likeText = likeText;
  }

  public abstract void setItem(@Nullable CommentBean item);

  @Nullable
  public CommentBean getItem() {
    return item;
  }

  /**
   * With attachToRoot false, the parent list only supplies layout params and the row is not added
   * to it.
   */
  @NonNull
  public static ItemContentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemContentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here; the cast holds because this layout resource produces this
    // binding type.
    return (ItemContentCommentBinding) ViewDataBinding.inflateInternal(inflater, uni.UNI1E9A11C.R.layout.item_content_comment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemContentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemContentCommentBinding) ViewDataBinding.inflateInternal(inflater, uni.UNI1E9A11C.R.layout.item_content_comment, null, false, component);
  }

  /**
   * Binds a view already inflated from item_content_comment, such as a recycled row.
   */
  public static ItemContentCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContentCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the base class create the binding matching that layout.
    return (ItemContentCommentBinding)bind(component, view, uni.UNI1E9A11C.R.layout.item_content_comment);
  }
}
