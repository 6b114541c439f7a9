/*
 * Declares the typed binding for the catalog comment item layout, holding a CommentBean item and
 * static inflate and bind factories tied to that layout. The constructor receives the layout's six
 * views but keeps none of them, so callers reach only the root and the item through this type.
 * Short factories add the default binding component and forward to the overloads that call
 * ViewDataBinding.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ralvozo.bean.CommentBean;

import uni.UNI1E9A11C.R;

public abstract class CatalogCommentBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setItem and returned by getItem; null until set.
   */
  protected CommentBean item;

  protected CatalogCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTv, RoundedImageView itemIv, RelativeLayout itemRl, TextView nameTv,
      TextView praiseCountTv, TextView replyTv) {
    // Only the component, root and slot count reach the base class; the view arguments are
    // dropped.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(CommentBean item);

  public CommentBean getItem() {
    return item;
  }

  public static CatalogCommentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CatalogCommentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CatalogCommentBinding>inflateInternal(inflater, R.layout.item_catalog_comment, root, attachToRoot, component);
  }

  public static CatalogCommentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CatalogCommentBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with false leaves the inflated item unattached, so the caller adds it to a
    // list or parent itself.
    return ViewDataBinding.<CatalogCommentBinding>inflateInternal(inflater, R.layout.item_catalog_comment, null, false, component);
  }

  public static CatalogCommentBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CatalogCommentBinding bind(View view, Object component) {
    // The cast holds only when the view was inflated from the comment item layout.
    return (CatalogCommentBinding)ViewDataBinding.bind(component, view, R.layout.item_catalog_comment);
  }
}
