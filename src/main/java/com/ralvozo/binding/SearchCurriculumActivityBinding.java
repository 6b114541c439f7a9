/*
 * Abstract binding for the curriculum search screen. It holds final references to the search
 * title, input field, results RecyclerView, search button, empty-state layout and refresh layout,
 * and carries a CurriculumListAdapter and a SearchCurriculumViewModel whose setters a subclass
 * implements. Static bind and inflate methods build it from R.layout.activity_search_curriculum.
 * It uses the same adapter type as the curriculum list fragment binding.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralvozo.ui.main.curriculum.CurriculumListAdapter;
import com.ralvozo.ui.search.SearchCurriculumViewModel;

import uni.UNI1E9A11C.R;

public abstract class SearchCurriculumActivityBinding extends ViewDataBinding  {

    @NonNull
    public final TextView searchTitle;
    /**
     * The EditText where the query is typed; this binding only keeps a reference to it, and
     * reading the text is left to the view model or the screen.
     */
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatButton searchButton;
    @NonNull
    public final LinearLayoutCompat emptyLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Both variables are null until their abstract setters are called, and getAdapter and
     * getViewModel return whatever was stored there.
     */
    @Nullable
    protected CurriculumListAdapter adapter;
    @Nullable
    protected SearchCurriculumViewModel viewModel;

    protected SearchCurriculumActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView searchTitle
        , EditText searchInput
        , RecyclerView recyclerView
        , AppCompatButton searchButton
        , LinearLayoutCompat emptyLayout
        , SmartRefreshLayout refreshLayout
    ) {
        // The super call sets up the root and the local field count before the six view fields are
        // assigned once.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchTitle = searchTitle;
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
        this.searchButton = searchButton;
        this.emptyLayout = emptyLayout;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Left abstract so that the concrete binding controls how the adapter reaches recyclerView and
     * how the change is signalled.
     */
    public abstract void setAdapter(@Nullable CurriculumListAdapter Adapter);

    @Nullable
    public CurriculumListAdapter getAdapter() {
        return adapter;
    }

    public abstract void setViewModel(@Nullable SearchCurriculumViewModel ViewModel);

    @Nullable
    public SearchCurriculumViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static SearchCurriculumActivityBinding bind(@NonNull View view) {
        // Uses the default component from DataBindingUtil, which is what setDefaultComponent last
        // installed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchCurriculumActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchCurriculumActivityBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Binds a view inflated from activity_search_curriculum and casts the returned binding to
        // this type.
        return (SearchCurriculumActivityBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_search_curriculum);
    }

    @NonNull
    @Deprecated
    public static SearchCurriculumActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the parent only provides layout parameters; with true the new
        // view is also added to it.
        return (SearchCurriculumActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_curriculum, root, attachToRoot, component);
    }

    @NonNull
    public static SearchCurriculumActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchCurriculumActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent, so the caller has to place the root view itself.
        return (SearchCurriculumActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_curriculum, null, false, component);
    }

}
