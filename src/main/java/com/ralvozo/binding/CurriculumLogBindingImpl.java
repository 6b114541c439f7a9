/*
 * Concrete binding for a curriculum log list item that shows a CurriculumLogBean's title, learn
 * count, durations and progress. mapBindings fills eleven slots: the root and five bound views in
 * slots 0 to 5, and five id-only views in slots 6 to 10. The constructor passes these to the
 * parent in its parameter order. setItem marks bit 0x1 and requests a rebind, and executeBindings
 * copies five values from the item and writes them to four text views and the progress bar.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uni.UNI1E9A11C.R;

public class CurriculumLogBindingImpl extends ItemCurriculumDetailCatalogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 6 to 10. Slots 1 to 5 hold the views with bound values and are found by
        // their binding tags.
        sViewsWithIds.put(R.id.item_iv, 6);
        sViewsWithIds.put(R.id.lock_iv, 7);
        sViewsWithIds.put(R.id.vip_tv, 8);
        sViewsWithIds.put(R.id.try_tv, 9);
        sViewsWithIds.put(R.id.time_total_tv1, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public CurriculumLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CurriculumLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is learn count (slot 2), image (6), lock (7), title (1), progress bar
        // (3), use duration (4), duration (5), then slots 10, 9 and 8.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (com.coorchice.library.SuperTextView) bindings[9]
            , (com.coorchice.library.SuperTextView) bindings[8]
            );
        // Only the five views written in executeBindings, plus the root, have their binding tags
        // cleared here.
        this.learnQtyText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.progressBar.setTag(null);
        this.useDurationText.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        // Runs after the all-ones mDirtyFlags initializer, leaving 0x2L so the first pass binds
        // the item or the null defaults.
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
            // 1: id of the item variable
            if (1 == variableId) {
                // The cast is unchecked; a value of another type under id 1 throws
                // ClassCastException.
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
            // The OR keeps a pending 0x2L, so setItem after invalidateAll gives 0x3L and a single
            // pass.
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is the item id that setVariable checks.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setItem made during binding sets new
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemUseDurationShowStr1 = null;
        java.lang.String itemTitle = null;
        java.lang.String itemLearnQtyStr = null;
        java.lang.String itemDurationShowStr = null;
        com.ralvozo.bean.CurriculumLogBean item = this.item;
        // These defaults apply when item is null: every text is set to null and the progress bar
        // to 0.
        int itemProgress = 0;

        // Either bit triggers a read; a snapshot of 0x1, 0x2 or 0x3 all pass this test, and 0
        // skips all writes.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.useDurationShowStr
                    itemUseDurationShowStr1 = item.getUseDurationShowStr();
                    // read item.title
                    itemTitle = item.title;
                    // read item.learnQtyStr
                    itemLearnQtyStr = item.getLearnQtyStr();
                    // read item.durationShowStr
                    itemDurationShowStr = item.getDurationShowStr();
                    // read item.progress
                    itemProgress = item.getProgress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text matches the view's
            // current text, which avoids needless relayout in recycled rows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.learnQtyText, itemLearnQtyStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
            // The progress value goes straight from the bean's getter to setProgress with no range
            // check here.
            this.progressBar.setProgress(itemProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.useDurationText, itemUseDurationShowStr1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, itemDurationShowStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
