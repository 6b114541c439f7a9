/*
 * Declares the view handles and bindable view model for the verification-code layout,
 * R.layout.activity_get_ver_code, plus static factories that inflate it or bind an existing view.
 * The concrete subclass supplies setViewModel and the binding logic; callers first create the
 * binding, then hand it a view model.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ralvozo.ui.login.GetVerCodeViewModel;

import uni.UNI1E9A11C.R;

public abstract class ActivityGetVerCodeBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Set by the subclass in setViewModel and returned by getViewModel; null until then.
     */
    @androidx.databinding.Bindable
    protected GetVerCodeViewModel mViewModel;

    /**
     * The tvVercode view is accepted as an argument, but the constructor keeps just codeEdit and
     * toolbar.
     */
    protected ActivityGetVerCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lwjfork.code.CodeEditText codeEdit, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView tvVercode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeEdit = codeEdit;
        this.toolbar = toolbar;
    }
    /**
     * Abstract so the subclass can store the model, mark its dirty bit and request a rebind.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable GetVerCodeViewModel viewModel);
    @androidx.annotation.Nullable
    public GetVerCodeViewModel getViewModel() {
        return mViewModel;
    }

    @androidx.annotation.NonNull
    public final com.lwjfork.code.CodeEditText codeEdit;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Forwards to the deprecated four-argument form with DataBindingUtil's default component.
     */
    @NonNull
    public static ActivityGetVerCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached from any parent; the caller attaches the root view.
     */
    @NonNull
    public static ActivityGetVerCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGetVerCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityGetVerCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end here, inflating the fixed layout id and returning its binding.
        return androidx.databinding.ViewDataBinding.<ActivityGetVerCodeBinding>inflateInternal(inflater, R.layout.activity_get_ver_code, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityGetVerCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityGetVerCodeBinding>inflateInternal(inflater, R.layout.activity_get_ver_code, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ActivityGetVerCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from this same layout.
        return (ActivityGetVerCodeBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.activity_get_ver_code);
    }
}
