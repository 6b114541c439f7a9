/*
 * Binds a comment list item layout to a CommentBean: the avatar image, the comment message, the
 * creation time and the visibility of commentText and nameTv all come from the bean. setItem and
 * invalidateAll set dirty bits and request a rebind. executeBindings later takes and clears those
 * bits under the lock, reads the bean once and pushes the values to the views. The constructor
 * finds the views once through mapBindings: bound views by layout tag, and the rest through
 * VIEW_IDS.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.utils.ImageBindingAdapters;

import uni.UNI1E9A11C.R;

public class CommentItemBinding extends ItemCommentBinding {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        // Views reached only by id go to slots 5–8 of the bindings array, after the tagged slots
        // 0–4 (root, avatar, nameTv, contentTv, commentText); these numbers must match the casts
        // in the private constructor.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rl_item, 5);
        VIEW_IDS.put(R.id.ic_ii, 6);
        VIEW_IDS.put(R.id.tv_delete, 8);
        VIEW_IDS.put(R.id.tv_t, 7);
    }
    // views
    @NonNull
    private final com.mcxtzhang.swipemenulib.SwipeMenuLayout swipeLayout;
    @NonNull
    private final com.coorchice.library.SuperTextView commentText;

    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows it to 0x2. Bit 0x1 means the item changed and bit 0x2 means a full
     * rebind.
     */
    private long dirtyFlags = -1L;

    public CommentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 9 views, indexes 0–8, so every index cast below must stay
        // under this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    private CommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
                );
        // Clears the tag that mapBindings used to locate each bound view, once the view is held in
        // a field.
        this.avatarIv.setTag(null);
        this.swipeLayout = (com.mcxtzhang.swipemenulib.SwipeMenuLayout) bindings[0];
        this.swipeLayout.setTag(null);
        this.commentText = (com.coorchice.library.SuperTextView) bindings[4];
        this.commentText.setTag(null);
        this.nameTv.setTag(null);
        this.contentTv.setTag(null);
        this.setRootTag(root);
        // Queues the first pass, so the views show the current item, which is null at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2; that is enough because executeBindings
                // tests the mask 0x3, which covers both item and full rebinds.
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
        // Variable id 1 is the only one accepted; any other id returns false so the caller knows
        // nothing was stored.
        if (1 == variableId) {
            setItem((com.ralvozo.bean.CommentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ralvozo.bean.CommentBean Item) {
        // The item is stored before the flag is set, and the pass reads mItem only when it runs,
        // so several calls before a pass bind only the last item.
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0 in the constructor), so no
        // field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setItem arriving during the pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemMessageCommentData = null;
        int itemShowCommentDataViewVISIBLEVIEWGONE = 0;
        java.lang.String itemCreateTime = null;
        int itemShowCommentDataViewVISIBLEViewINVISIBLE = 0;
        com.ralvozo.bean.CommentBean item = mItem;
        java.lang.String itemImage = null;
        boolean itemShowCommentData = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every value keeps its default: null texts and image, and
                // itemShowCommentData false, so commentText becomes GONE and nameTv INVISIBLE.
                if (item != null) {
                    // read item.messageCommentData
                    itemMessageCommentData = item.getMessageCommentData();
                    // read item.image
                    itemImage = item.image;
                    // read item.create_time
                    itemCreateTime = item.create_time;
                    // read item.isShowCommentData
                    itemShowCommentData = item.isShowCommentData();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemShowCommentData) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // read itemShowCommentData ? View.VISIBLE : View.GONE
                itemShowCommentDataViewVISIBLEVIEWGONE = ((itemShowCommentData) ? (View.VISIBLE) : (View.GONE));
                // read itemShowCommentData ? View.VISIBLE : View.INVISIBLE
                itemShowCommentDataViewVISIBLEViewINVISIBLE = ((itemShowCommentData) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // loadImage is called even when itemImage is null.
            ImageBindingAdapters.loadImage(this.avatarIv, itemImage);
            TextViewBindingAdapter.setText(this.commentText, itemMessageCommentData);
            this.commentText.setVisibility(itemShowCommentDataViewVISIBLEVIEWGONE);
            this.nameTv.setVisibility(itemShowCommentDataViewVISIBLEViewINVISIBLE);
            // contentTv shows the item's create_time, not the message; the message goes to
            // commentText above.
            TextViewBindingAdapter.setText(this.contentTv, itemCreateTime);
        }
    }
}
