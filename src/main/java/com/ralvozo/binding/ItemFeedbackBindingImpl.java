/*
 * Fills a swipeable feedback list item from a FeedBackBean. One image view gets the bean's
 * showImg() result through ImageBindingAdapters.loadImage, and two text views get its update time
 * and reply description. setItem stores the bean, sets dirty bit 0x1 and requests a rebind;
 * executeBindings takes and clears the bits and writes all three views when any bit is set. No
 * observable fields are watched, so a change inside the bean reaches the views only when setItem
 * is called again.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.ralvozo.bean.FeedBackBean;
import com.app.utils.ImageBindingAdapters;

import uni.UNI1E9A11C.R;

public class ItemFeedbackBindingImpl extends FeedbackItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the five ids to indexes 4 to 8 of the 9-entry bindings array. Indexes 1 to 3 are found
     * by binding tags, which the constructor clears, and index 0 is the root SwipeMenuLayout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_item, 4);
        sViewsWithIds.put(R.id.item_iv, 5);
        sViewsWithIds.put(R.id.title_tv, 6);
        sViewsWithIds.put(R.id.content_tv, 7);
        sViewsWithIds.put(R.id.tv_delete, 8);
    }

    /**
     * Bits: 0x1 item set, 0x2 full refresh. Starting at -1 keeps all bits set until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final SwipeMenuLayout mboundView0;

    public ItemFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[8]);
        this.mark.setTag(null);
        this.mboundView0 = (SwipeMenuLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            setItem((FeedBackBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(FeedBackBean Item) {
        this.mFeedBack = Item;
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setItem during the pass schedules another
            // rebind instead of being lost.
            mDirtyFlags = 0;
        }
        FeedBackBean feedBack = this.mFeedBack;
        java.lang.String feedBackReplyDesc = null;
        java.lang.String feedBackUpdateTime = null;
        java.lang.String feedBackShowImg = null;

        // A null item leaves all three values null; the text views then receive null, which
        // TextViewBindingAdapter shows as empty text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (feedBack != null) {
                    // read feedBack.replyDesc
                    feedBackReplyDesc = feedBack.getReplyDesc();
                    // read feedBack.update_time
                    feedBackUpdateTime = feedBack.update_time;
                    // read feedBack.showImg()
                    feedBackShowImg = feedBack.showImg();
                }
        }
        // Mask 0x3 covers both bits, so either a new item or a full refresh redraws all three
        // views.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapters.loadImage(this.mark, feedBackShowImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, feedBackUpdateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, feedBackReplyDesc);
        }
    }
}
