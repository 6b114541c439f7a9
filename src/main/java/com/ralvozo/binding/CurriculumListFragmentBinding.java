/*
 * Abstract binding for the curriculum list fragment, holding its RecyclerView, action button,
 * empty-state layout and refresh layout. It carries two bindable variables, a
 * CurriculumListAdapter and a CurriculumListFragmentViewModel; a subclass implements their
 * setters, while the getters here return the stored fields. Static bind and inflate methods create
 * it from R.layout.fragment_curriculum_list, and the overloads without a component delegate using
 * DataBindingUtil's default component.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralvozo.ui.main.curriculum.CurriculumListAdapter;
import com.ralvozo.ui.main.curriculum.CurriculumListFragmentViewModel;

import uni.UNI1E9A11C.R;

public abstract class CurriculumListFragmentBinding extends ViewDataBinding  {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final LinearLayoutCompat emptyLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * The adapter and the view model are separate variables, so setting one leaves the other
     * unchanged; both read as null until a setter is called.
     */
    @Nullable
    protected CurriculumListAdapter adapter;
    @Nullable
    protected CurriculumListFragmentViewModel viewModel;

    protected CurriculumListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , AppCompatButton actionButton
        , LinearLayoutCompat emptyLayout
        , SmartRefreshLayout refreshLayout
    ) {
        // The ViewDataBinding constructor runs before the four view fields are assigned, as Java
        // requires for a super call.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.emptyLayout = emptyLayout;
        this.refreshLayout = refreshLayout;
    }

    /**
     * An abstract setter, so each concrete binding decides how a new adapter reaches the
     * RecyclerView.
     */
    public abstract void setAdapter(@Nullable CurriculumListAdapter Adapter);

    @Nullable
    public CurriculumListAdapter getAdapter() {
        return adapter;
    }

    public abstract void setViewModel(@Nullable CurriculumListFragmentViewModel ViewModel);

    @Nullable
    public CurriculumListFragmentViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static CurriculumListFragmentBinding bind(@NonNull View view) {
        // Delegates with the default component so that plain callers and component-aware callers
        // share one code path.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CurriculumListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CurriculumListFragmentBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Casts whatever binding ViewDataBinding.bind returns for fragment_curriculum_list to this
        // type.
        return (CurriculumListFragmentBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_curriculum_list);
    }

    @NonNull
    @Deprecated
    public static CurriculumListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false the parent only supplies layout parameters and the inflated
        // view is not added to it.
        return (CurriculumListFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_curriculum_list, root, attachToRoot, component);
    }

    @NonNull
    public static CurriculumListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CurriculumListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root has default layout parameters until the caller
        // attaches it.
        return (CurriculumListFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_curriculum_list, null, false, component);
    }

}
