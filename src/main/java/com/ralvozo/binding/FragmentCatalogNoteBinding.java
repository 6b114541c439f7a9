/*
 * Wraps the fragment_catalog_note layout, whose only exposed view is a CustomActionWebView, and
 * declares no data variables. Every static inflate and bind method delegates to ViewDataBinding
 * with that layout id. The short forms supply DataBindingUtil's default component, and the
 * deprecated forms take one explicitly.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shuyu.action.web.CustomActionWebView;

import uni.UNI1E9A11C.R;

public abstract class FragmentCatalogNoteBinding extends ViewDataBinding {

    @NonNull
    public final CustomActionWebView webView;

    /**
     * The single view is stored once in a final field. localFieldCount goes straight to the base
     * class.
     */
    protected FragmentCatalogNoteBinding(Object bindingComponent, View root, int localFieldCount
        , CustomActionWebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    @NonNull
    public static FragmentCatalogNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCatalogNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCatalogNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached, with a null parent and attachToRoot false.
        return (FragmentCatalogNoteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_catalog_note, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentCatalogNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout params; with true, the inflated view
        // is also added to it.
        return (FragmentCatalogNoteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_catalog_note, root, attachToRoot, bindingComponent);

    }
    public static FragmentCatalogNoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());

    }
    @Deprecated
    public static FragmentCatalogNoteBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast succeeds only when the view was inflated from fragment_catalog_note.
        return (FragmentCatalogNoteBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_catalog_note);
    }
}
