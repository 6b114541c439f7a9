/*
 * Binds a course search screen to a SearchCurriculumViewModel and a CurriculumListAdapter. The
 * results RecyclerView gets a linear layout manager on a full rebind, and its adapter is bound
 * with the view model's itemBinding and items. The empty layout stays visible only while netError
 * is true. The cancel text, keyword field, refresh layout and reload button are only passed to the
 * superclass and receive no bound values. The two setters, and listeners on items and netError,
 * set the bits in dirtyFlags, and executeBindings applies only the parts each bit reaches.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import uni.UNI1E9A11C.R;

public class SearchCurriculumBinding extends SearchCurriculumActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable

    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // These four views are found by id at slots 3 to 6. Slots 0 to 2 (the root, the empty
        // layout and the recycler view) come from binding tags, giving seven slots in all.
        viewsWithIds.put(R.id.cancel_tv, 4);
        viewsWithIds.put(R.id.et_keyword, 3);
        viewsWithIds.put(R.id.smart_refresh, 5);
        viewsWithIds.put(R.id.reload_btn, 6);

    }
    /**
     * The root LinearLayout is kept only so its tag can be cleared. No binding writes to it.
     */
    private final LinearLayout mboundView0;
    /**
     * -1 keeps the binding pending until the first executeBindings. The constructor's
     * invalidateAll then sets it to 0x10.
     */
    private long dirtyFlags = -1;

    public SearchCurriculumBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    private SearchCurriculumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observables are tracked: items as local field 0 and netError as local field 1.
        super(bindingComponent, root, 2,
                (android.widget.TextView) bindings[4],
                (android.widget.EditText) bindings[3],
                (androidx.recyclerview.widget.RecyclerView) bindings[2],
                (androidx.appcompat.widget.AppCompatButton) bindings[6],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[1],
                (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local ids match the updateRegistration calls in executeBindings: 0 for items and 1
        // for netError.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.ralvozo.bean.CurriculumBean>) object, fieldId);
            case 1:
                return onChangeViewModelNetError((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.ralvozo.bean.CurriculumBean> viewModelObservableList, int fieldId) {
        switch (fieldId) {
            // A change to the results list sets 0x1, which rebinds the adapter but leaves the
            // empty layout alone.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelNetError(androidx.databinding.ObservableBoolean viewModelNetError, int fieldId) {
        switch (fieldId) {
            // A netError change sets 0x2, which only recomputes the empty layout.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the only bit that installs the layout manager, and it also reaches every
            // other branch.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 takes the adapter and id 3 the view model. Both casts throw on a value of the wrong
        // type, and any other id returns false.
        if (2 == variableId) {
            setAdapter((com.ralvozo.ui.main.curriculum.CurriculumListAdapter) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.ralvozo.ui.search.SearchCurriculumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.ralvozo.ui.main.curriculum.CurriculumListAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            // 0x4 reaches only the adapter branch.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ralvozo.ui.search.SearchCurriculumViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 reaches both branches, because items, itemBinding and netError are all read from
            // the view model.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // Dirty bits: 0x1 list changed, 0x2 net error changed, 0x4 adapter, 0x8 view model, 0x10 full rebind.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so changes flagged during the writes
        // trigger a new pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.ralvozo.ui.main.curriculum.CurriculumListAdapter Adapter = adapter;
        ItemBinding viewModelItemBinding = null;
        ObservableList viewModelObservableList = null;
        com.ralvozo.ui.search.SearchCurriculumViewModel viewModel = this.viewModel;
        int vEmptyVisibility = 0;
        androidx.databinding.ObservableBoolean viewModelNetError = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1d excludes 0x2, so a netError change alone skips rebinding the results list.
            if ((dirtyFlags & 0x1dL) != 0) {
                if (viewModel != null) {
                    viewModelObservableList = viewModel.items;
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // Moves the list listener to the current items. With a null view model the
                // listener is dropped and the adapter later gets a null list.
                updateRegistration(0, viewModelObservableList);
            }
            // 0x1a covers netError, view model and full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelNetError = viewModel.netError;
                }
                updateRegistration(1, viewModelNetError);
                // For example, netError true keeps vEmptyVisibility at 0 (VISIBLE). False, or a
                // missing view model, gives GONE.
                boolean viewModelNetErrorGet = false;
                if (viewModelNetError != null) {
                    viewModelNetErrorGet = viewModelNetError.get();
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelNetErrorGet) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // The empty/error layout is only shown while a network error is flagged.
                if (!viewModelNetErrorGet) {
                    vEmptyVisibility = View.GONE;
                }
            }
        }
        // Runs only after construction or invalidateAll, so setting a new adapter or view model
        // keeps the existing layout manager.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // The item binding, items and adapter are passed together, so any one of them changing
            // reruns this call with all three.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelObservableList, Adapter, null, null, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.emptyLayout.setVisibility(vEmptyVisibility);
        }
    }
}
