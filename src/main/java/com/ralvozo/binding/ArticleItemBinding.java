/*
 * Shows an ArticleBean in a news-item card. setItem stores the bean and flags it, requestRebind
 * schedules executeBindings, and that pass copies the bean's title, like-count string and preview
 * string into three text views. The views found in the layout go to the ItemNewsBinding
 * constructor, while the root card and one title view are kept here. mDirtyFlags is shared by the
 * setters and the binding pass, and every access to it is under the instance lock.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ralvozo.bean.ArticleBean;

import uni.UNI1E9A11C.R;

public class ArticleItemBinding extends ItemNewsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_iv, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    @NonNull
    private final CardView cardView;
    @NonNull
    private final TextView titleView;

    // 0x1L: item changed, 0x2L: full rebind requested
    private long mDirtyFlags = -1L;

    public ArticleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ArticleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[4]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[3]
            );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.titleTv.setTag(null);
        this.contentTv.setTag(null);
        setRootTag(root);
        // Because a full rebind is requested at once, the first pass writes all three text views
        // even if setItem is never called, and leaves them with null text in that case.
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
    public void setItem(@Nullable ArticleBean Item) {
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
        // Only variable id 1 is handled; any other id returns false and changes nothing, and a
        // value that is not an ArticleBean fails the cast.
        if (1 == variable) {
            setItem((ArticleBean) variableValue);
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
            // Reading and clearing the flags in one locked step means a setItem that arrives
            // during this pass sets fresh bits and causes another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleBean item = this.mItem;
        java.lang.String itemTitle = null;
        java.lang.String likeQtyStr = null;
        java.lang.String previewContent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three strings stay null, so setItem(null) after a bean was
                // shown blanks the title, the like count and the preview.
                if (item != null) {
                    // read item.title
                    itemTitle = item.title;
                    // read item.likeQtyStr
                    likeQtyStr = item.getLikeQtyStr();
                    // read item.preViewPrtStr
                    previewContent = item.getPreViewPrtStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, itemTitle);
            TextViewBindingAdapter.setText(this.titleTv, likeQtyStr);
            TextViewBindingAdapter.setText(this.contentTv, previewContent);
        }
    }
}
