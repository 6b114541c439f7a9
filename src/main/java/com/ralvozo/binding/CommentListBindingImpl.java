/*
 * Binds a comment-list layout to a CommentListViewModel and a CommentAdapter in two steps: setters
 * and observable callbacks OR bits into mDirtyFlags and request a rebind, then executeBindings
 * snapshots and clears those bits, re-reads only the view-model fields whose bits are set, and
 * applies the results to the views. Each observable it reads is registered under a fixed local
 * slot (0–5), so a later change comes back through onFieldChange and marks the matching bit.
 * mDirtyFlags is only touched under the instance lock, so a bit marked during a pass is kept for
 * the next one.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uni.UNI1E9A11C.R;

/**
 * The five views passed to the CommentListBinding constructor are exposed there; the other three
 * bound views are held here as mboundView fields.
 */
public class CommentListBindingImpl extends CommentListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the toolbar slot 7, the last of the 8 slots mapBindings fills; the private constructor
     * casts bindings[7] to a Toolbar, so the two numbers must agree.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 7);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public CommentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 must cover the highest slot index used, 7; the array is then cast slot by
        // slot in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CommentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable slots, which must match cases 0–5 in
        // onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 6
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Each bound view's tag is cleared once mapBindings has located it, so the layout's tags
        // do not stay on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.commentRecyclerView.setTag(null);
        this.actionButton.setTag(null);
        this.inputContainer.setTag(null);
        this.refreshLayout.setTag(null);
        // setRootTag stores this binding on the root view; invalidateAll then queues a first pass
        // that fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x100 is set, yet every branch in executeBindings tests a mask
                // containing 0x100, such as 0x181 or 0x1c4, so all views are refreshed; the
                // layout-manager branch tests 0x100 alone and runs only after this call.
                mDirtyFlags = 0x100L;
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
            setAdapter((com.ralvozo.ui.comment.CommentAdapter) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.ralvozo.ui.comment.CommentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.ralvozo.ui.comment.CommentAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x40 lies only in mask 0x1c4, so a new adapter re-runs just the RecyclerView
            // adapter setup.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ralvozo.ui.comment.CommentListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 lies in every per-field mask (0x181, 0x1c4, 0x182, 0x180, 0x188, 0x190,
            // 0x1a0), so a new or null view model makes the next pass re-read and re-register
            // every field.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // fieldId 0 means the observed value itself changed
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so these cases must stay in step
        // with those calls; true asks the base class for a rebind, and an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNetError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelHideBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelErrorBtnText((androidx.databinding.ObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelErrorIvRes((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNetError(androidx.databinding.ObservableBoolean ViewModelNetError, int fieldId) {
        // Only a whole-value change (fieldId 0) marks a bit; the five handlers below repeat this
        // with bits 0x2 through 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHideBtn(androidx.databinding.ObservableBoolean ViewModelHideBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.ralvozo.bean.CommentBean> ViewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorBtnText(androidx.databinding.ObservableField ViewModelErrorBtnText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorIvRes(androidx.databinding.ObservableInt ViewModelErrorIvRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a bit set while views are
            // being updated is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object viewModelErrorBtnTextGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        java.lang.String viewModelTitleGet = null;
        boolean viewModelHideBtnGet = false;
        int viewModelNetErrorIsVisibleViewVISIBLEViewGONE = 0;
        com.ralvozo.ui.comment.CommentAdapter adapter = null;
        com.ralvozo.ui.comment.CommentListViewModel viewModel = null;
        int viewModelErrorIvResGet = 0;
        boolean viewModelNetErrorGet = false;
        androidx.databinding.ObservableList viewModelObservableList = null;
        int viewModelNetErrorIsVisibleViewGONEViewVISIBLE = 0;
        int viewModelHideBtnIsVisibleViewGONEViewVISIBLE = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelErrorBtnClickCommand = null;
        androidx.databinding.ObservableBoolean viewModelNetError = null;
        androidx.databinding.ObservableBoolean viewModelHideBtn = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField viewModelErrorBtnText = null;
        androidx.databinding.ObservableInt viewModelErrorIvRes = null;

        // Each field is read once so the whole pass uses one adapter and one view model.
        adapter = mAdapter;
        viewModel = mViewModel;

        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is netError (0x1), viewModel (0x80) and the invalidate bit (0x100).
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.netError
                        viewModelNetError = viewModel.netError;
                    }
                    // Registering under slot 0 replaces whatever object was there, so a swapped
                    // netError moves the listener and null drops it.
                    updateRegistration(0, viewModelNetError);


                    // With no view model or no netError the value stays false, which shows
                    // refreshLayout and hides inputContainer.
                    if (viewModelNetError != null) {
                        // read viewModel.netError.get()
                        viewModelNetErrorGet = viewModelNetError.get();
                    }
                if ((dirtyFlags & 0x181L) != 0) {
                    if(viewModelNetErrorGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }


                // read viewModel.netError.get() ? View.GONE : View.VISIBLE
                viewModelNetErrorIsVisibleViewGONEViewVISIBLE = ((viewModelNetErrorGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.netError.get() ? View.VISIBLE : View.GONE
                viewModelNetErrorIsVisibleViewVISIBLEViewGONE = ((viewModelNetErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c4 adds comments (0x4) and adapter (0x40); itemBinding is not observed, so it is
            // re-read only with a new view model or full invalidate.
            if ((dirtyFlags & 0x1c4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.comments
                        viewModelObservableList = viewModel.comments;
                    }
                    updateRegistration(2, viewModelObservableList);
            }
            // 0x182 is hideBtn plus the view-model and invalidate bits; a missing value stays
            // false, leaving the button VISIBLE.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hideBtn
                        viewModelHideBtn = viewModel.hideBtn;
                    }
                    updateRegistration(1, viewModelHideBtn);


                    if (viewModelHideBtn != null) {
                        // read viewModel.hideBtn.get()
                        viewModelHideBtnGet = viewModelHideBtn.get();
                    }
                if ((dirtyFlags & 0x182L) != 0) {
                    if(viewModelHideBtnGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read viewModel.hideBtn.get() ? View.GONE : View.VISIBLE
                viewModelHideBtnIsVisibleViewGONEViewVISIBLE = ((viewModelHideBtnGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // No field bit here because errorBtnClickCommand is a plain field, not an observable.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorBtnClickCommand
                        viewModelErrorBtnClickCommand = viewModel.errorBtnClickCommand;
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(3, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // errorBtnText is kept as Object and is cast to CharSequence only when applied to
            // actionButton.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorBtnText
                        viewModelErrorBtnText = viewModel.errorBtnText;
                    }
                    updateRegistration(4, viewModelErrorBtnText);


                    if (viewModelErrorBtnText != null) {
                        // read viewModel.errorBtnText.get()
                        viewModelErrorBtnTextGet = viewModelErrorBtnText.get();
                    }
            }
            // With no value, 0 is passed on to setSrc.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorIvRes
                        viewModelErrorIvRes = viewModel.errorIvRes;
                    }
                    updateRegistration(5, viewModelErrorIvRes);


                    if (viewModelErrorIvRes != null) {
                        // read viewModel.errorIvRes.get()
                        viewModelErrorIvResGet = viewModelErrorIvRes.get();
                    }
            }
        }

        // Each setter runs under the same mask as the reads that produced its value; otherwise a
        // default local such as null or 0 would overwrite a view whose field did not change.
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            com.app.utils.ImageBindingAdapters.setSrc(this.mboundView3, viewModelErrorIvResGet);
        }
        // The linear layout manager is set only when 0x100 is present, so a new adapter or list
        // does not replace it.
        if ((dirtyFlags & 0x100L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.commentRecyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1c4L) != 0) {

            // Items, item binding and adapter are passed together, so a change to any one of them
            // resets the RecyclerView adapter with all three.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.commentRecyclerView, viewModelItemBinding, viewModelObservableList, adapter, null, null, null);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, (java.lang.CharSequence) viewModelErrorBtnTextGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.actionButton.setVisibility(viewModelHideBtnIsVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.actionButton, viewModelErrorBtnClickCommand, false);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Both visibilities come from one netError read and are opposite, VISIBLE with GONE,
            // so exactly one of the two views shows after the pass.
            this.inputContainer.setVisibility(viewModelNetErrorIsVisibleViewVISIBLEViewGONE);
            this.refreshLayout.setVisibility(viewModelNetErrorIsVisibleViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.netError
        flag 1 (0x2L): viewModel.hideBtn
        flag 2 (0x4L): viewModel.comments
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.errorBtnText
        flag 5 (0x20L): viewModel.errorIvRes
        flag 6 (0x40L): adapter
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
