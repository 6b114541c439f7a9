/*
 * Holds typed references to the search screen's views, among them the search field, three tag flow
 * layouts, a result RecyclerView and tip texts, plus a SearchViewModel slot. Static factories
 * inflate or bind R.layout.activity_search through ViewDataBinding. The forms without a component
 * pass DataBindingUtil's default component on to the component-taking forms. A concrete subclass
 * implements setViewModel, and getViewModel returns whatever that setter stored.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.ralvozo.ui.search.SearchViewModel;

import uni.UNI1E9A11C.R;

public abstract class ActivitySearchBinding extends ViewDataBinding {
    public final TextView cancelTv;
    public final TagFlowLayout categoryFlowLayout;
    public final TextView clearTv;
    public final EditText searchEt;
    public final TagFlowLayout historyFlowLayout;
    public final RelativeLayout historyRl;
    public final TagFlowLayout hotFlowLayout;
    public final TextView noneTipTv;
    public final RecyclerView recyclerView;
    public final RelativeLayout rvRl;
    public final ScrollView searchSv;
    /**
     * Written only through the subclass's setViewModel, so it stays null until a view model is
     * set.
     */
    protected SearchViewModel mViewModel;

    /**
     * The views arrive already looked up from the inflated layout and are stored once in final
     * fields. _localFieldCount sizes the base class's table of observable listeners.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView cancelTv
            , TagFlowLayout categoryFlowLayout
            , TextView clearTv
            , EditText searchEt
            , TagFlowLayout historyFlowLayout
            , RelativeLayout historyRl
            , TagFlowLayout hotFlowLayout
            , TextView noneTipTv
            , RecyclerView recyclerView
            , RelativeLayout rvRl
            , ScrollView searchSv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelTv = cancelTv;
        this.categoryFlowLayout = categoryFlowLayout;
        this.clearTv = clearTv;
        this.searchEt = searchEt;
        this.historyFlowLayout = historyFlowLayout;
        this.historyRl = historyRl;
        this.hotFlowLayout = hotFlowLayout;
        this.noneTipTv = noneTipTv;
        this.recyclerView = recyclerView;
        this.rvRl = rvRl;
        this.searchSv = searchSv;
    }

    public abstract void setViewModel(SearchViewModel ViewModel);

    public SearchViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates under root using the default component; when attachToRoot is true, the new view is
     * added to root.
     */
    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes the binding the library creates for R.layout.activity_search is of this
        // type.
        return (ActivitySearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivitySearchBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent and false leave the view detached for the caller to place.
        return (ActivitySearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, null, false, component);
    }

    @Deprecated
    public static ActivitySearchBinding bind(View view, Object component) {
        // Wraps a view already inflated from R.layout.activity_search rather than creating one.
        return (ActivitySearchBinding) ViewDataBinding.bind(component, view, R.layout.activity_search);
    }
}
