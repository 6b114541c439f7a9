/*
 * Implements the comment item binding: it locates the layout's views and accepts a CommentBean
 * item but writes nothing to the views. Dirty state is one bit (0x2) set by invalidateAll, and
 * executeBindings only clears it. No observables are registered, so onFieldChange returns false
 * for any input.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import uni.UNI1E9A11C.R;

public class CatalogCommentBindingImpl extends CatalogCommentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six id-only views fill indices 1 to 6 of the 7-entry bindings array; index 0 is the
        // root.
        sViewsWithIds.put(R.id.item_rl, 1);
        sViewsWithIds.put(R.id.item_iv, 2);
        sViewsWithIds.put(R.id.name_tv, 3);
        sViewsWithIds.put(R.id.content_tv, 4);
        sViewsWithIds.put(R.id.reply_tv, 5);
        sViewsWithIds.put(R.id.praise_count_tv, 6);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public CatalogCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CatalogCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot count 0, so nothing is watched. Arguments follow the base constructor's order
        // (content, image, layout, name, praise count, reply), not the array indices.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding uses.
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
    /**
     * Stays -1 until the constructor's invalidateAll sets 0x2, so hasPendingBindings returns true
     * until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is taken; any other id returns false.
        if (1 == variableId) {
            setItem((com.ralvozo.bean.CommentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.ralvozo.bean.CommentBean Item) {
        // Stores the item without setting a dirty bit or requesting a rebind, so no view changes
        // when it is set.
        this.item = Item;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits makes hasPendingBindings return false after a pass.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
