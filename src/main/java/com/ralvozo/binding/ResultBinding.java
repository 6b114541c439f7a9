/*
 * Abstract data-binding type for the activity_result screen. It exposes the confirm button, result
 * image and toolbar, and carries one ResultViewModel variable. Static inflate and bind factories
 * hand the layout id to ViewDataBinding, which builds the concrete subclass. The screen supplies
 * the view model through setViewModel, which that subclass implements, and getViewModel reads back
 * the protected field. Overloads without a component fall back to DataBindingUtil's default.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.ui.common.ResultViewModel;

import uni.UNI1E9A11C.R;

public abstract class ResultBinding extends ViewDataBinding {

    public final AppCompatButton confirmButton;
    public final ImageView resultImage;
    public final Toolbar toolbar;
    /**
     * Null until the implementation of setViewModel stores it.
     */
    protected ResultViewModel mViewModel;

    /**
     * Called by the concrete subclass with views already resolved from the layout;
     * _localFieldCount tells ViewDataBinding how many observable fields it tracks.
     */
    protected ResultBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatButton confirmButton
            , ImageView resultImage
            , LinearLayoutCompat resultTipLayout
            , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.resultImage = resultImage;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable ResultViewModel ViewModel);

    @Nullable
    public ResultViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_result, root, attachToRoot, component);
    }

    @NonNull
    public static ResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResultBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent, so the caller attaches the returned root itself.
        return (ResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_result, null, false, component);
    }

    @Nullable
    public static ResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResultBinding bind(View view, Object component) {
        // Wraps a view already inflated from activity_result instead of inflating a new one.
        return (ResultBinding) ViewDataBinding.bind(component, view, R.layout.activity_result);
    }

}
