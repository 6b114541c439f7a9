/*
 * Declares the views of the activity_main layout that callers can reach, plus a bindable
 * view-model slot whose setter is left to a subclass. The static bind and inflate overloads
 * without a component fill in DataBindingUtil's default component. They forward to the deprecated
 * overloads, which call into ViewDataBinding with R.layout.activity_main and cast the result to
 * this type.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.ui.main.MainViewModel;

import uni.UNI1E9A11C.R;

public abstract class MainActivityBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat tabHome;
    @NonNull
    public final LinearLayoutCompat tabCourse;
    @NonNull
    public final ImageView iconHome;
    @NonNull
    public final ImageView iconCourse;
    @NonNull
    public final ImageView iconMine;
    @NonNull
    public final TextView tabTitle;
    @NonNull
    public final ImageView iconSettings;
    @NonNull
    public final RelativeLayout contentContainer;
    @NonNull
    public final LinearLayoutCompat tabBar;
    /**
     * Subclasses assign this in setViewModel, and getViewModel returns it; it is null until set.
     */
    @Bindable
    protected MainViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; the views arrive
     * in the order the subclass reads them from its slot array.
     */
    protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayoutCompat tabHome, FrameLayout homeActivity, LinearLayoutCompat tabCourse
            , ImageView iconHome, ImageView iconCourse, ImageView iconMine
            , TextView tabTitle, ImageView iconSettings, RelativeLayout contentContainer
            , LinearLayoutCompat tabBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabHome = tabHome;
        this.tabCourse = tabCourse;
        this.iconHome = iconHome;
        this.iconCourse = iconCourse;
        this.iconMine = iconMine;
        this.tabTitle = tabTitle;
        this.iconSettings = iconSettings;
        this.contentContainer = contentContainer;
        this.tabBar = tabBar;
    }

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MainActivityBinding bind(@NonNull View view) {
        // Without a component argument, the default component set on DataBindingUtil is used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates activity_main with no parent and no attaching; if the layout's binding is
        // another type, the cast throws ClassCastException.
        return (MainActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    @Deprecated
    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (MainActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated against activity_main, instead of inflating a new
        // one.
        return (MainActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_main);
    }
}
