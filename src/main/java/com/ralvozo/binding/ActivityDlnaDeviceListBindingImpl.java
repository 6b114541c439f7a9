/*
 * Finds the toolbar, recycler view and web view of the device list layout by id and hands them to
 * the base class. It keeps dirty flags like the other bindings, but the view model is only stored.
 * setViewModel neither sets a flag nor requests a rebind, and executeBindings just clears the
 * flags. As a result, invalidateAll and the constructor's first pass only settle the pending
 * state.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uni.UNI1E9A11C.R;

public class ActivityDlnaDeviceListBindingImpl extends ActivityDlnaDeviceListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 3 of the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.web_view, 3);
    }

    private final LinearLayoutCompat rootView;

    public ActivityDlnaDeviceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 4 is the array size: the root plus the three id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ActivityDlnaDeviceListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base constructor expects recycler view, toolbar and web view in that order, which
        // are slots 2, 1 and 3; the casts must follow that order.
        super(bindingComponent, view, 0
            , (com.ralvozo.widget.NoScrollRecyclerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.webkit.WebView) bindings[3]
            );
        this.rootView = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves a bit set, so hasPendingBindings stays true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the viewModel variable id; any other id returns false.
        if (3 == variableId) {
            setViewModel((com.ralvozo.dlna.DLNADeviceListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralvozo.dlna.DLNADeviceListViewModel ViewModel) {
        // No dirty bit is set and no rebind is scheduled; getViewModel still returns this value.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is read from the model, so clearing the flags is all it takes to end the
            // pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
