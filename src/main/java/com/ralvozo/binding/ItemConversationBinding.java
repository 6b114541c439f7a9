/*
 * Binds one conversation row: its unread-message badge, taken from the EMConversation item, is
 * shown as the count, or "99+" above 99, and hidden at zero. setItem or invalidateAll set a dirty
 * bit and request a rebind, and executeBindings consumes the bits and updates only the badge text
 * and visibility. No observables are registered, so onFieldChange never marks anything.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.chat.EMConversation;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.welrenor.x.spedit.view.SpXTextView;

import uni.UNI1E9A11C.R;

public class ItemConversationBinding extends ItemChatroomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final SwipeMenuLayout mSwipeMenu;

    /**
     * Bit 1 marks a new item and bit 2 a full invalidation; both lie in the 0x3 mask that drives
     * the badge.
     */
    private long mDirtyFlags = -1L;

    // Positions of views that are bound only through their id.
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_item, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_nickname, 4);
        sViewsWithIds.put(R.id.tv_message, 5);
        sViewsWithIds.put(R.id.tv_draft, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.tv_delete, 8);
    }

    @SuppressWarnings("UnusedDeclaration")
    public ItemConversationBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View view) {
        // 9 slots: the swipe-menu root at 0, the badge found by tag at 1, and the seven id-mapped
        // views at 2 to 8.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered through updateRegistration, so no field change can cause a rebind.
        return false;
    }

    // Shows the unread count of the conversation, capped at "99+", and hides it when nothing is unread.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0l;
        String text2 = null;
        boolean size = false;
        int unreadMsgCount = 0;
        int visibility1 = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EMConversation item = this.item;
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // A null item leaves the count at 0, which hides the badge.
                unreadMsgCount = item.getUnreadMsgCount();
            }
            boolean unreadCount = unreadMsgCount == 0;
            // These local bits are OR-ed in only for the steps below: 16 when the count fits, 32
            // when it exceeds 99.
            size = unreadMsgCount > 99;
            if ((dirtyFlags & 0x3L) != 0) {
                if (unreadCount)
                    dirtyFlags |= 8L;
                else
                    dirtyFlags |= 4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (size)
                    dirtyFlags |= 32L;
                else
                    dirtyFlags |= 16L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so the badge is hidden only at zero.
            visibility1 = !unreadCount ? 0 : 8;
        }
        // The number is turned into text only when it is 99 or less (bit 16).
        if ((dirtyFlags & 0x10L) != 0) {
            text2 = String.valueOf(unreadMsgCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: 150 sets size, text2 stays null and becomes "99+"; 5 gives "5"; 0 gives "0"
            // but the badge is hidden.
            text2 = !size ? text2 : "99+";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(text, text2);
            text.setVisibility(visibility1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 lies in the 0x3 mask, so a full invalidation recomputes the badge even without a
            // new item.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(@Nullable final EMConversation item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean retVal = true;
        // Only variable id 1, the conversation, is accepted; any other id returns false.
        if (1 == variableId)
            setItem((EMConversation) variable);
        else
            retVal = false;
        return retVal;
    }

    private ItemConversationBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View view, @NonNull final Object[] bindings) {
        // 0 observable slots; the other views are handed to the parent binding by array position.
        super(bindingComponent, view, 0, (RoundedImageView) bindings[3], (RelativeLayout) bindings[2], (TextView) bindings[1], (TextView) bindings[8], (SpXTextView) bindings[6], (SpXTextView) bindings[5], (TextView) bindings[4], (TextView) bindings[7]);
        mSwipeMenu = (SwipeMenuLayout) bindings[0];
        mSwipeMenu.setTag(null);
        text.setTag(null);
        setRootTag(view);
        // Schedules the first bind so the badge reflects the item, or is hidden when no item has
        // been set yet.
        invalidateAll();
    }
}
