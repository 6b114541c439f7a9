/*
 * Declares the agreement check box of the activity_welcome layout and a bindable WelcomeViewModel
 * slot whose setter a subclass supplies. The bind and inflate overloads without a component use
 * DataBindingUtil's default one. They pass through to the deprecated overloads, which create or
 * attach the binding for R.layout.activity_welcome and cast it to this type.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.ui.welcome.WelcomeViewModel;

import uni.UNI1E9A11C.R;

public abstract class WelcomeActivityBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox agreementCheckBox;
    /**
     * Written by the subclass's setViewModel and returned by getViewModel; it is null until set.
     */
    @Bindable
    protected WelcomeViewModel mViewModel;

    protected WelcomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CheckBox agreementCheckBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementCheckBox = agreementCheckBox;
    }

    public abstract void setViewModel(@Nullable WelcomeViewModel viewModel);

    @Nullable
    public WelcomeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static WelcomeActivityBinding bind(@NonNull View view) {
        // Without a component argument, the default component set on DataBindingUtil is used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WelcomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WelcomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WelcomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching; a layout bound to a different type fails the
        // cast with ClassCastException.
        return (WelcomeActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
    }

    @Deprecated
    @NonNull
    public static WelcomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (WelcomeActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_welcome, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static WelcomeActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view already inflated from activity_welcome, instead of inflating a new
        // one.
        return (WelcomeActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_welcome);
    }
}
