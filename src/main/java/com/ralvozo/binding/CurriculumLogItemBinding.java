/*
 * Binds a catalog row layout to a CurriculumLogBean, copying the title and three formatted strings
 * from the bean into four TextViews. setItem and invalidateAll set dirty bits and request a
 * rebind. executeBindings takes and clears those bits under the lock, reads the bean once and
 * writes all four texts. The lock icon, VIP label and try label are only looked up by id, and
 * nothing here writes to them.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uni.UNI1E9A11C.R;

public class CurriculumLogItemBinding extends ItemCatalogAudioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        // Views reached only by id take slots 5–7, after the tagged slots 0–4 (the root layout and
        // four text views).
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.lock_iv, 5);
        VIEW_IDS.put(R.id.vip_tv, 6);
        VIEW_IDS.put(R.id.try_tv, 7);
    }
    // views
    @NonNull
    private final RelativeLayout rlLayout;

    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x2; setItem adds
     * 0x1, and both fall inside the 0x3 mask tested when binding.
     */
    private long dirtyFlags = -1L;

    public CurriculumLogItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, indexes 0–7, matching the highest index cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    private CurriculumLogItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (com.coorchice.library.SuperTextView) bindings[6]
                );
        // Clears the lookup tags once the views are held in fields.
        this.catalogCreateTime.setTag(null);
        this.catalogSubtitle.setTag(null);
        this.rlLayout = (android.widget.RelativeLayout) bindings[0];
        this.rlLayout.setTag(null);
        this.catalogTitle.setTag(null);
        this.tvTime.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and the value is cast to CurriculumLogBean, so a value
        // of another type under that id throws ClassCastException.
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
        // The item is read only when the pass runs, so several calls before a pass bind only the
        // last item.
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during the pass sets new
            // bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.ralvozo.bean.CurriculumLogBean item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemSortStr = null;
        java.lang.String itemLearnQtyStr = null;
        java.lang.String itemDurationShowStr = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all four strings null, and each TextView is then given null
                // text.
                if (item != null) {
                    // read item.title
                    itemTitle = item.title;
                    // read item.getLearnQtyStr()
                    itemLearnQtyStr = item.getLearnQtyStr();
                    // read item.getSortStr()
                    itemSortStr = item.getSortStr();
                    // read item.getDurationShowStr()
                    itemDurationShowStr = item.getDurationShowStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The code binds catalogCreateTime to the learn-quantity string and catalogSubtitle to
            // the sort string.
            TextViewBindingAdapter.setText(this.catalogCreateTime, itemLearnQtyStr);
            TextViewBindingAdapter.setText(this.catalogSubtitle, itemSortStr);
            TextViewBindingAdapter.setText(this.catalogTitle, itemTitle);
            TextViewBindingAdapter.setText(this.tvTime, itemDurationShowStr);
        }
    }
}
