/*
 * Typed view holder for the fragment_curriculum layout, exposing a banner, refresh layout, two tab
 * texts with two companion views, and a ViewPager2 as public final fields. The protected
 * constructor receives ten views and keeps seven of them. A CurriculumListAdapter and a
 * CurriculumFragmentViewModel are the layout variables, with abstract setters and getters that
 * return the protected fields. Static inflate and bind overloads reach ViewDataBinding with the
 * default component or a given one.
 */
package com.ralvozo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCurriculumBinding extends ViewDataBinding {

        @NonNull
        public final View firstView;
        @NonNull
        public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
        @NonNull
        public final com.to.aboomy.pager2banner.Banner banner;
        @NonNull
        public final android.widget.TextView tvFirst;
        @NonNull
        public final android.widget.TextView tvSecond;
        @NonNull
        public final View secondView;
        @NonNull
        public final androidx.viewpager2.widget.ViewPager2 viewPager;
    // variables
    protected com.ralvozo.ui.main.curriculum.CurriculumListAdapter adapter;
    /**
     * Stays null until a concrete setViewModel assigns it; getViewModel returns it unchanged.
     */
    protected com.ralvozo.ui.main.curriculum.CurriculumFragmentViewModel viewModel;


    /**
     * appBar, titleText and tabIndicator are accepted but kept in no field, so code needing them
     * must find them through the root view.
     */
    protected FragmentCurriculumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar, com.to.aboomy.pager2banner.Banner banner
        , android.widget.TextView titleText, View firstView, View secondView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.appcompat.widget.LinearLayoutCompat tabIndicator, android.widget.TextView tvFirst, android.widget.TextView tvSecond
        , androidx.viewpager2.widget.ViewPager2 viewPager    ) {
        // The view parameters are matched by position, so the argument order must follow this
        // signature exactly.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstView = firstView;
        this.refreshLayout = refreshLayout;
        this.banner = banner;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.secondView = secondView;
        this.viewPager = viewPager;
    }

    /**
     * getAdapter reads only the protected field, so it returns null before any adapter is set.
     */
    public abstract void setAdapter(@Nullable com.ralvozo.ui.main.curriculum.CurriculumListAdapter adapter);
public com.ralvozo.ui.main.curriculum.CurriculumListAdapter getAdapter() {
    return adapter;
}

    public abstract void setViewModel(@Nullable com.ralvozo.ui.main.curriculum.CurriculumFragmentViewModel viewModel);
public com.ralvozo.ui.main.curriculum.CurriculumFragmentViewModel getViewModel() {
    return viewModel;
}
    @NonNull
    public static FragmentCurriculumBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCurriculumBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated fragment_curriculum views to root only when attachToRoot is true.
        // The cast throws ClassCastException if another binding type results.
        return (FragmentCurriculumBinding)ViewDataBinding.inflateInternal(inflater, uni.UNI1E9A11C.R.layout.fragment_curriculum, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCurriculumBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCurriculumBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must add the returned root view to a container
        // itself.
        return (FragmentCurriculumBinding)ViewDataBinding.inflateInternal(inflater, uni.UNI1E9A11C.R.layout.fragment_curriculum, null, false, component);
    }
    @NonNull
    public static FragmentCurriculumBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCurriculumBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Wraps views already inflated from fragment_curriculum instead of inflating new ones.
        return (FragmentCurriculumBinding)ViewDataBinding.<ViewDataBinding>bind(bindingComponent, view, uni.UNI1E9A11C.R.layout.fragment_curriculum);
    }

}
