/*
 * Binds a curriculum row that shows a bean's title, learner count, sort label and duration.
 * Construction maps the views into the superclass fields and the private rootLayout, and then
 * invalidateAll schedules the first pass. setItem stores the bean and sets flag 0x1, after which
 * executeBindings reads the four strings from the bean and writes them to the text views. No
 * observables are registered, so the views change only through setItem or invalidateAll, not when
 * fields inside the bean change.
 */
package com.ralvozo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uni.UNI1E9A11C.R;

public class ItemCurriculumTryBindingImpl extends CurriculumCatalogAudioItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives slots 5 to 7 to views without expressions. Slots 0 to 4 come from tagged views, which
     * together make the array size of 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lock_iv, 5);
        sViewsWithIds.put(R.id.vip_tv, 6);
        sViewsWithIds.put(R.id.try_tv, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * mapBindings walks root and fills an 8-slot array that the private constructor unpacks by
     * index.
     */
    public ItemCurriculumTryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 observable slots, which is why onFieldChange has nothing to handle.
     */
    private ItemCurriculumTryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.coorchice.library.SuperTextView) bindings[6]
            );
        // Clears the layout marker tag that mapBindings used to find this view, which frees the
        // tag for app code.
        this.learnQtyText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.indexText.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the first scheduled pass can write to all four
        // text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (1 == variableId) {
            setItem((com.ralvozo.bean.CurriculumLogBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ralvozo.bean.CurriculumLogBean Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setItem that arrives during the pass
        // sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSortStr = null;
        java.lang.String itemDurationShowStr = null;
        com.ralvozo.bean.CurriculumLogBean item = this.item;
        java.lang.String itemTitle = null;
        java.lang.String itemLearnQtyStr = null;

        // Mask 0x3 combines a new item and invalidation, and both recompute the same four strings.
        if ((dirtyFlags & 0x3L) != 0) {



                // Example: for a null item all four strings remain null, and the text views are
                // emptied.
                if (item != null) {
                    // read Item.title
                    itemTitle = item.title;
                    // read Item.getLearnQtyStr()
                    itemLearnQtyStr = item.getLearnQtyStr();
                    // read Item.getSortStr()
                    itemSortStr = item.getSortStr();
                    // read Item.getDurationShowStr()
                    itemDurationShowStr = item.getDurationShowStr();
                }
        }
        // The same mask guards the writes, so the strings are read and written in a single pass.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.learnQtyText, itemLearnQtyStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.indexText, itemSortStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, itemDurationShowStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
