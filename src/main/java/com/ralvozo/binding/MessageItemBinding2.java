/*
 * Shows an EMMessage's state on a chat row: a read or unread label, a spinner while the message is
 * sending, and giftImage when it has failed. Only setItem (bit 1) and invalidateAll (bit 2) mark
 * changes. executeBindings reads isAcked() and status() once per pass and sets two visibilities
 * and one text. The message is not observable here, so a change inside the same EMMessage object
 * shows only after setItem or invalidateAll is called again.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.ybq.android.spinkit.SpinKitView;
import com.hyphenate.chat.EMMessage;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralvozo.ZZZJApp;

import uni.UNI1E9A11C.R;

public class MessageItemBinding2 extends ItemChatGiftRightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rlGift;
    @NonNull
    private final SpinKitView loadingView;
    private long mDirtyFlags;

    public MessageItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0–3 are tagged views and 4–9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit; it is included in the single mask 3 that
            // executeBindings tests.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public void setItem(@Nullable EMMessage item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted; anything else returns false with no change.
        if (1 == variableId) {
            this.setItem((EMMessage) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    private MessageItemBinding2(DataBindingComponent bindingComponent, View root, Object[] binds) {
        // The 0 means no observables, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0,
                (RoundedImageView) binds[5],
                (ImageView) binds[1],
                (ImageView) binds[8],
                (RelativeLayout) binds[7],
                (RelativeLayout) binds[6],
                (TextView) binds[9],
                (TextView) binds[4],
                (TextView) binds[3]
        );
        this.mDirtyFlags = -1L;
        this.giftImage.setTag(null);
        this.rlGift = (RelativeLayout) binds[0];
        this.rlGift.setTag(null);
        this.loadingView = (SpinKitView) binds[2];
        this.loadingView.setTag(null);
        this.message.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        EMMessage item = this.item;
        String itemIsAcked = null;
        int itemStatusStatusBoolean = 0;
        int itemStatusStatusBoolean2 = 0;

        // 3 = 2 | 1, so either a new item or a full rebind recomputes all three outputs.
        if ((dirtyFlags & 3L) != 0L) {
            // read item.isAcked()
            boolean itemIsAcked_0 = false;
            // read item.status()
            EMMessage.Status itemStatusStatus_1 = null;
            // A null item leaves isAcked false and status null, which gives the unread label and
            // GONE for both views.
            if (item != null) {
                // read item.isAcked()
                itemIsAcked_0 = item.isAcked();
                // read item.status()
                itemStatusStatus_1 = item.status();
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (itemIsAcked_0) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            // item.isAcked() ? R.string.read : R.string.unread
            itemIsAcked = itemIsAcked_0 ? ZZZJApp.getInstance().getString(R.string.read) : ZZZJApp.getInstance().getString(R.string.unread);
            // read EMMessage.Status.FAIL == item.status()
            boolean itemStatusStatusBoolean_0 = EMMessage.Status.FAIL == itemStatusStatus_1;
            // read EMMessage.Status.INPROGRESS == item.status()
            boolean itemStatusStatusBoolean_1 = EMMessage.Status.INPROGRESS == itemStatusStatus_1;
            // The FAIL and INPROGRESS checks are independent. Any status other than those two
            // hides both giftImage and loadingView.
            if ((dirtyFlags & 3L) != 0L) {
                if (itemStatusStatusBoolean_0) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (itemStatusStatusBoolean_1) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // failed ? View.VISIBLE : View.GONE
            itemStatusStatusBoolean = itemStatusStatusBoolean_0 ? 0 : 8;
            // in progress ? View.VISIBLE : View.GONE
            itemStatusStatusBoolean2 = itemStatusStatusBoolean_1 ? 0 : 8;
        }
        // batch finished
        if ((dirtyFlags & 3L) != 0L) {
            // Example: a message with INPROGRESS status and no ack yet shows loadingView (0),
            // hides giftImage (8) and gets the unread string. The label is fetched through the
            // application instance on every pass.
            this.giftImage.setVisibility(itemStatusStatusBoolean);
            this.loadingView.setVisibility(itemStatusStatusBoolean2);
            TextViewBindingAdapter.setText(this.message, itemIsAcked);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observables are registered.
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.rl_gift, 6);
        sViewsWithIds.put(R.id.iv_gift_rl, 7);
        sViewsWithIds.put(R.id.iv_gift, 8);
        sViewsWithIds.put(R.id.tv_gift_desc, 9);
    }
}
