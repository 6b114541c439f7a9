/*
 * Keeps the hint of the search field in step with the hint observable of a SearchViewModel.
 * setViewModel and changes to that observable set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits, re-registers the listener on the current hint
 * field and copies its value into searchEt. Only one listener slot is used: slot 0, for the hint
 * field.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.ralvozo.ui.search.SearchViewModel;

import uni.UNI1E9A11C.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view with an id its index in the 12-entry bindings array. Index 0 (the root) and
     * index 1 (searchEt) are found by binding tags instead, which the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel_tv, 2);
        sViewsWithIds.put(R.id.search_sv, 3);
        sViewsWithIds.put(R.id.history_rl, 4);
        sViewsWithIds.put(R.id.clear_tv, 5);
        sViewsWithIds.put(R.id.history_flowlayout, 6);
        sViewsWithIds.put(R.id.category_flowlayout, 7);
        sViewsWithIds.put(R.id.hot_flowlayout, 8);
        sViewsWithIds.put(R.id.rv_rl, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.none_tip_tv, 11);
    }

    /**
     * Bits: 0x1 hint value changed, 0x2 view model set, 0x4 full refresh. Starting at -1 keeps all
     * bits set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayoutCompat mboundView0;

    public ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (TagFlowLayout) bindings[7]
                , (TextView) bindings[5]
                , (EditText) bindings[1]
                , (TagFlowLayout) bindings[6]
                , (RelativeLayout) bindings[4]
                , (TagFlowLayout) bindings[8]
                , (TextView) bindings[11]
                , (RecyclerView) bindings[10]
                , (RelativeLayout) bindings[9]
                , (ScrollView) bindings[3]);
        this.searchEt.setTag(null);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-refresh bit is set; the 0x7 mask in executeBindings includes it, so
            // the hint is rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 3 is the view model's variable id; any other id is refused with false.
        if (3 == variableId) {
            setViewModel((SearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchHint((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchHint(ObservableField<java.lang.String> ViewModelSearchHint, int fieldId) {
        // Only fieldId 0 marks the hint dirty; other ids are reported as no change.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change during the pass sets new bits and
            // schedules another rebind.
            mDirtyFlags = 0;
        }
        SearchViewModel viewModel = mViewModel;
        ObservableField<java.lang.String> viewModelSearchHint = null;
        java.lang.String viewModelSearchHintGet = null;

        // 0x7 covers all three bits, so any pending change re-reads the hint.
        if ((dirtyFlags & 0x7L) != 0) {

            // read viewModel
            if (viewModel != null) {
                // read viewModel.hint
                viewModelSearchHint = viewModel.hint;
            }
            // Points listener slot 0 at the current hint field, or clears it when there is none,
            // so later set calls on that field reach onFieldChange.
            updateRegistration(0, viewModelSearchHint);

            if (viewModelSearchHint != null) {
                // read viewModel.hint.get()
                viewModelSearchHintGet = viewModelSearchHint.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or no hint field, the hint is set to null, clearing any earlier
            // hint.
            this.searchEt.setHint(viewModelSearchHintGet);
        }
    }
}
