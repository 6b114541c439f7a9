/*
 * Binds the curriculum catalog layout to a CurriculumDetailCatalogFragmentViewModel and a
 * CurriculumCatalogAdapter through a mark-then-rebind cycle: setters and observable callbacks OR
 * bits into mDirtyFlags under the instance lock and request a rebind, and executeBindings takes
 * and clears those bits, re-reads only the affected view-model fields and applies them to the
 * views. Seven observables are registered under local slots 0–6, so their changes return through
 * onFieldChange. Besides the log list, error image and button, and container visibility, the
 * sortOrder value picks the icon shown on emptyImage, which is also given the view model's
 * sortCommand as its click command.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uni.UNI1E9A11C.R;

/**
 * The six views passed to the CurriculumDetailCatalogBinding constructor are exposed there; the
 * root, the error image and the description text are held here.
 */
public class CurriculumCatalogBindingImpl extends CurriculumDetailCatalogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // title_ll takes slot 7 and smart_refresh slot 8, the top of the 9 slots mapBindings
        // fills; the private constructor casts bindings[7] and bindings[8], so the indices must
        // agree.
        sViewsWithIds.put(R.id.title_ll, 7);
        sViewsWithIds.put(R.id.smart_refresh, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;

    public CurriculumCatalogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 covers slots 0–8, where 8 is the highest index used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CurriculumCatalogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable slots, matching cases 0–6 in onFieldChange and
        // the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 7
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags on bound views are cleared once mapBindings has located them.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        this.actionButton.setTag(null);
        this.container.setTag(null);
        this.emptyImage.setTag(null);
        // setRootTag stores the binding on the root view, and invalidateAll queues the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x200 is set, but every branch mask in executeBindings (0x301, 0x390,
                // 0x302, 0x304, 0x308, 0x300, 0x320, 0x340, 0x200) includes it, so every view is
                // refreshed; the layout-manager branch tests 0x200 alone.
                mDirtyFlags = 0x200L;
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
        if (2 == variableId) {
            setAdapter((com.ralvozo.ui.curriculum.detail_catalog.CurriculumCatalogAdapter) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.ralvozo.ui.curriculum.detail_catalog.CurriculumDetailCatalogFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.ralvozo.ui.curriculum.detail_catalog.CurriculumCatalogAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x80 appears only in mask 0x390, so a new adapter re-runs only the RecyclerView
            // adapter setup.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ralvozo.ui.curriculum.detail_catalog.CurriculumDetailCatalogFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 appears in every per-field mask, so a new or null view model makes the
            // next pass re-read and re-register every field and command.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // fieldId 0 means the observed value itself changed
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the slots used by updateRegistration in executeBindings and must stay
        // in step with them; true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNetError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelLogDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHideBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSort((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList) object, fieldId);
            case 5 :
                return onChangeViewModelErrorBtnText((androidx.databinding.ObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelErrorIvRes((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNetError(androidx.databinding.ObservableBoolean ViewModelNetError, int fieldId) {
        // Only fieldId 0, a whole-value change, marks a bit; the handlers below follow the same
        // shape with bits 0x2 through 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogDesc(androidx.databinding.ObservableField<java.lang.String> ViewModelLogDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHideBtn(androidx.databinding.ObservableBoolean ViewModelHideBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x8, which drives both the sortOrder re-read and the emptyImage icon.
     */
    private boolean onChangeViewModelSort(androidx.databinding.ObservableInt ViewModelSort, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.ralvozo.bean.CurriculumLogBean> ViewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorBtnText(androidx.databinding.ObservableField ViewModelErrorBtnText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorIvRes(androidx.databinding.ObservableInt ViewModelErrorIvRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step, so a bit set while views are updated is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object viewModelErrorBtnTextGet = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.ralvozo.bean.CurriculumLogBean> viewModelOnItemBind = null;
        java.lang.String viewModelLogDescGet = null;
        boolean viewModelHideBtnGet = false;
        int viewModelNetErrorIsVisibleViewVISIBLEViewGONE = 0;
        com.ralvozo.ui.curriculum.detail_catalog.CurriculumCatalogAdapter adapter = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSortClickCommand = null;
        com.ralvozo.ui.curriculum.detail_catalog.CurriculumDetailCatalogFragmentViewModel viewModel = null;
        androidx.databinding.ObservableInt viewModelSort = null;
        int viewModelSortGet = 0;
        boolean viewModelSortInt1 = false;
        int viewModelSortInt1MipmapIcSortMipmapIcSortN = 0;

        androidx.databinding.ObservableList viewModelObservableList = null;
        int viewModelErrorIvResGet = 0;

        int viewModelHideBtnIsVisibleViewGONEViewVISIBLE = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelErrorBtnClickCommand = null;
        boolean viewModelNetErrorGet = false;
        androidx.databinding.ObservableBoolean viewModelNetError = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLogDesc = null;
        androidx.databinding.ObservableBoolean viewModelHideBtn = null;
        androidx.databinding.ObservableField viewModelErrorBtnText = null;
        androidx.databinding.ObservableInt viewModelErrorIvRes = null;

        // Fields are read once so the pass works with one adapter and one view model.
        adapter = mAdapter;
        viewModel = mViewModel;

        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is netError (0x1) plus viewModel (0x100) and invalidate (0x200).
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.netError
                        viewModelNetError = viewModel.netError;
                    }
                    // Registering under slot 0 replaces the old object there; null, when there is
                    // no view model, drops the listener.
                    updateRegistration(0, viewModelNetError);


                    // A missing value stays false, which leaves container GONE.
                    if (viewModelNetError != null) {
                        // read viewModel.netError.get()
                        viewModelNetErrorGet = viewModelNetError.get();
                    }
                if ((dirtyFlags & 0x301L) != 0) {
                    if(viewModelNetErrorGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read viewModel.netError.get() ? View.VISIBLE : View.GONE
                viewModelNetErrorIsVisibleViewVISIBLEViewGONE = ((viewModelNetErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x390 is the list (0x10), adapter (0x80), viewModel and invalidate; the item-binding
            // field is not observed and is re-read only with a new view model or full invalidate.
            if ((dirtyFlags & 0x390L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onItemBind
                        viewModelOnItemBind = viewModel.itemBinding;
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.logs;
                    }
                    updateRegistration(4, viewModelObservableList);
            }
            // 0x302 covers logDesc; a missing value passes null to setText.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.logDesc
                        viewModelLogDesc = viewModel.logDesc;
                    }
                    updateRegistration(1, viewModelLogDesc);


                    if (viewModelLogDesc != null) {
                        // read viewModel.logDesc.get()
                        viewModelLogDescGet = viewModelLogDesc.get();
                    }
            }
            // A missing hideBtn stays false, so actionButton is VISIBLE.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hideBtn
                        viewModelHideBtn = viewModel.hideBtn;
                    }
                    updateRegistration(2, viewModelHideBtn);


                    if (viewModelHideBtn != null) {
                        // read viewModel.hideBtn.get()
                        viewModelHideBtnGet = viewModelHideBtn.get();
                    }
                if ((dirtyFlags & 0x304L) != 0) {
                    if(viewModelHideBtnGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read viewModel.hideBtn.get() ? View.GONE : View.VISIBLE
                viewModelHideBtnIsVisibleViewGONEViewVISIBLE = ((viewModelHideBtnGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x308 covers sortOrder; with no view model or no field the value is 0.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sort
                        viewModelSort = viewModel.sortOrder;
                    }
                    updateRegistration(3, viewModelSort);


                    if (viewModelSort != null) {
                        // read viewModel.sort.get()
                        viewModelSortGet = viewModelSort.get();
                    }


                    // read viewModel.sort.get() == 1
                    viewModelSortInt1 = ((viewModelSortGet) == (1));
                if ((dirtyFlags & 0x308L) != 0) {
                    if(viewModelSortInt1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read viewModel.sort.get() == 1 ? R.mipmap.ic_sort : R.mipmap.ic_sort_n
                viewModelSortInt1MipmapIcSortMipmapIcSortN = ((viewModelSortInt1) ? (R.mipmap.ic_sort) : (R.mipmap.ic_sort_n));
            }
            // Both commands are plain fields, so only the view-model and invalidate bits (0x300)
            // make them re-read.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sortClickCommand
                        viewModelSortClickCommand = viewModel.sortCommand;
                        // read viewModel.errorBtnClickCommand
                        viewModelErrorBtnClickCommand = viewModel.errorBtnClickCommand;
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorBtnText
                        viewModelErrorBtnText = viewModel.errorBtnText;
                    }
                    // errorBtnText is held as Object and cast to CharSequence only when applied to
                    // actionButton.
                    updateRegistration(5, viewModelErrorBtnText);


                    if (viewModelErrorBtnText != null) {
                        // read viewModel.errorBtnText.get()
                        viewModelErrorBtnTextGet = viewModelErrorBtnText.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorIvRes
                        viewModelErrorIvRes = viewModel.errorIvRes;
                    }
                    updateRegistration(6, viewModelErrorIvRes);


                    if (viewModelErrorIvRes != null) {
                        // read viewModel.errorIvRes.get()
                        viewModelErrorIvResGet = viewModelErrorIvRes.get();
                    }
            }
        }

        // Each setter uses the same mask as the reads that computed its value, so an unchanged
        // field's view is not overwritten with a default local such as 0 or null.
        if ((dirtyFlags & 0x340L) != 0) {

            com.app.utils.ImageBindingAdapters.setSrc(this.mboundView2, viewModelErrorIvResGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelLogDescGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // The linear layout manager is installed only on a full invalidate (0x200).
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x390L) != 0) {

            // toItemBinding turns the view model's OnItemBind into the ItemBinding the adapter
            // setup expects, and the list and adapter are passed alongside it.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelOnItemBind), viewModelObservableList, adapter, null, null, null);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, (java.lang.CharSequence) viewModelErrorBtnTextGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.actionButton.setVisibility(viewModelHideBtnIsVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Both click commands are rebound together because they share mask 0x300.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.actionButton, viewModelErrorBtnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.emptyImage, viewModelSortClickCommand, false);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // container is VISIBLE only when netError is true.
            this.container.setVisibility(viewModelNetErrorIsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Applies the icon chosen from sortOrder, so an outside change to sortOrder updates
            // emptyImage through slot 3.
            com.app.utils.ImageBindingAdapters.setSrc(this.emptyImage, viewModelSortInt1MipmapIcSortMipmapIcSortN);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.netError
        flag 1 (0x2L): viewModel.logDesc
        flag 2 (0x4L): viewModel.hideBtn
        flag 3 (0x8L): viewModel.sort
        flag 4 (0x10L): viewModel.observableList
        flag 5 (0x20L): viewModel.errorBtnText
        flag 6 (0x40L): viewModel.errorIvRes
        flag 7 (0x80L): adapter
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.sort.get() == 1 ? R.mipmap.ic_sort : R.mipmap.ic_sort_n
        flag 11 (0x800L): viewModel.sort.get() == 1 ? R.mipmap.ic_sort : R.mipmap.ic_sort_n
        flag 12 (0x1000L): viewModel.netError.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.netError.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.hideBtn.get() ? View.GONE : View.VISIBLE
        flag 15 (0x8000L): viewModel.hideBtn.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
