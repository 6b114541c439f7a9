/*
 * Keeps the error image, comment list, retry button, error container and refresh layout in step
 * with a CatalogCommentFragmentViewModel and a CommentItemAdapter. Setters and observable-change
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later copies and
 * clears those bits under the lock, re-reads only the view model parts whose bits are set, moves
 * the listeners onto the observables it read, and pushes the results to the views. Five observable
 * slots, 0 to 4, are registered, matching the localFieldCount of 5 given to the superclass, and
 * each slot owns one of the low five dirty bits.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralvozo.bean.CommentBean;
import com.ralvozo.ui.curriculum.catalog.catalog_comment.CatalogCommentFragmentViewModel;
import com.ralvozo.ui.curriculum.catalog.catalog_comment.CommentItemAdapter;
import com.app.utils.ImageBindingAdapters;

public class CatalogCommentBindingImpl2 extends FragmentCatalogCommentBinding {

    /**
     * Both tables are null: the layout has no included layouts, and each of the six views is found
     * by its binding tag rather than by its id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout layoutRoot;
    /**
     * Bound only here; its drawable comes from viewModel.errorIvRes.
     */
    @NonNull
    private final ImageView errorImage;

    public CatalogCommentBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns six views indexed by tag number, with
        // the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CatalogCommentBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots this binding uses. Indices 5, 3, 1 and 4 go to the
        // superclass's recyclerView, btnAction, llContainer and refreshLayout, while 0 and 2 stay
        // in this class.
        super(bindingComponent, root, 5
            , (RecyclerView) bindings[5]
            , (AppCompatButton) bindings[3]
            , (LinearLayoutCompat) bindings[1]
            , (SmartRefreshLayout) bindings[4]
            );
        this.layoutRoot = (RelativeLayout) bindings[0];
        // The binding tags were only needed by mapBindings, so they are cleared. setRootTag then
        // stores this binding on the root so a later bind on the same view can find it.
        this.layoutRoot.setTag(null);
        this.errorImage = (ImageView) bindings[2];
        this.errorImage.setTag(null);
        this.recyclerView.setTag(null);
        this.btnAction.setTag(null);
        this.llContainer.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Marks the binding fully dirty so the first executeBindings writes every view, including
        // the one-time layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x80 is enough to redo every section, because each mask tested in
                // executeBindings contains 0x80. Earlier bits are overwritten, not kept.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a setter whose rebind has not run yet, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 selects the adapter and id 3 the view model. Any other id returns false so the
        // caller knows this binding has no such variable. The cast throws if the object has the
        // wrong type.
        if (2 == variableId) {
            setAdapter((CommentItemAdapter) variable);
        }
        else if (3 == variableId) {
            setViewModel((CatalogCommentFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable CommentItemAdapter Adapter) {
        // Bit 0x20 appears only in the 0xe4 mask, so a new adapter reruns just the RecyclerView
        // adapter section.
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CatalogCommentFragmentViewModel ViewModel) {
        // Bit 0x40 is in every view model mask (0xc1, 0xe4, 0xc2, 0xc0, 0xc8 and 0xd0), so a new
        // view model makes each field be read and registered again. The 0x80-only layout manager
        // section is not rerun.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings. Each
        // cast relies on a slot always holding the same observable type.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNetError((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelHideBtn((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<CommentBean>) object, fieldId);
            case 3 :
                return onChangeViewModelErrorBtnText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelErrorIvRes((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNetError(ObservableBoolean ViewModelNetError, int fieldId) {
        // fieldId 0 is the id a whole-value change arrives with. Returning true tells the base
        // class to schedule a rebind, and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHideBtn(ObservableBoolean ViewModelHideBtn, int fieldId) {
        // Bit 0x2 feeds the 0xc2 mask, which recomputes only the retry button's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<CommentBean> ViewModelObservableList, int fieldId) {
        // Bit 0x4 is part of the 0xe4 mask, so a list change reruns the adapter section with the
        // current item binding and adapter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorBtnText(ObservableField<String> ViewModelErrorBtnText, int fieldId) {
        // Bit 0x8 reruns only the button text section.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorIvRes(ObservableInt ViewModelErrorIvRes, int fieldId) {
        // Bit 0x10 reruns only the error image section.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset inside the lock. A change that arrives while the
            // views are being written therefore sets fresh bits and causes another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelNetErrorGet = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding<CommentBean> viewModelItemBinding = null;
        androidx.databinding.ObservableList<CommentBean> viewModelObservableList = null;
        boolean viewModelHideBtnGetValue = false;
        int viewModelHideBtnViewGONEViewVISIBLE = 0;
        ObservableInt viewModelErrorIvRes = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRetryCommand = null;
        ObservableField<String> viewModelErrorBtnText = null;
        CommentItemAdapter adapter = this.adapter;
        int viewModelNetErrorViewGONEViewVISIBLE = 0;
        int viewModelNetErrorViewVISIBLEViewGONE = 0;
        int viewModelErrorIvResGet = 0;
        ObservableBoolean viewModelNetError = null;
        java.lang.String viewModelErrorBtnTextGet = null;
        CatalogCommentFragmentViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelHideBtn = null;

        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.netError
                        viewModelNetError = viewModel.netError;
                    }
                    // updateRegistration moves the slot 0 listener to the current netError and
                    // drops the one on any previous field. With a null view model it only
                    // unregisters.
                    updateRegistration(0, viewModelNetError);


                    if (viewModelNetError != null) {
                        // read viewModel.netError.get()
                        viewModelNetErrorGet = viewModelNetError.get();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelNetErrorGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.netError.get() ? View.GONE : View.VISIBLE
                    viewModelNetErrorViewGONEViewVISIBLE = ((viewModelNetErrorGet) ? (View.GONE) : (View.VISIBLE));
                    // read viewModel.netError.get() ? View.VISIBLE : View.GONE
                    viewModelNetErrorViewVISIBLEViewGONE = ((viewModelNetErrorGet) ? (View.VISIBLE) : (View.GONE));
            }
            // The item binding and the list are read together because the adapter call needs both.
            // A null view model leaves both null.
            if ((dirtyFlags & 0xe4L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.itemBinding
                            viewModelItemBinding = viewModel.itemBinding;
                            // read viewModel.observableList
                            viewModelObservableList = viewModel.comments;
                        }
                        updateRegistration(2, viewModelObservableList);
            }
            // For example, hideBtn true gives View.GONE for the button, while false, a null field
            // or a null view model gives View.VISIBLE.
            if((dirtyFlags & 0xc2L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.hideBtn
                            viewModelHideBtn = viewModel.hideBtn;
                        }
                        updateRegistration(1, viewModelHideBtn);


                        if (viewModelHideBtn != null) {
                            // read viewModel.hideBtn.get()
                            viewModelHideBtnGetValue = viewModelHideBtn.get();
                        }
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(viewModelHideBtnGetValue) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read viewModel.hideBtn.get() ? View.GONE : View.VISIBLE
                        viewModelHideBtnViewGONEViewVISIBLE = ((viewModelHideBtnGetValue) ? (View.GONE) : (View.VISIBLE));
            }
            // errorBtnClickCommand is a plain field with no registration, so it is re-read only when the
            // view model itself changes.
            if ((dirtyFlags & 0xc0L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.errorBtnClickCommand
                            viewModelRetryCommand = viewModel.errorBtnClickCommand;
                        }
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.errorBtnText
                            viewModelErrorBtnText = viewModel.errorBtnText;
                        }
                        updateRegistration(3, viewModelErrorBtnText);


                        if (viewModelErrorBtnText != null) {
                            // read viewModel.errorBtnText.get()
                            viewModelErrorBtnTextGet = viewModelErrorBtnText.get();
                        }
            }
            // With a null view model or field the resource id stays 0, and that 0 is still passed
            // to setSrc.
            if ((dirtyFlags & 0xd0L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.errorIvRes
                            viewModelErrorIvRes = viewModel.errorIvRes;
                        }
                        updateRegistration(4, viewModelErrorIvRes);


                        if (viewModelErrorIvRes != null) {
                            // read viewModel.errorIvRes.get()
                            viewModelErrorIvResGet = viewModelErrorIvRes.get();
                        }
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            ImageBindingAdapters.setSrc(this.errorImage, viewModelErrorIvResGet);
        }
        // Only invalidateAll sets 0x80 alone, so the linear layout manager is installed on a full
        // rebind and not on each data change.
        if ((dirtyFlags & 0x80L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xe4L) != 0) {

            // The adapter may be null, and the three trailing nulls leave the remaining adapter
            // options unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelObservableList, adapter, null, null, null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.btnAction.setVisibility(viewModelHideBtnViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.btnAction, viewModelErrorBtnTextGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnAction, viewModelRetryCommand, false);
        }
        // netError true shows llContainer and hides refreshLayout, and false does the reverse, so
        // exactly one of the two is visible.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.llContainer.setVisibility(viewModelNetErrorViewVISIBLEViewGONE);
            this.refreshLayout.setVisibility(viewModelNetErrorViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.netError
        flag 1 (0x2L): viewModel.hideBtn
        flag 2 (0x3L): viewModel.observableList
        flag 3 (0x4L): viewModel.errorBtnText
        flag 4 (0x5L): viewModel.errorIvRes
        flag 5 (0x6L): adapter
        flag 6 (0x7L): viewModel
        flag 7 (0x8L): null
        flags 8-11: viewModel.netError.get() branches
        flags 12-13: viewModel.hideBtn.get() branches
    flag mapping end*/
}
