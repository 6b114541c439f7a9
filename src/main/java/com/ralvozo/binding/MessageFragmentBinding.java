/*
 * Binds the message screen's views to a MessageFragmentViewModel and a ConversationAdapter through
 * one dirty-bit word, mDirtyFlags. Setting a variable, or a change in one of nine observed
 * view-model fields, sets a bit. requestRebind later runs executeBindings, which snapshots and
 * clears the word and rereads only the groups whose masks hit those bits. It then re-registers
 * their observables and pushes text, visibility, click commands and the conversation list into the
 * views. Bit 0x400 (viewModel) and bit 0x800 (full invalidation) are in every group mask, so
 * either forces a complete pass. Bit 0x200 (adapter) only touches the list.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uni.UNI1E9A11C.R;

public class MessageFragmentBinding extends com.ralvozo.binding.FragmentMessageBinding  {

    /**
     * No included sub-layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views found by id to slots 12 to 15, after the twelve tagged views in slots 0 to 11.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_toolbar, 12);
        sViewsWithIds.put(R.id.tip_rl, 13);
        sViewsWithIds.put(R.id.open_push_tv, 14);
        sViewsWithIds.put(R.id.line, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    /**
     * Kept only in this class; executeBindings gives it the feedbackClearAll click command, the
     * same one tvContent gets.
     */
    @NonNull
    private final android.widget.ImageView moreIcon;

    /**
     * mapBindings walks the view tree once and returns a 16-slot array, one per view the layout
     * exposes, which the private constructor unpacks.
     */
    public MessageFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MessageFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 9 matches the nine observable slots, 0 to 8, used by
        // updateRegistration and onFieldChange. Each cast must match the view type in its array
        // slot or construction fails with a ClassCastException.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.coorchice.library.SuperTextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            );
        // Clears the tags mapBindings matched on, once each view has been found, so the view's tag
        // is free again.
        this.ivIcon.setTag(null);
        this.tvTitle.setTag(null);
        this.ivArrow.setTag(null);
        this.tvSubtitle.setTag(null);
        this.ivBadge.setTag(null);
        this.tvTime.setTag(null);
        this.tvContent.setTag(null);
        this.ivStatus.setTag(null);
        this.tvCount.setTag(null);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.moreIcon = (android.widget.ImageView) bindings[10];
        this.moreIcon.setTag(null);
        this.recyclerView.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs. 0x800 alone is enough because each mask tested in
                // executeBindings includes it, and it is the only bit that sets the RecyclerView
                // layout manager.
                mDirtyFlags = 0x800L;
        }
        // requestRebind schedules executeBindings rather than calling it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; there are no included bindings whose pending
            // state would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 2 and 3 are the same ids notifyPropertyChanged reports in the setters. Any
        // other id returns false, telling the caller this layout does not declare it.
        if (2 == variableId) {
            setAdapter((com.ralvozo.ui.main.message.ConversationAdapter) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.ralvozo.ui.main.message.MessageFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.ralvozo.ui.main.message.ConversationAdapter Adapter) {
        // Bit 0x200 appears only in the list mask 0xe20, so a new adapter rebinds the RecyclerView
        // alone and leaves text, visibility and clicks untouched.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells listeners on this binding that variable 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ralvozo.ui.main.message.MessageFragmentViewModel ViewModel) {
        // Bit 0x400 is in every group mask. A new view model, or null, therefore rereads every
        // field, moves all nine registrations to the new observables and refreshes every view
        // except the layout manager.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Each case sets
        // bit 1 shifted left by the slot; for example, slot 7 gives 0x80. Unknown slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowSystemQbNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowCurriculumQb((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowFeedbackQbNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowSystemQb((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsShowArticleQbNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.hyphenate.chat.EMConversation>) object, fieldId);
            case 6 :
                return onChangeViewModelIsShowCurriculumQbNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsShowArticleQb((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelIsShowFeedbackQb((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowSystemQbNum(androidx.databinding.ObservableField<java.lang.String> ViewModelIsShowSystemQbNum, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField sends on set; returning true
        // makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for an ObservableBoolean; bit 0x2 later reruns only the group that sets tvSubtitle
     * visibility.
     */
    private boolean onChangeViewModelIsShowCurriculumQb(androidx.databinding.ObservableBoolean ViewModelIsShowCurriculumQb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns only the group that sets tvTime text.
     */
    private boolean onChangeViewModelIsShowFeedbackQbNum(androidx.databinding.ObservableField<java.lang.String> ViewModelIsShowFeedbackQbNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns the group that sets tvCount visibility.
     */
    private boolean onChangeViewModelIsShowSystemQb(androidx.databinding.ObservableBoolean ViewModelIsShowSystemQb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reruns the group that sets tvTitle text.
     */
    private boolean onChangeViewModelIsShowArticleQbNum(androidx.databinding.ObservableField<java.lang.String> ViewModelIsShowArticleQbNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * List edits also arrive with fieldId 0; bit 0x20 hands the list back to the RecyclerView
     * adapter.
     */
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.hyphenate.chat.EMConversation> ViewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reruns the group that sets tvSubtitle text.
     */
    private boolean onChangeViewModelIsShowCurriculumQbNum(androidx.databinding.ObservableField<java.lang.String> ViewModelIsShowCurriculumQbNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 reruns the group that sets tvTitle visibility.
     */
    private boolean onChangeViewModelIsShowArticleQb(androidx.databinding.ObservableBoolean ViewModelIsShowArticleQb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 reruns the group that sets tvTime visibility, through mask 0xd00.
     */
    private boolean onChangeViewModelIsShowFeedbackQb(androidx.databinding.ObservableBoolean ViewModelIsShowFeedbackQb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and zeroed under the lock. A change that lands during this pass
        // then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When viewModel is null, a group that runs leaves its reads at null or false. Its text is
        // then cleared, its visibility becomes GONE and its click commands become null.
        java.lang.String viewModelIsShowSystemQbNumGet = null;
        androidx.databinding.ObservableList<com.hyphenate.chat.EMConversation> viewModelObservableList = null;
        // mAdapter and mViewModel are each read once here, so every group in this pass works from
        // the same pair.
        com.ralvozo.ui.main.message.ConversationAdapter adapter = mAdapter;
        java.lang.String viewModelIsShowArticleQbNumGet = null;
        com.ralvozo.ui.main.message.MessageFragmentViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> viewModelSystemClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIsShowSystemQbNum = null;
        androidx.databinding.ObservableBoolean viewModelIsShowSystemQb = null;
        boolean viewModelIsShowFeedbackQbGet = false;
        boolean viewModelIsShowCurriculumQbGet = false;
        androidx.databinding.ObservableBoolean viewModelIsShowCurriculumQb = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelFeedbackClick = null;
        boolean viewModelIsShowArticleQbGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelIsShowArticleQbNum = null;
        int viewModelIsShowFeedbackQbViewVISIBLEViewGONE2 = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelFeedbackClearAll = null;
        int viewModelIsShowSystemQbViewVISIBLEViewGONE2 = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        java.lang.String viewModelIsShowFeedbackQbNumGet2 = null;
        boolean viewModelIsShowSystemQbGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelIsShowFeedbackQbNum = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelArticleClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCurriculumClick = null;
        androidx.databinding.ObservableBoolean viewModelIsShowFeedbackQb = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIsShowCurriculumQbNum = null;
        int viewModelIsShowArticleQbViewVISIBLEViewGONE2 = 0;
        java.lang.String viewModelIsShowCurriculumQbNumGet2 = null;
        int viewModelIsShowCurriculumQbViewVISIBLEViewGONE2 = 0;
        androidx.databinding.ObservableBoolean viewModelIsShowArticleQb = null;

        // Mask 0xfff covers bits 0 to 11, the only bits that mark input changes; when none is set,
        // all reads are skipped.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each group mask is its own field bit plus 0x400 (viewModel) and 0x800 (full
            // invalidation); here 0xc01 adds bit 0x1 for isShowSystemQbNum.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowSystemQbNum
                        viewModelIsShowSystemQbNum = viewModel.isShowSystemQbNum;
                    }
                    // Moves slot 0's listener to the current observable, even when that is null,
                    // so a replaced or removed field stops triggering rebinds for this binding.
                    updateRegistration(0, viewModelIsShowSystemQbNum);


                    // A null field leaves the text null.
                    if (viewModelIsShowSystemQbNum != null) {
                        // read viewModel.isShowSystemQbNum.get()
                        viewModelIsShowSystemQbNumGet = viewModelIsShowSystemQbNum.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowCurriculumQb
                        viewModelIsShowCurriculumQb = viewModel.isShowCurriculumQb;
                    }
                    updateRegistration(1, viewModelIsShowCurriculumQb);


                    // A null ObservableBoolean counts as false, which maps to GONE below.
                    if (viewModelIsShowCurriculumQb != null) {
                        // read viewModel.isShowCurriculumQb.get()
                        viewModelIsShowCurriculumQbGet = viewModelIsShowCurriculumQb.get();
                    }
                // Records in the local copy which visibility branch was taken; mDirtyFlags is not
                // touched here.
                if((dirtyFlags & 0xc02L) != 0) {
                    if(viewModelIsShowCurriculumQbGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.isShowCurriculumQb.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowCurriculumQbViewVISIBLEViewGONE2 = ((viewModelIsShowCurriculumQbGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xc04 is bit 0x4 for isShowFeedbackQbNum plus the two shared bits.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowFeedbackQbNum
                        viewModelIsShowFeedbackQbNum = viewModel.isShowFeedbackQbNum;
                    }
                    updateRegistration(2, viewModelIsShowFeedbackQbNum);


                    if (viewModelIsShowFeedbackQbNum != null) {
                        // read viewModel.isShowFeedbackQbNum.get()
                        viewModelIsShowFeedbackQbNumGet2 = viewModelIsShowFeedbackQbNum.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowSystemQb
                        viewModelIsShowSystemQb = viewModel.isShowSystemQb;
                    }
                    // Slot 3 now follows isShowSystemQb, so a later set on it lands in
                    // onFieldChange case 3.
                    updateRegistration(3, viewModelIsShowSystemQb);


                    if (viewModelIsShowSystemQb != null) {
                        // read viewModel.isShowSystemQb.get()
                        viewModelIsShowSystemQbGet = viewModelIsShowSystemQb.get();
                    }
                if((dirtyFlags & 0xc08L) != 0) {
                    if(viewModelIsShowSystemQbGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.isShowSystemQb.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowSystemQbViewVISIBLEViewGONE2 = ((viewModelIsShowSystemQbGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowArticleQbNum
                        viewModelIsShowArticleQbNum = viewModel.isShowArticleQbNum;
                    }
                    updateRegistration(4, viewModelIsShowArticleQbNum);


                    if (viewModelIsShowArticleQbNum != null) {
                        // read viewModel.isShowArticleQbNum.get()
                        viewModelIsShowArticleQbNumGet = viewModelIsShowArticleQbNum.get();
                    }
            }
            // Mask 0xe20 also includes the adapter bit 0x200, because the list, the item binding
            // and the adapter go to the RecyclerView together. itemBinding is read but not
            // registered, so only this mask's bits bring a new value of it into the views.
            if ((dirtyFlags & 0xe20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.observableList;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    // Slot 5 watches the list itself, so inserts and removals also rerun this
                    // group.
                    updateRegistration(5, viewModelObservableList);
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowCurriculumQbNum
                        viewModelIsShowCurriculumQbNum = viewModel.isShowCurriculumQbNum;
                    }
                    updateRegistration(6, viewModelIsShowCurriculumQbNum);


                    if (viewModelIsShowCurriculumQbNum != null) {
                        // read viewModel.isShowCurriculumQbNum.get()
                        viewModelIsShowCurriculumQbNumGet2 = viewModelIsShowCurriculumQbNum.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowArticleQb
                        viewModelIsShowArticleQb = viewModel.isShowArticleQb;
                    }
                    updateRegistration(7, viewModelIsShowArticleQb);


                    if (viewModelIsShowArticleQb != null) {
                        // read viewModel.isShowArticleQb.get()
                        viewModelIsShowArticleQbGet = viewModelIsShowArticleQb.get();
                    }
                if((dirtyFlags & 0xc80L) != 0) {
                    if(viewModelIsShowArticleQbGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.isShowArticleQb.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowArticleQbViewVISIBLEViewGONE2 = ((viewModelIsShowArticleQbGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xd00 is bit 0x100 for isShowFeedbackQb plus the two shared bits.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowFeedbackQb
                        viewModelIsShowFeedbackQb = viewModel.isShowFeedbackQb;
                    }
                    updateRegistration(8, viewModelIsShowFeedbackQb);


                    if (viewModelIsShowFeedbackQb != null) {
                        // read viewModel.isShowFeedbackQb.get()
                        viewModelIsShowFeedbackQbGet = viewModelIsShowFeedbackQb.get();
                    }
                if((dirtyFlags & 0xd00L) != 0) {
                    if(viewModelIsShowFeedbackQbGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.isShowFeedbackQb.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowFeedbackQbViewVISIBLEViewGONE2 = ((viewModelIsShowFeedbackQbGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // The click commands are plain fields, not observables, so they are reread only on a
            // new view model or a full invalidation (mask 0xc00).
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.feedbackClearAll
                        viewModelFeedbackClearAll = viewModel.feedbackClearAll;
                    }
                    // A null view model leaves all four commands null, which removes their click
                    // handling on the next write below.
                    if (viewModel != null) {
                        // read viewModel.systemClick
                        viewModelSystemClick = viewModel.systemClick;
                        // read viewModel.feedbackClick
                        viewModelFeedbackClick = viewModel.feedbackClick;
                        // read viewModel.articleClick
                        viewModelArticleClick = viewModel.articleClick;
                        // read viewModel.curriculumClick
                        viewModelCurriculumClick = viewModel.curriculumClick;
                    }
            }
        }
        // All writes come after all reads; each view update checks the same mask as the read group
        // that produced its value.
        if ((dirtyFlags & 0xc01L) != 0) {

            // tvCount shows the isShowSystemQbNum string; TextViewBindingAdapter.setText skips the
            // write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, viewModelIsShowSystemQbNumGet);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // Wires six click targets. ivArrow, ivBadge, ivStatus and ivIcon each get their own
            // command, while tvContent and moreIcon share feedbackClearAll.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivArrow, viewModelCurriculumClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivBadge, viewModelFeedbackClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvContent, viewModelFeedbackClearAll, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivStatus, viewModelSystemClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivIcon, viewModelArticleClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.moreIcon, viewModelFeedbackClearAll, false);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // Visibility comes from isShowSystemQb while tvCount's text comes from
            // isShowSystemQbNum, so each updates without the other.
            this.tvCount.setVisibility(viewModelIsShowSystemQbViewVISIBLEViewGONE2);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // tvSubtitle text follows isShowCurriculumQbNum, watched in slot 6.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, viewModelIsShowCurriculumQbNumGet2);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            this.tvSubtitle.setVisibility(viewModelIsShowCurriculumQbViewVISIBLEViewGONE2);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // tvTime text follows isShowFeedbackQbNum, watched in slot 2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelIsShowFeedbackQbNumGet2);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // Worked case: if only isShowFeedbackQb flips to false, onFieldChange sets 0x100. Here
            // 0x100 & 0xd00 is nonzero, so tvTime becomes GONE, while 0x100 & 0xc04 is zero and
            // tvTime's text is left as is.
            this.tvTime.setVisibility(viewModelIsShowFeedbackQbViewVISIBLEViewGONE2);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // tvTitle text follows isShowArticleQbNum, watched in slot 4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelIsShowArticleQbNumGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // tvTitle visibility follows isShowArticleQb, watched in slot 7.
            this.tvTitle.setVisibility(viewModelIsShowArticleQbViewVISIBLEViewGONE2);
        }
        // Bit 0x800 alone gates this, so the linear layout manager is set on the first pass and
        // after invalidateAll, not when the view model changes.
        if ((dirtyFlags & 0x800L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xe20L) != 0) {

            // Passes the observed list and item binding with the adapter from setAdapter; the
            // three trailing nulls leave the remaining options unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelObservableList, adapter, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowSystemQbNum
        flag 1 (0x2L): viewModel.isShowCurriculumQb
        flag 2 (0x4L): viewModel.isShowFeedbackQbNum
        flag 3 (0x8L): viewModel.isShowSystemQb
        flag 4 (0x10L): viewModel.isShowArticleQbNum
        flag 5 (0x20L): viewModel.observableList
        flag 6 (0x40L): viewModel.isShowCurriculumQbNum
        flag 7 (0x80L): viewModel.isShowArticleQb
        flag 8 (0x100L): viewModel.isShowFeedbackQb
        flag 9 (0x200L): adapter
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): viewModel.isShowCurriculumQb.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.isShowCurriculumQb.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.isShowArticleQb.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.isShowArticleQb.get() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.isShowFeedbackQb.get() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.isShowFeedbackQb.get() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.isShowSystemQb.get() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): viewModel.isShowSystemQb.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
