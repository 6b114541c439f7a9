/*
 * Declares handles for the title and content text views of the news item layout, and a slot for
 * the ArticleBean it shows. Static factories inflate or bind R.layout.item_news through
 * ViewDataBinding, with the component-free forms passing DataBindingUtil's default component. A
 * concrete subclass implements setItem, and getItem returns what that setter stored.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ralvozo.bean.ArticleBean;

import uni.UNI1E9A11C.R;

public abstract class ItemNewsBinding extends ViewDataBinding {
    public final TextView titleTv;
    public final TextView contentTv;
    /**
     * Written only by a subclass's setItem; null until then.
     */
    protected ArticleBean mItem;

    /**
     * Keeps titleTv and contentTv in final fields so callers can reach them directly.
     */
    protected ItemNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RoundedImageView imageView
            , TextView titleTv
            , RecyclerView tagFlowLayout
            , TextView contentTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
        this.contentTv = contentTv;
    }

    public abstract void setItem(ArticleBean Item);

    public ArticleBean getItem() {
        return mItem;
    }

    /**
     * Uses the default component; with attachToRoot true, the view is added to root.
     */
    public static ItemNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemNewsBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemNewsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_news, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemNewsBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent and false leave the view detached for the caller to place.
        return (ItemNewsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_news, null, false, component);
    }

    @Deprecated
    public static ItemNewsBinding bind(View view, Object component) {
        // Wraps a view already inflated from R.layout.item_news.
        return (ItemNewsBinding) ViewDataBinding.bind(component, view, R.layout.item_news);
    }
}
