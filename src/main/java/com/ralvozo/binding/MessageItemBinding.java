/*
 * Fills one message row from a MessageBean. setItem stores the bean and sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings, run later through requestRebind, copies the bean's
 * desc into descView and its create_time into contentView whenever either bit is set. No
 * observable fields are registered. Edits to a bean that is already bound therefore appear only
 * after setItem or invalidateAll is called again.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.bean.MessageBean;

import uni.UNI1E9A11C.R;

public class MessageItemBinding extends com.ralvozo.binding.ItemSysNotificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 5 are views found by id; slots 0 to 2 are the tagged root, contentView and
     * descView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_iv, 3);
        sViewsWithIds.put(R.id.msg_ll, 4);
        sViewsWithIds.put(R.id.del_iv, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView descView;

    public MessageItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in all, matching the highest index 5 used in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MessageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.coorchice.library.SuperTextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descView = (android.widget.TextView) bindings[2];
        this.descView.setTag(null);
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside mask 0x3, so the first pass runs even with a null item and
                // clears both texts.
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
        // Id 1 is the item variable; any other id returns false.
        if (1 == variableId) {
            setItem((MessageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable MessageBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 also falls inside mask 0x3, so a new item refreshes both text views.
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
        synchronized(this) {
            // Snapshot and clear under the lock, so a setItem arriving during this pass schedules
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageBean item = mItem;
        java.lang.String itemDesc = null;
        java.lang.String itemCreateTime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, both locals stay null and both texts are cleared.
                if (item != null) {
                    // read item.desc
                    itemDesc = item.desc;
                    // read item.create_time
                    itemCreateTime = item.create_time;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // contentView gets create_time, not desc; descView gets desc.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, itemCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descView, itemDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
