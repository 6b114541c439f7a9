/*
 * Holds the views of one catalog row for a CurriculumLogBean item, with no value pushed into any
 * view. setItem only stores the item in the superclass field, and executeBindings only clears the
 * dirty flags. The views therefore keep whatever the layout or other code sets on them.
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

import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralvozo.bean.CurriculumLogBean;

import uni.UNI1E9A11C.R;

public class CurriculumLogItemBindingImpl extends ItemCatalogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Five ids map to slots 1 to 5, all passed to the superclass; slot 0 is the root.
        sViewsWithIds.put(R.id.item_iv, 1);
        sViewsWithIds.put(R.id.name_tv, 2);
        sViewsWithIds.put(R.id.lock_iv, 3);
        sViewsWithIds.put(R.id.vip_tv, 4);
        sViewsWithIds.put(R.id.try_tv, 5);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public CurriculumLogItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CurriculumLogItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundedImageView) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
                , (SuperTextView) bindings[5]
                , (SuperTextView) bindings[4]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // 0x2 keeps hasPendingBindings true until executeBindings runs and clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the variable id for item; other ids return false.
        if (1 == variableId) {
            setItem((CurriculumLogBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable CurriculumLogBean Item) {
        // Only stores the item: no dirty bit is set and no rebind is requested, so
        // hasPendingBindings is unaffected.
        this.item = Item;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is read from the item; clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }

}
