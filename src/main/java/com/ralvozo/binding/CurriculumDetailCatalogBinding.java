/*
 * Abstract data-binding type for the fragment_curriculum_detail_catalog layout. It exposes the
 * recycler view, action button, container and empty-state image, and carries a
 * CurriculumCatalogAdapter and a CurriculumDetailCatalogFragmentViewModel as variables.
 * ViewDataBinding creates the concrete subclass through the static inflate and bind factories.
 * These factories differ only in whether a parent is given and whether the binding component is
 * passed or taken from DataBindingUtil's default. Variables flow in through the abstract setters
 * and back out through the getters, which return the protected fields.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralvozo.ui.curriculum.detail_catalog.CurriculumCatalogAdapter;
import com.ralvozo.ui.curriculum.detail_catalog.CurriculumDetailCatalogFragmentViewModel;

import uni.UNI1E9A11C.R;

public abstract class CurriculumDetailCatalogBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final AppCompatButton actionButton;
    public final LinearLayoutCompat container;
    public final ImageView emptyImage;
    /**
     * Null until the subclass setters run; the getters never create or fetch a value.
     */
    protected CurriculumCatalogAdapter mAdapter;
    protected CurriculumDetailCatalogFragmentViewModel mViewModel;

    /**
     * Called by the concrete subclass with views already resolved from the layout;
     * _localFieldCount tells ViewDataBinding how many observable fields it must track.
     */
    protected CurriculumDetailCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , AppCompatButton actionButton
            , LinearLayoutCompat container
            , SmartRefreshLayout refreshLayout
            , ImageView emptyImage
            , LinearLayout emptyLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.container = container;
        this.emptyImage = emptyImage;
    }

    public abstract void setAdapter(@Nullable CurriculumCatalogAdapter Adapter);

    @Nullable
    public CurriculumCatalogAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setViewModel(@Nullable CurriculumDetailCatalogFragmentViewModel ViewModel);

    @Nullable
    public CurriculumDetailCatalogFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CurriculumDetailCatalogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component; passing attachToRoot true adds the inflated view to root
        // before it is returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CurriculumDetailCatalogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CurriculumDetailCatalogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_curriculum_detail_catalog, root, attachToRoot, component);
    }

    @NonNull
    public static CurriculumDetailCatalogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CurriculumDetailCatalogBinding inflate(LayoutInflater inflater, Object component) {
        return (CurriculumDetailCatalogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_curriculum_detail_catalog, null, false, component);
    }

    @Nullable
    public static CurriculumDetailCatalogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CurriculumDetailCatalogBinding bind(View view, Object component) {
        // Attaches this binding to a view already inflated from fragment_curriculum_detail_catalog
        // instead of inflating a new one.
        return (CurriculumDetailCatalogBinding) ViewDataBinding.bind(component, view, R.layout.fragment_curriculum_detail_catalog);
    }

}
