/*
 * Binding for R.layout.lay_list_empty_foot, a layout with no variables and no view handles, so the
 * class only offers static factories that inflate the layout or bind an existing view of it.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import uni.UNI1E9A11C.R;

public abstract class LayListEmptyFootBinding extends androidx.databinding.ViewDataBinding {

    /**
     * There is nothing to store; the arguments go straight to the base class.
     */
    protected LayListEmptyFootBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Forwards with the default component to the four-argument inflate.
     */
    @NonNull
    public static LayListEmptyFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached from any parent.
     */
    @NonNull
    public static LayListEmptyFootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an existing view of this layout with the default component.
     */
    @NonNull
    public static LayListEmptyFootBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayListEmptyFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation happens here with the fixed layout id.
        return androidx.databinding.ViewDataBinding.<LayListEmptyFootBinding>inflateInternal(inflater, R.layout.lay_list_empty_foot, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static LayListEmptyFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<LayListEmptyFootBinding>inflateInternal(inflater, R.layout.lay_list_empty_foot, null, false, component);
    }
    @Deprecated
    @NonNull
    public static LayListEmptyFootBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from lay_list_empty_foot.
        return (LayListEmptyFootBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.lay_list_empty_foot);
    }
}
