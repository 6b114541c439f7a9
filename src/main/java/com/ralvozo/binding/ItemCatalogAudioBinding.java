/*
 * Declares the bindable CurriculumLogBean item and four text view handles for the audio catalog
 * item layout, R.layout.item_catalog_audio, with static factories that inflate or bind it. A
 * subclass implements setItem; callers create the binding with a factory and then pass a bean
 * through setItem.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ralvozo.bean.CurriculumLogBean;

import uni.UNI1E9A11C.R;

public abstract class ItemCatalogAudioBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Written by the subclass's setItem and returned by getItem; null until an item is set.
     */
    @androidx.databinding.Bindable
    protected CurriculumLogBean mItem;

    /**
     * Takes seven views and keeps four: catalogTitle, catalogSubtitle, catalogCreateTime and
     * tvTime. listenImg, tvStatus and stateView are received but not kept as fields.
     */
    protected ItemCatalogAudioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView catalogTitle, android.widget.TextView catalogSubtitle, android.widget.ImageView listenImg, android.widget.TextView catalogCreateTime, android.widget.TextView tvTime, android.widget.TextView tvStatus, com.coorchice.library.SuperTextView stateView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.catalogTitle = catalogTitle;
        this.catalogSubtitle = catalogSubtitle;
        this.catalogCreateTime = catalogCreateTime;
        this.tvTime = tvTime;
    }
    /**
     * Abstract so the subclass pushes the bean into the views; a null item is allowed by the
     * annotation.
     */
    public abstract void setItem(@androidx.annotation.Nullable com.ralvozo.bean.CurriculumLogBean item);
    @androidx.annotation.Nullable
    public com.ralvozo.bean.CurriculumLogBean getItem() {
        return mItem;
    }

    @androidx.annotation.NonNull
    public final android.widget.TextView catalogTitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView catalogSubtitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView catalogCreateTime;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTime;
    /**
     * Passes the default component on to the deprecated four-argument inflate.
     */
    @NonNull
    public static ItemCatalogAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached; the caller attaches the root.
     */
    @NonNull
    public static ItemCatalogAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an existing view inflated from this layout.
     */
    @NonNull
    public static ItemCatalogAudioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCatalogAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Single inflation point for the fixed layout id; the result is typed by the type
        // argument.
        return androidx.databinding.ViewDataBinding.<ItemCatalogAudioBinding>inflateInternal(inflater, R.layout.item_catalog_audio, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemCatalogAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent, not attached.
        return androidx.databinding.ViewDataBinding.<ItemCatalogAudioBinding>inflateInternal(inflater, R.layout.item_catalog_audio, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ItemCatalogAudioBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from item_catalog_audio.
        return (ItemCatalogAudioBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.item_catalog_audio);
    }
}
