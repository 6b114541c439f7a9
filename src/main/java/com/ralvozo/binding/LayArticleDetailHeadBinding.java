/*
 * Abstract binding for an article detail header in the lay_article_detail_head layout, with a
 * CommentBean as its bound item. getItem returns the protected item field that a subclass's
 * setItem fills, and every static inflate and bind overload reaches ViewDataBinding with
 * R.layout.lay_article_detail_head, using DataBindingUtil's default component when no component is
 * passed.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.ralvozo.bean.CommentBean;

import uni.UNI1E9A11C.R;

public abstract class LayArticleDetailHeadBinding extends ViewDataBinding {
  /**
   * Null until setItem in a subclass assigns a value, so getItem returns null before the first
   * call.
   */
  protected CommentBean item;

  protected LayArticleDetailHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivNewsAvatar, RecyclerView recyclerView,
      TextView tvNewsDetailCommentCount, TagFlowLayout tfNewsDetailType,
      WebView webNewsDetailContent) {
    // The root and _localFieldCount go to ViewDataBinding, which uses the count as the number of
    // observable slots a subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(CommentBean item);

  public CommentBean getItem() {
    return item;
  }

  public static LayArticleDetailHeadBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, so both entry points inflate identically apart from the
    // component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayArticleDetailHeadBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // A non-null root supplies layout params; the header is added to root only when attachToRoot
    // is true.
    return (LayArticleDetailHeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lay_article_detail_head, root, attachToRoot, component);
  }

  public static LayArticleDetailHeadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayArticleDetailHeadBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root with false leaves the header without a parent, so the caller adds it wherever it
    // is needed.
    return (LayArticleDetailHeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lay_article_detail_head, null, false, component);
  }

  public static LayArticleDetailHeadBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bind(android.view.View)}, {@link #inflate(android.view.LayoutInflater)}
   *   or {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
   **/
  @Deprecated
  public static LayArticleDetailHeadBinding bind(View view, Object component) {
    // Wraps a header view that is already inflated; the base call takes the component first, then
    // the view and the layout id.
    return (LayArticleDetailHeadBinding)bind(component, view, R.layout.lay_article_detail_head);
  }
}
