/*
 * Binds an EMMessage to a chat image row. setItem stores the message and flags it, and
 * executeBindings turns the message's acked state into a read or unread label and its status into
 * visibility for the image and the loading view. Views found by id and in the layout go to the
 * ItemChatImageRightBinding constructor, while the root container and loadingView are kept here.
 * mDirtyFlags is shared between the setters and the binding pass under the instance lock, and only
 * bits 0x1 and 0x2 decide whether the views are written.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.ybq.android.spinkit.SpinKitView;
import com.hyphenate.chat.EMMessage;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralvozo.ZZZJApp;

import uni.UNI1E9A11C.R;

public class ChatMessageItemBinding extends ItemChatImageRightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids place four views in slots 4 to 7. The private constructor casts slots 1 and 3 as
        // well, and keeps slots 0 and 2 as its own fields.
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.iv_chat_image_rl, 6);
        sViewsWithIds.put(R.id.iv_chat_image, 7);
    }
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final SpinKitView loadingView;

    // 0x1L: item changed, 0x2L: full rebind requested
    private long mDirtyFlags = -1L;

    public ChatMessageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 8 has to cover the highest index used, 7, for the casts in the private
        // constructor to find their views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChatMessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[5]
            , (RoundedImageView) bindings[7]
            , (LinearLayoutCompat) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.chatImage.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.loadingView = (SpinKitView) bindings[2];
        this.loadingView.setTag(null);
        this.timeTv.setTag(null);
        setRootTag(root);
        // Starting with a full rebind means the views get their visibility and label on the first
        // pass even before any message is set.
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
    public void setItem(@Nullable EMMessage Item) {
        // The field is written outside the lock, so two quick calls lead to a single pass that
        // shows whichever message was set last.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variable, Object variableValue)  {
        boolean variableSet = true;
        // Id 1 is the same id that setItem passes to notifyPropertyChanged; any other id returns
        // false.
        if (1 == variable) {
            setItem((EMMessage) variableValue);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed together so that a setItem arriving mid-pass marks
            // the binding dirty again rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EMMessage item = this.mItem;
        java.lang.String itemTextReadStatusJavaLangStringTextItemIsAckedReadUnread = null;
        boolean itemIsAcked = false;
        int itemStatusVISIBLEViewGONE = 0;
        int itemStatusINPROGRESSVisibleGoneViewGONE = 0;
        boolean itemStatusFAIL = false;
        boolean itemStatusINPROGRESS = false;
        EMMessage.Status itemStatus = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemIsAcked false and itemStatus null. The label then becomes
                // the unread string, and since null matches neither FAIL nor INPROGRESS, both
                // views end up GONE.
                if (item != null) {
                    // read item.isAcked()
                    itemIsAcked = item.isAcked();
                    // read item.status()
                    itemStatus = item.status();
                }
            // the higher flag bits record which branch of each condition was taken
            if((dirtyFlags & 0x3L) != 0) {
                // The label text is fetched through ZZZJApp.getInstance(), so that instance must
                // exist whenever this pass runs.
                if(itemIsAcked) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (itemIsAcked) ? R.string.read : R.string.unread
                itemTextReadStatusJavaLangStringTextItemIsAckedReadUnread = ((itemIsAcked) ? (ZZZJApp.getInstance().getString(R.string.read)) : (ZZZJApp.getInstance().getString(R.string.unread)));


                // read item.status() == FAIL
                itemStatusFAIL = itemStatus == EMMessage.Status.FAIL;
                // read item.status() == INPROGRESS
                itemStatusINPROGRESS = itemStatus == EMMessage.Status.INPROGRESS;
            if((dirtyFlags & 0x3L) != 0) {
                // For a FAIL status itemStatusVISIBLEViewGONE becomes View.VISIBLE, so chatImage
                // is shown; any other status gives GONE.
                if(itemStatusFAIL) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // For INPROGRESS the loading view becomes VISIBLE and chatImage is GONE; for FAIL
                // it is the other way round.
                if(itemStatusINPROGRESS) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }



                // read (itemStatusFAIL) ? (View.VISIBLE) : (View.GONE)
                itemStatusVISIBLEViewGONE = ((itemStatusFAIL) ? (View.VISIBLE) : (View.GONE));
                // read (itemStatusINPROGRESS) ? (View.VISIBLE) : (View.GONE)
                itemStatusINPROGRESSVisibleGoneViewGONE = ((itemStatusINPROGRESS) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.chatImage.setVisibility(itemStatusVISIBLEViewGONE);
            this.loadingView.setVisibility(itemStatusINPROGRESSVisibleGoneViewGONE);
            // timeTv receives the read or unread label that was worked out from isAcked.
            TextViewBindingAdapter.setText(this.timeTv, itemTextReadStatusJavaLangStringTextItemIsAckedReadUnread);
        }
    }
}
