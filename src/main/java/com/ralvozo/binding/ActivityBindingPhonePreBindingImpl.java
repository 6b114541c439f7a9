/*
 * Concrete binding for the phone layout, with no binding expressions. The public constructor has
 * mapBindings fill a four-slot array: slot 0 is the root LinearLayoutCompat, and the id map puts
 * toolbar, tv_phone and save_btn in slots 1 to 3. Those slots go to the abstract superclass, then
 * the constructor marks everything dirty. executeBindings only clears the dirty flags.
 * setViewModel stores the reference without scheduling a rebind, so a new view model changes
 * nothing on screen.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import uni.UNI1E9A11C.R;

public class ActivityBindingPhonePreBindingImpl extends ActivityBindingPhonePreBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, so mapBindings places each view found by id at
     * the given index.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_phone, 2);
        sViewsWithIds.put(R.id.save_btn, 3);
    }
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat layoutRoot;

    public ActivityBindingPhonePreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the array size: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBindingPhonePreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.layoutRoot = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clearing the root's tag before setRootTag leaves the binding, not the layout's tag,
        // attached to the root.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2L is the only flag this class uses; any nonzero value makes hasPendingBindings
                // report true until executeBindings runs.
                mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted, and it is routed to setViewModel; any other id leaves
        // the binding unchanged and returns false.
        if (3 == variableId) {
            setViewModel((com.ralvozo.ui.user.BindingPhonePreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.ralvozo.ui.user.BindingPhonePreViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound here, so the pass only resets the flags that invalidateAll set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
