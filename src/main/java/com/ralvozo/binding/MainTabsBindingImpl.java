/*
 * Implements the main tabs binding: it maps eleven views and keeps one text view, tabTitle, in
 * step with the view model's unread flag and unread text. hasUnread decides visibility and
 * unreadText sets the shown text. Setters and change callbacks set bits in mDirtyFlags under a
 * lock and request a rebind; executeBindings takes and clears them and updates only what matches.
 * The observables sit in slot 0 (unreadText) and slot 1 (hasUnread).
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import uni.UNI1E9A11C.R;

public class MainTabsBindingImpl extends MainActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Nine id-only views take indices 2 to 10; index 1 is tabTitle, bound by expression, and
        // index 0 is the root.
        sViewsWithIds.put(R.id.fl, 2);
        sViewsWithIds.put(R.id.home_ll, 3);
        sViewsWithIds.put(R.id.iv_home, 4);
        sViewsWithIds.put(R.id.community_ll, 5);
        sViewsWithIds.put(R.id.iv_community, 6);
        sViewsWithIds.put(R.id.ll_message, 7);
        sViewsWithIds.put(R.id.iv_message, 8);
        sViewsWithIds.put(R.id.mine_ll, 9);
        sViewsWithIds.put(R.id.iv_mine, 10);
    }
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public MainTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MainTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots. Arguments follow the base constructor's order, so array index 1
        // (tabTitle) is the seventh argument.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            );
        this.tabTitle.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches 0xf, 0xe and 0xd, so both branches rerun.
                mDirtyFlags = 0x8L;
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
    /**
     * Bits: 0x1 unreadText changed, 0x2 hasUnread changed, 0x4 view model replaced, 0x8 invalidate
     * all; 0x10 and 0x20 are set only on the local copy. Starts at -1 until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is taken; any other id returns false.
        if (3 == variableId) {
            setViewModel((com.ralvozo.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.ralvozo.ui.main.MainViewModel viewModel) {
        // Writes the inherited mViewModel field, which executeBindings reads.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets changes during the pass set fresh bits for
            // another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tabTitleViewMSizeVisibleElseGone = 0;
        boolean viewModelIsShowMessageQbGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelIsShowMessageQbNum = null;
        androidx.databinding.ObservableBoolean viewModelIsShowMessageQb = null;
        com.ralvozo.ui.main.MainViewModel viewModel = mViewModel;
        java.lang.String viewModelIsShowMessageQbNumGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xe covers hasUnread, model and full invalidation. Example: only unreadText
                // changes, bit 0x1; 0x1 & 0xe is zero so visibility is untouched, 0x1 & 0xd is
                // nonzero so the text is read again.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasUnread
                            viewModelIsShowMessageQb = viewModel.hasUnread;
                        }
                        // Slot 1 routes later hasUnread changes to bit 0x2.
                        updateRegistration(1, viewModelIsShowMessageQb);

                        if (viewModelIsShowMessageQb != null) {
                            // read viewModel.isShowMessageQb.get()
                            viewModelIsShowMessageQbGet = viewModelIsShowMessageQb.get();
                        }

                        if((dirtyFlags & 0xeL) != 0) {
                            // True adds 0x20 and picks VISIBLE; false, including a null model or
                            // null observable, adds 0x10 and picks GONE.
                            if(viewModelIsShowMessageQbGet) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }
                            // read viewModel.isShowMessageQb.get() ? View.VISIBLE : View.GONE
                            tabTitleViewMSizeVisibleElseGone = ((viewModelIsShowMessageQbGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xdL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.unreadText
                            viewModelIsShowMessageQbNum = viewModel.unreadText;
                        }
                        // Slot 0 routes later unreadText changes to bit 0x1.
                        updateRegistration(0, viewModelIsShowMessageQbNum);

                        if (viewModelIsShowMessageQbNum != null) {
                            // read viewModel.isShowMessageQbNum.get()
                            viewModelIsShowMessageQbNumGet = viewModelIsShowMessageQbNum.get();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model leaves the text null, so tabTitle is set to empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tabTitle, viewModelIsShowMessageQbNumGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Visibility is applied after the text when both are dirty.
            this.tabTitle.setVisibility(tabTitleViewMSizeVisibleElseGone);
        }
    }
    // dirty flag
    private boolean onChangeViewModelIsShowMessageQbNum(androidx.databinding.ObservableField<java.lang.String> ViewModelIsShowMessageQbNum, int fieldId) {
        // Only field id 0 sets the bit; any other id returns false and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowMessageQb(androidx.databinding.ObservableBoolean ViewModelIsShowMessageQb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These cases must match the slot numbers given to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowMessageQbNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowMessageQb((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
}
