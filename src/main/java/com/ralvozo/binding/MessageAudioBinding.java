/*
 * Binds one chat message to an audio-message row. setItem stores the message, marks it dirty and
 * requests a rebind. executeBindings later reads the message's acknowledgement flag and send
 * status, and from them sets the visibility of audioIcon and the loading spinner and the text of
 * durationText. mDirtyFlags is read and written under a lock on the instance: bit 0x1 marks a
 * replaced message and 0x2 a full invalidate, and both lead to the same full update. The
 * constructor maps the inflated tree into an indexed array, hands most views to the parent class
 * and ends by forcing a first bind.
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

/**
 * DataBinding绑定器
 */
public class MessageAudioBinding extends ItemChatAudioRightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array for the views that carry an id but no binding
     * expression, here slots 4 to 8; mapBindings fills the other slots itself.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rlRoot;
    private final SpinKitView spinKitLoading;
    /**
     * Starts with every bit set, so hasPendingBindings is true from the moment the object exists;
     * the constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public MessageAudioBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.rl_audio, 6);
        sViewsWithIds.put(R.id.iv_chat_audio, 7);
        sViewsWithIds.put(R.id.tv_duration, 8);
    }

    private MessageAudioBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 0 is the number of observable fields this binding listens to, which is why
        // onFieldChange has nothing to handle; the views follow as slots 5, 7, 1, 6, 8, 4 and 3 in
        // the parent constructor's parameter order.
        super(bindingComponent, root, 0
                , (RoundedImageView) bindings[5]
                , (ImageView) bindings[7]
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                );
        this.audioIcon.setTag(null);
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.spinKitLoading = (SpinKitView) bindings[2];
        this.spinKitLoading.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first executeBindings pass finds all views
        // and draws the row from a null message.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because a full pass covers any bit already pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted and any other id returns false; a non-EMMessage object
        // fails the cast, while null is passed through.
        if (1 == variableId) {
            setItem((com.hyphenate.chat.EMMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.hyphenate.chat.EMMessage Item) {
        this.mItem = Item;
        synchronized (this) {
            // The views do not change here; bit 0x1 makes the next executeBindings pass redo
            // everything, since that method tests mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so every field change is ignored and never requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked step means a setItem arriving while the views
        // are being updated sets a fresh bit and gets its own pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hyphenate.chat.EMMessage item = mItem;
        boolean itemIsAcked = false;
        com.hyphenate.chat.EMMessage.Status itemStatus = null;
        java.lang.String itemIsAckedContextGetStringReadContextGetStringUnread = null;
        boolean itemStatusIsFAIL = false;
        boolean itemStatusIsINPROGRESS = false;
        int itemStatusIsFAILViewLOADINGViewDISMISS = 0;
        int itemStatusIsINPROGRESSAvatarIvVISIBLEAvatarIvGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null message isAcked stays false and status stays null, so durationText
                // shows the unread string and both audioIcon and the spinner are GONE.
                if (item != null) {
                    // read item.isAcked
                    itemIsAcked = item.isAcked();
                    // read item.status
                    itemStatus = item.status();
                }


            // The bits ORed here go only into the local copy, recording which side of each
            // condition was taken; they never reach mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsAcked) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read ZZZJApp.getInstance().getString(item.isAcked ? R.string.read : R.string.unread)
                itemIsAckedContextGetStringReadContextGetStringUnread = ZZZJApp.getInstance().getString(itemIsAcked ? R.string.read : R.string.unread);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemStatus == EMMessage.Status.FAIL) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemStatus == EMMessage.Status.INPROGRESS) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.status == EMMessage.Status.FAIL
                itemStatusIsFAIL = itemStatus == EMMessage.Status.FAIL;
                // read item.status == EMMessage.Status.INPROGRESS
                itemStatusIsINPROGRESS = itemStatus == EMMessage.Status.INPROGRESS;


                // read (item.status == EMMessage.Status.FAIL) ? View.VISIBLE : View.GONE
                itemStatusIsFAILViewLOADINGViewDISMISS = (itemStatusIsFAIL) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read (item.status == EMMessage.Status.INPROGRESS) ?View.VISIBLE : View.GONE
                itemStatusIsINPROGRESSAvatarIvVISIBLEAvatarIvGONE = (itemStatusIsINPROGRESS) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: status FAIL gives audioIcon VISIBLE and spinner GONE; INPROGRESS gives
            // audioIcon GONE and spinner VISIBLE; any other status hides both.
            this.audioIcon.setVisibility(itemStatusIsFAILViewLOADINGViewDISMISS);
            this.spinKitLoading.setVisibility(itemStatusIsINPROGRESSAvatarIvVISIBLEAvatarIvGONE);
            TextViewBindingAdapter.setText(this.durationText, itemIsAckedContextGetStringReadContextGetStringUnread);
        }
    }
}
