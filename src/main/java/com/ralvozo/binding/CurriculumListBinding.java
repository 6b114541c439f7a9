/*
 * Binds a course list screen to a CurriculumListFragmentViewModel and a CurriculumListAdapter. The
 * RecyclerView gets a linear layout manager on a full rebind, and its adapter is bound with the
 * view model's itemBinding and items. The empty layout stays visible only while netError is true.
 * The two setters, and listeners on the items list and on netError, each set their own bit in
 * dirtyFlags and request a rebind. executeBindings takes those bits under the lock and updates
 * only the views each bit reaches, so with no view model the list gets null items and the empty
 * layout is hidden.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;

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

public class CurriculumListBinding extends CurriculumListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable

    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Only the reload button is found by id, at slot 3. Slots 0 to 2 (the refresh layout root,
        // the empty layout and the recycler view) come from the layout's binding tags, giving four
        // slots in all.
        viewsWithIds.put(R.id.reload_btn, 3);

    }
    private long dirtyFlags = -1;

    public CurriculumListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private CurriculumListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observables tracked: the items list as local field 0 and netError as
        // local field 1.
        super(bindingComponent, root, 2,
                (androidx.recyclerview.widget.RecyclerView) bindings[2],
                (androidx.appcompat.widget.AppCompatButton) bindings[3],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[1],
                (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
        );
        this.recyclerView.setTag(null);
        this.emptyLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            // A change to the registered items list sets 0x1, which reruns the adapter binding but
            // leaves the empty layout alone.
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
            // A change to netError sets 0x2, which only recomputes the empty layout's visibility.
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
            // 0x10 alone reaches every branch, including the layout manager setup that no other
            // bit triggers.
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
        // Id 2 is the adapter and id 3 the view model. Each value is cast, so a value of the wrong
        // type throws. Any other id returns false.
        if (2 == variableId) {
            setAdapter((com.ralvozo.ui.main.curriculum.CurriculumListAdapter) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.ralvozo.ui.main.curriculum.CurriculumListFragmentViewModel) variable);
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
            // 0x4 reaches only the adapter branch, because the adapter has no effect on the empty
            // layout.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ralvozo.ui.main.curriculum.CurriculumListFragmentViewModel viewModel) {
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
        synchronized (this) {
            // The bits are taken and cleared atomically, so changes flagged during this pass
            // schedule another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.ralvozo.ui.main.curriculum.CurriculumListAdapter Adapter = adapter;
        ItemBinding viewModelItemBinding = null;
        ObservableList viewModelObservableList = null;
        com.ralvozo.ui.main.curriculum.CurriculumListFragmentViewModel viewModel = this.viewModel;
        // 0 equals View.VISIBLE and is kept only while netError reads true.
        int vEmptyVisibility = 0;
        androidx.databinding.ObservableBoolean viewModelNetError = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1d covers the list, adapter, view model and full-rebind bits. A netError change
            // alone (0x2) does not rebind the list.
            if ((dirtyFlags & 0x1dL) != 0) {
                if (viewModel != null) {
                    viewModelObservableList = viewModel.items;
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // Moves the list listener to the current items. With a null view model the
                // listener is dropped and the adapter gets a null list.
                updateRegistration(0, viewModelObservableList);
            }
            // 0x1a covers netError, view model and full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelNetError = viewModel.netError;
                }
                updateRegistration(1, viewModelNetError);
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
        if ((dirtyFlags & 0x10L) != 0) {
            // Only the full-rebind bit sets the layout manager, so it is installed after
            // construction or invalidateAll rather than on each data change.
            ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // The item binding, items and adapter are passed together, so a change to any one of
            // them reruns this call with all three.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelObservableList, Adapter, null, null, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.emptyLayout.setVisibility(vEmptyVisibility);
        }
    }
}
