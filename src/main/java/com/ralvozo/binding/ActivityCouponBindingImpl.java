/*
 * Connects the coupon-list layout to a CouponListViewModel and a CouponAdapter through a bit set
 * of dirty flags. Setters and observable callbacks set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits and redraws only the parts they affect. The
 * view model's coupons list and netError flag are watched through listener slots 0 and 1, so
 * changes inside them trigger rebinding without the view model being set again. The RecyclerView
 * gets its adapter from the coupons list, the item binding and the adapter, while netError decides
 * whether unuseCouponLayout is shown.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralvozo.bean.CouponBean;
import com.ralvozo.ui.coupon.CouponAdapter;
import com.ralvozo.ui.coupon.CouponListViewModel;

import uni.UNI1E9A11C.R;

public class ActivityCouponBindingImpl extends ActivityCouponBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their index in the 7-entry bindings array built by mapBindings. Indexes 0
     * to 2 belong to views found through their binding tags, which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.reload_btn, 4);
        sViewsWithIds.put(R.id.unuse_coupon_tv, 5);
        sViewsWithIds.put(R.id.smart_refresh, 6);
    }

    /**
     * Bits: 0x1 coupons list changed, 0x2 netError changed, 0x4 adapter set, 0x8 view model set,
     * 0x10 full refresh. Starting at -1 keeps every bit set until invalidateAll narrows it to
     * 0x10.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayoutCompat mboundView0;

    public ActivityCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable listener slots: slot 0 for the coupons list and slot 1 for
        // netError.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[2]
                , (AppCompatButton) bindings[4]
                , (LinearLayoutCompat) bindings[1]
                , (SmartRefreshLayout) bindings[6]
                , (Toolbar) bindings[3]
                , (TextView) bindings[5]);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.unuseCouponLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x10 is set, yet every mask in executeBindings includes it, so a full refresh
            // redoes the list, the visibility and the layout manager setup.
            mDirtyFlags = 0x10L;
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
        // Ids 2 and 3 are the adapter and view model variables; any other id returns false so the
        // caller knows this layout has no such variable.
        if (2 == variableId) {
            setAdapter((CouponAdapter) variable);
        } else if (3 == variableId) {
            setViewModel((CouponListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(CouponAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CouponListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<CouponBean>) object, fieldId);
            case 1 :
                return onChangeViewModelNetError((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<CouponBean> ViewModelObservableList, int fieldId) {
        // Only fieldId 0 marks the coupons bit; any other id is ignored and reported as no change.
        // onChangeViewModelNetError below follows the same rule for bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNetError(ObservableBoolean ViewModelNetError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving while views are updated sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponAdapter adapter = mAdapter;
        CouponListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList<CouponBean> viewModelObservableList = null;
        ObservableBoolean viewModelNetError = null;
        int viewModelNetErrorViewVISIBLEViewGONE = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding<CouponBean> viewModelItemBinding = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x1d combines list changed, adapter set, view model set and full refresh, the inputs
            // of the RecyclerView adapter; a netError-only change (0x2) skips this block.
            if ((dirtyFlags & 0x1dL) != 0) {
                // read viewModel
                if (viewModel != null) {
                    // read viewModel.coupons
                    viewModelObservableList = viewModel.coupons;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // Moves listener slot 0 onto the current list, or drops it when the view model or
                // its list is null, so later edits to the list reach onFieldChange.
                updateRegistration(0, viewModelObservableList);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                // read viewModel
                if (viewModel != null) {
                    // read viewModel.netError
                    viewModelNetError = viewModel.netError;
                }
                updateRegistration(1, viewModelNetError);

                // A missing view model or netError counts as no error, so the layout is hidden.
                // Example: setViewModel sets 0x8, which meets both 0x1d and 0x1a, so the list and
                // the visibility are rebound but the layout manager is not.
                boolean viewModelNetErrorGet = viewModelNetError != null ? viewModelNetError.get() : false;
                // These bits go only into the local copy, never back into mDirtyFlags.
                dirtyFlags |= viewModelNetErrorGet ? 0x40L : 0x20L;
                // the layout is only shown while there is a network error
                viewModelNetErrorViewVISIBLEViewGONE = viewModelNetErrorGet ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.unuseCouponLayout.setVisibility(viewModelNetErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full refresh, so the linear layout manager is set once per
            // invalidateAll rather than on each data change.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelObservableList, adapter, null, null, null);
        }
    }
}
