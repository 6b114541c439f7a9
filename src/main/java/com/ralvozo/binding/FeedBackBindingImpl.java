/*
 * Binds a feedback list screen to its view model. The constructor finds the inflated views by
 * binding tag and by the toolbar id, then schedules a full bind. Setters and observable-change
 * callbacks OR bits into mDirtyFlags under the object's lock, and requestRebind leads the
 * framework to call executeBindings. executeBindings snapshots and clears the bits, reads only the
 * view-model properties whose bits are set, re-registers listeners on their observables, and
 * pushes the values to the title, error image, list, button, and the visibility of the container
 * and refresh layout.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.ui.feedback.FeedBackListAdapter;
import com.ralvozo.ui.feedback.FeedBackViewModel;

import uni.UNI1E9A11C.R;

public class FeedBackBindingImpl extends FeedbackDetailBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar carries no binding expression, so it is found by its id and given slot 7;
        // slots 0 to 6 are views located by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
    }
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat containerLayout;
    private final android.widget.TextView titleView;
    private final android.widget.ImageView errorImage;

    public FeedBackBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        // mapBindings walks the view tree under _root and fills an 8-slot array, indexes 0 to 7,
        // which the private constructor unpacks.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 8, sIncludes, sViewsWithIds));
    }
    private FeedBackBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // The 6 is the number of observable slots, matching cases 0 to 5 in onFieldChange and the
        // ids passed to updateRegistration.
        super(_bindingComponent, _root, 6
            , (androidx.recyclerview.widget.RecyclerView) _bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) _bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) _bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) _bindings[5]
            , (androidx.appcompat.widget.Toolbar) _bindings[7]
            );
        this.containerLayout = (androidx.appcompat.widget.LinearLayoutCompat) _bindings[0];
        // The binding tags were needed only to locate the views; clearing them once the array is
        // filled leaves each view's tag free.
        this.containerLayout.setTag(null);
        this.titleView = (android.widget.TextView) _bindings[1];
        this.titleView.setTag(null);
        this.errorImage = (android.widget.ImageView) _bindings[3];
        this.errorImage.setTag(null);
        this.recyclerView.setTag(null);
        this.button.setTag(null);
        this.container.setTag(null);
        this.refreshLayout.setTag(null);
        // Records this binding on the root, so a later lookup from the root view finds this
        // instance instead of creating another.
        setRootTag(_root);
        // Replaces the all-ones starting value of mDirtyFlags with the single full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; because 0x100 is part of every mask in
                // executeBindings, this one bit is enough to run every block.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ids 2 and 3 match the ones sent by notifyPropertyChanged in the setters; an unknown
        // id returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (2 == variableId) {
            setAdapter((FeedBackListAdapter) variable);
        }
        else if (3 == variableId) {
            setViewModel((FeedBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(FeedBackListAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // 0x40 appears only in mask 0x1c4, so a new adapter re-runs just the RecyclerView
            // adapter binding and no other view.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(FeedBackViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in every mask except the plain 0x100 layout-manager check, so a new view
            // model re-reads and re-registers every property but keeps the current layout manager.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; returning true
        // asks the framework for a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNetError((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelHideBtn((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.ralvozo.bean.FeedBackBean>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelErrorBtnText((ObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelErrorIvRes((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNetError(ObservableBoolean ViewModelNetError, int fieldId) {
        // Only fieldId 0, a change to the whole observable, sets a bit; any other id returns false
        // and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHideBtn(ObservableBoolean ViewModelHideBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.ralvozo.bean.FeedBackBean> ViewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorBtnText(ObservableField ViewModelErrorBtnText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorIvRes(ObservableInt ViewModelErrorIvRes, int fieldId) {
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
            // Copying and clearing inside the lock means a change that arrives while binding runs
            // sets fresh bits and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        int viewModelErrorIvResInt0 = 0;
        int viewModelNetErrorInt1 = 0;
        // The adapter is read once into a local and has no observable slot; it changes only
        // through setAdapter.
        com.ralvozo.ui.feedback.FeedBackListAdapter adapter = this.adapter;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.ralvozo.bean.FeedBackBean> viewModelObservableListItemBinding = null;
        androidx.databinding.ObservableList<com.ralvozo.bean.FeedBackBean> viewModelObservableList = null;
        com.ralvozo.ui.feedback.FeedBackViewModel viewModel = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelConfirmClick = null;
        int viewModelHideBtnInt2 = 0;
        com.ralvozo.ui.feedback.FeedBackViewModel viewModel1 = this.viewModel;
        int viewModelNetErrorInt0 = 0;
        androidx.databinding.ObservableBoolean viewModelNetError = null;
        boolean viewModelNetErrorGet = false;
        androidx.databinding.ObservableBoolean viewModelHideBtn = null;
        boolean viewModelHideBtnGet = false;
        androidx.databinding.ObservableInt viewModelErrorIvRes = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField viewModelErrorBtnText = null;
        java.lang.Object viewModelErrorBtnTextGet = null;

        // 0x1ff covers flags 0 to 8; if none of them is set, every read is skipped, and each later
        // view update is skipped too because its mask lies inside 0x1ff.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is the netError bit plus the view-model bit and the full-rebind bit, so a
            // change to any of them re-reads netError.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel1 != null) {
                        // read viewModel.netError
                        viewModelNetError = viewModel1.netError;
                    }
                    // Passing null, for example after the view model is set to null, drops the
                    // listener on slot 0; a new observable moves the listener to it.
                    updateRegistration(0, viewModelNetError);


                    if (viewModelNetError != null) {
                        // read viewModel.netError.get()
                        viewModelNetErrorGet = viewModelNetError.get();
                    }
                // These extra bits mark the branch taken and go only into the local copy, never
                // back into mDirtyFlags.
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelNetErrorGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.netError.get() ? 0 : 8
                    viewModelNetErrorInt0 = ((viewModelNetErrorGet) ? (0) : (8));
                    // read viewModel.netError.get() ? 8 : 0
                    viewModelNetErrorInt1 = ((viewModelNetErrorGet) ? (8) : (0));
            }
            // 0x1c4 also contains the adapter bit, so the item list and item binding are re-read
            // when only the adapter changed.
            if ((dirtyFlags & 0x1c4L) != 0) {

                    // read viewModel.itemBinding and viewModel.items
                    if (viewModel1 != null) {
                        viewModelObservableListItemBinding = viewModel1.itemBinding;
                        viewModelObservableList = viewModel1.items;
                    } else {
                        // itemBinding keeps its null starting value here as well, so the list
                        // setter receives nulls for both.
                        viewModelObservableList = null;
                    }
                    updateRegistration(2, viewModelObservableList);

            }
            // If hideBtn or its value is missing, hideBtnGet stays false, so the button is shown.
            if ((dirtyFlags & 0x182L) != 0) {


                    if (viewModel1 != null) {
                        // read viewModel.hideBtn
                        viewModelHideBtn = viewModel1.hideBtn;
                    }
                    updateRegistration(1, viewModelHideBtn);


                    if (viewModelHideBtn != null) {
                        // read viewModel.hideBtn.get()
                        viewModelHideBtnGet = viewModelHideBtn.get();
                    }
                // Example: hideBtn.get() true gives 8 and hides the button, while false gives 0
                // and shows it.
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelHideBtnGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.hideBtn.get() ? 8 : 0
                    viewModelHideBtnInt2 = ((viewModelHideBtnGet) ? (8) : (0));
            }
            // errorBtnClickCommand is not observable, so only a new viewModel or a full invalidation
            // re-reads it.
            if ((dirtyFlags & 0x180L) != 0) {


                    // read viewModel
                    viewModel = viewModel1;


                    // read viewModel.errorBtnClickCommand
                    if (viewModel != null) {
                        viewModelConfirmClick = viewModel.errorBtnClickCommand;
                    } else {
                        viewModelConfirmClick = null;
                    }
            }
            // Reads the title observable and re-registers slot 3; a missing view model or title
            // leaves the text null.
            if ((dirtyFlags & 0x188L) != 0) {


                    if (viewModel1 != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel1.title;
                    }
                    updateRegistration(3, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // errorBtnText is a raw ObservableField, so its value arrives as an Object and is cast
            // at the text update below.
            if ((dirtyFlags & 0x190L) != 0) {


                    if (viewModel1 != null) {
                        // read viewModel.errorBtnText
                        viewModelErrorBtnText = viewModel1.errorBtnText;
                    }
                    updateRegistration(4, viewModelErrorBtnText);


                    if (viewModelErrorBtnText != null) {
                        // read viewModel.errorBtnText.get()
                        viewModelErrorBtnTextGet = viewModelErrorBtnText.get();
                    }
            }
            // A missing view model or observable leaves the resource value at 0.
            if ((dirtyFlags & 0x1a0L) != 0) {


                    if (viewModel1 != null) {
                        // read viewModel.errorIvRes
                        viewModelErrorIvRes = viewModel1.errorIvRes;
                    }
                    updateRegistration(5, viewModelErrorIvRes);


                    if (viewModelErrorIvRes != null) {
                        // read viewModel.errorIvRes.get()
                        viewModelErrorIvResInt0 = viewModelErrorIvRes.get();
                    }
            }
        }
        // Each view update repeats the mask of its read block, so a setter runs only when the
        // values it needs were read in this pass.
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The int from errorIvRes goes to setSrc as it stands, including 0 when nothing was
            // read.
            com.app.utils.ImageBindingAdapters.setSrc(this.errorImage, viewModelErrorIvResInt0);
        }
        // Only the full-rebind bit sets the layout manager, for example on the first bind;
        // swapping the view model does not replace it.
        if ((dirtyFlags & 0x100L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1c4L) != 0) {

            // Passes the item binding, the list and the adapter, with null for the three remaining
            // arguments.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelObservableListItemBinding, viewModelObservableList, adapter, null, null, null);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The cast requires the errorBtnText value to be a CharSequence or null; any other
            // type throws ClassCastException.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, (CharSequence) viewModelErrorBtnTextGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.button.setVisibility(viewModelHideBtnInt2);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Runs on a new view model or a full rebind, because the command field has no
            // observable slot of its own.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.button, viewModelConfirmClick, false);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Example: netError true gives the container 0 (View.VISIBLE) and the refresh layout 8
            // (View.GONE); false or a missing view model gives the reverse.
            this.container.setVisibility(viewModelNetErrorInt0);
            this.refreshLayout.setVisibility(viewModelNetErrorInt1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.netError
        flag 1 (0x2L): viewModel.hideBtn
        flag 2 (0x4L): viewModel.items
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.errorBtnText
        flag 5 (0x20L): viewModel.errorIvRes
        flag 6 (0x40L): adapter
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L), flag 11 (0x800L): !viewModel.netError.get()
        flag 10 (0x400L), flag 12 (0x1000L): viewModel.netError.get()
        flag 13 (0x2000L): !viewModel.hideBtn.get()
        flag 14 (0x4000L): viewModel.hideBtn.get()
    flag mapping end*/
}
