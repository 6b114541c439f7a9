/*
 * Connects a message row layout with three views (time, avatar, message text) to its superclass
 * fields and tracks whether a rebind is pending. The constructor maps the inflated tree into a
 * four-slot array and hands the views to the superclass. It then calls invalidateAll, which sets
 * the pending bit and schedules executeBindings. Setting the EMMessage item only stores it, and
 * executeBindings clears the pending bits without writing to any view.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.chat.EMMessage;

import uni.UNI1E9A11C.R;

public class ChatMessageBinding extends ChatTextLeftItemBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // Maps view ids to slots in the bindings array. Slot 0 holds the root, so the array needs
        // four entries.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_time, 1);
        viewsWithIds.put(R.id.iv_avatar, 2);
        viewsWithIds.put(R.id.tv_message, 3);
    }

    private final RelativeLayout rootLayout;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the first
     * executeBindings. The constructor's invalidateAll then replaces it with 0x2.
     */
    private long dirtyFlags = -1;

    public ChatMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    /**
     * Slot 2 is the avatar, 3 the message text, 1 the time and 0 the root layout. The 0 passed up
     * means this binding tracks no observables.
     */
    private ChatMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.makeramen.roundedimageview.RoundedImageView) bindings[2],
                (com.welrenor.x.spedit.view.SpXTextView) bindings[3],
                (android.widget.TextView) bindings[1]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag links this binding to the root view, so the binding can later be found from
        // that view.
        setRootTag(root);
        invalidateAll();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no local field can change and every call reports
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this binding uses. requestRebind schedules executeBindings,
            // which clears it again.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((EMMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // The item is not bound to any view, so no rebind is requested.
    @Override
    public void setItem(@Nullable EMMessage Item) {
        this.item = Item;
    }

    @Override
    protected void executeBindings() {
        // Only the pending bits are cleared, because no view reads the item.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
