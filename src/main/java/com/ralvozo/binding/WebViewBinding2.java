/*
 * Binding for a layout with a NestedScrollView root that holds a WebView; it has no bound
 * variables, so its binding pass writes no view and only clears the dirty flag. The WebView goes
 * to the FragmentCurriculumDetailInfoBinding constructor, and the scroll view is kept here.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uni.UNI1E9A11C.R;

public class WebViewBinding2 extends FragmentCurriculumDetailInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the web view is found by id, in slot 1; slot 0 is the root scroll view.
        sViewsWithIds.put(R.id.web_view, 1);
    }
    @NonNull
    private final NestedScrollView scrollView;

    // 0x1L: full rebind requested
    private long mDirtyFlags = -1L;

    public WebViewBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are enough, since the highest index used is 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WebViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (WebView) bindings[1]
            );
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x1, so hasPendingBindings reports true until the first
        // executeBindings clears it.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variable, Object variableValue)  {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view changes here; zeroing the flags under the lock is what lets
            // hasPendingBindings return false after a pass.
            mDirtyFlags = 0;
        }
    }
}
