/*
 * Binds the left-side chat image item layout to an EMMessage. It resolves the time text and two
 * rounded image views by id and hands them to the ChatImageLeftBinding constructor, with no
 * observable listener slots. setItem only stores the message, and executeBindings only clears the
 * dirty flags, so nothing in this class writes to the views.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hyphenate.chat.EMMessage;
import com.makeramen.roundedimageview.RoundedImageView;

import uni.UNI1E9A11C.R;

public class ItemChatImageLeftBindingImpl extends ChatImageLeftBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three view ids to indexes 1 to 3 of the 4-entry bindings array; index 0 is the root
     * RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.iv_chat_image, 3);
    }

    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    public ItemChatImageLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemChatImageLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 listener slots, since no observable fields are watched; the view arguments are taken
        // from indexes 2, 3 and 1 of the bindings array.
        super(bindingComponent, root, 0
                , (RoundedImageView) bindings[2]
                , (RoundedImageView) bindings[3]
                , (TextView) bindings[1]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit, which executeBindings clears without touching any
            // view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 1 is the item's variable id; other ids return false.
        if (1 == variableId) {
            setItem((EMMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(EMMessage Item) {
        // Neither sets a dirty bit nor requests a rebind.
        this.mMessage = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is ever registered with zero listener slots.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
