/*
 * Abstract binding for a news tag item: it keeps one SuperTextView and a nullable String item that
 * a subclass sets through setItem. Static bind and inflate methods build it from
 * R.layout.item_news_tag.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;

import uni.UNI1E9A11C.R;

public abstract class NewsTagItemBinding extends ViewDataBinding  {

    @NonNull
    public final SuperTextView tagView;
    /**
     * Holds the tag text given to setItem; getItem returns it, or null if setItem was never
     * called.
     */
    @Nullable
    protected String item;

    protected NewsTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SuperTextView tagView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The tag view is stored after the base constructor has run and never changes afterwards.
        this.tagView = tagView;
    }

    public abstract void setItem(@Nullable String Item);

    @Nullable
    public String getItem() {
        return item;
    }

    @NonNull
    public static NewsTagItemBinding bind(@NonNull View view) {
        // Passes DataBindingUtil's default component to the deprecated overload that does the
        // work.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewsTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsTagItemBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Binds an existing view from item_news_tag and casts the result to this type.
        return (NewsTagItemBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.item_news_tag);
    }

    @NonNull
    @Deprecated
    public static NewsTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent supplies layout parameters, and the view is attached to it only when
        // attachToRoot is true.
        return (NewsTagItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_news_tag, root, attachToRoot, component);
    }

    @NonNull
    public static NewsTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with no attaching gives a standalone view that the caller must add to a
        // container itself.
        return (NewsTagItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_news_tag, null, false, component);
    }

}
