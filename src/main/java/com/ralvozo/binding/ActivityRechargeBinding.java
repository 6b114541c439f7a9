/*
 * Typed view holder for the activity_recharge layout. Its title text, toolbar and
 * NoScrollRecyclerView are public final fields, set once by the protected constructor. Factory
 * methods either inflate the layout or attach to an existing view through ViewDataBinding, and
 * each plain overload forwards the default binding component to a deprecated overload. A
 * PriceItemPresenter and a RechargeViewModel are the layout variables; their setters are abstract
 * and their getters return the protected fields.
 */
package com.ralvozo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRechargeBinding extends ViewDataBinding {

        @NonNull
        public final com.ralvozo.widget.NoScrollRecyclerView recyclerView;
        @NonNull
        public final androidx.appcompat.widget.Toolbar toolbar;
        @NonNull
        public final androidx.appcompat.widget.AppCompatTextView titleText;
    // variables
    protected com.ralvozo.ui.pay.PriceItemPresenter adapter;
    protected com.ralvozo.ui.pay.RechargeViewModel viewModel;


    /**
     * Views are matched by position in the order titleText, recyclerView, toolbar, so a subclass
     * must pass them in that order for each field to get its view.
     */
    protected ActivityRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText, com.ralvozo.widget.NoScrollRecyclerView recyclerView
        , androidx.appcompat.widget.Toolbar toolbar    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * getAdapter only reads the protected field, so it returns null until a concrete setter stores
     * a presenter.
     */
    public abstract void setAdapter(@Nullable com.ralvozo.ui.pay.PriceItemPresenter adapter);
public com.ralvozo.ui.pay.PriceItemPresenter getAdapter() {
    return adapter;
}

    public abstract void setViewModel(@Nullable com.ralvozo.ui.pay.RechargeViewModel viewModel);
public com.ralvozo.ui.pay.RechargeViewModel getViewModel() {
    return viewModel;
}
    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so the result matches what the deprecated
        // overload gives when called with that same component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRechargeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_recharge and attaches it to root only when attachToRoot is true; with
        // a null root nothing is attached.
        return (ActivityRechargeBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, uni.UNI1E9A11C.R.layout.activity_recharge, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRechargeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflating with no parent and false leaves the returned root view detached.
        return (ActivityRechargeBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, uni.UNI1E9A11C.R.layout.activity_recharge, null, false, component);
    }
    @NonNull
    public static ActivityRechargeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRechargeBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from activity_recharge; the cast throws ClassCastException
        // if another binding type comes back.
        return (ActivityRechargeBinding)ViewDataBinding.<ViewDataBinding>bind(bindingComponent, view, uni.UNI1E9A11C.R.layout.activity_recharge);
    }

}
