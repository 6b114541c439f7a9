/*
 * Binds one comment list row to a CommentBean item: the item's texts go to five text views, and
 * two of its flags show or hide three views. Nothing in the item is observed, since there are zero
 * observable slots and onFieldChange is empty. Views change only when setItem runs or the binding
 * is invalidated; both paths set a dirty bit and request a rebind, and executeBindings then
 * rewrites every bound view at once.
 */
package com.ralvozo.binding;

import android.annotation.SuppressLint;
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

import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.ralvozo.bean.CommentBean;

import uni.UNI1E9A11C.R;

public class CommentItemBindingImpl extends ItemContentCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids map to slots 7 to 10; slots 1 to 6 hold the views that receive values from the
        // item.
        sViewsWithIds.put(R.id.rl_item, 7);
        sViewsWithIds.put(R.id.ic_ii, 8);
        sViewsWithIds.put(R.id.item_iv, 9);
        sViewsWithIds.put(R.id.tv_delete, 10);
    }

    // views
    @NonNull
    private final SwipeMenuLayout swipeMenuLayout;
    @NonNull
    private final ImageView iconImage;
    /**
     * Starts with all bits set, until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CommentItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0, the bound views at 1 to 6 and the id-mapped views at 7 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots: the bean's values are read directly and never registered for change.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[8]
                , (RoundedImageView) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (SuperTextView) bindings[5]
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[10]
                , (TextView) bindings[3]
        );
        // The superclass already stores these views, so only their layout tags are cleared here.
        this.nameText.setTag(null);
        this.avatarImage.setTag(null);
        this.swipeMenuLayout = (SwipeMenuLayout) bindings[0];
        this.swipeMenuLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.contentText.setTag(null);
        this.timeText.setTag(null);
        this.likeText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; executeBindings treats it the same as 0x1, since both
            // fall in mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered in this class, so there is no field change to handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the variable id for item; other ids return false.
        if (1 == variableId) {
            setItem((CommentBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable CommentBean Item) {
        this.item = Item;
        synchronized (this) {
            // 0x1 marks a new item; with 0x2 it forms the 0x3 mask that executeBindings tests.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item.getShowLevel()
        String itemShowLevel = null;
        // item.nickname
        String itemNickname = null;
        // item.desc
        String itemDesc = null;
        // item.isShowCommentData()
        boolean itemShowCommentData = false;
        // item.isShowCommentData() ? View.VISIBLE : View.GONE
        int androidVisibility129int0Int8 = 0;
        // item.getLikeQtyStr()
        String itemLikeQtyStr = null;
        // item.getCommentData()
        String itemCommentData = null;
        // item.isShowLevel()
        boolean itemShowLevel1 = false;
        // item.isShowLevel() ? View.VISIBLE : View.GONE
        int androidVisibility1 = 0;
        // A null item leaves every string null and both flags false, so the texts are cleared and
        // the three toggled views become GONE.
        com.ralvozo.bean.CommentBean item = this.item;
        // get variable value
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.isShowLevel()
                itemShowLevel1 = item.isShowLevel();
                // read item.getShowLevel()
                itemShowLevel = item.getShowLevel();
                // read item.nickname
                itemNickname = item.nickname;
                // read item.desc
                itemDesc = item.desc;
                // read item.getLikeQtyStr()
                itemLikeQtyStr = item.getLikeQtyStr();
                // read item.isShowCommentData()
                itemShowCommentData = item.isShowCommentData();
                // read item.getCommentData()
                itemCommentData = item.getCommentData();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemShowLevel1) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemShowCommentData) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read item.isShowLevel() ? View.VISIBLE : View.GONE
            androidVisibility1 = itemShowLevel1 ? View.VISIBLE : View.GONE;
            // read item.isShowCommentData() ? View.VISIBLE : View.GONE
            androidVisibility129int0Int8 = itemShowCommentData ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Values go to views by the superclass field each was stored in: nameText gets the
            // level string, avatarImage the like count, contentText the comment data, timeText the
            // description and likeText the nickname.
            TextViewBindingAdapter.setText(this.nameText, itemShowLevel);
            TextViewBindingAdapter.setText(this.avatarImage, itemLikeQtyStr);
            TextViewBindingAdapter.setText(this.contentText, itemCommentData);
            TextViewBindingAdapter.setText(this.timeText, itemDesc);
            TextViewBindingAdapter.setText(this.likeText, itemNickname);

            // The level flag drives both iconImage and nameText, so they show and hide together;
            // the comment-data flag drives contentText alone.
            this.iconImage.setVisibility(androidVisibility1);
            this.nameText.setVisibility(androidVisibility1);
            this.contentText.setVisibility(androidVisibility129int0Int8);
        }
    }
}
