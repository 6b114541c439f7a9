/*
 * Binds one String item to the SuperTextView at the layout root. setItem sets bit 0x1 and requests
 * a rebind. executeBindings then writes the string as the view's text whenever 0x1 or the
 * full-rebind bit 0x2 is set.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SuperTextBinding extends NewsTagItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable

    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // No view is looked up by id. The single slot is the root view, which is also the tag
        // view.
        viewsWithIds = null;
    }
    private long dirtyFlags = -1;

    public SuperTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    private SuperTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observables are tracked, because the item is a plain String and only setItem triggers
        // updates.
        super(bindingComponent, root, 0,
                (com.coorchice.library.SuperTextView) bindings[0]
        );
        // The tag view is the root itself, so its tag is cleared before setRootTag links this
        // binding to the view.
        this.tagView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 makes the next executeBindings write the text even if setItem was never called,
            // giving the text a null item until one is set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted, and a value that is not a String throws ClassCastException. Other
        // ids return false.
        if (1 == variableId) {
            setItem((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable java.lang.String Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and cleared atomically, so an item set during the write schedules
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String Item = item;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item clears the view's text.
            TextViewBindingAdapter.setText(this.tagView, Item);
        }
    }

}
