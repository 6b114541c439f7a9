/*
 * Concrete binding for a content fragment layout that wires three click commands from a
 * ContentFragmentViewModel to a search icon and two tab texts. mapBindings fills eight slots; six
 * views go to the FragmentContentBinding parent, and the root and search icon are kept here.
 * setViewModel and invalidateAll each set a dirty bit and request a rebind. executeBindings then
 * takes and clears the bits under the lock, reads the commands from the view model and hands them
 * to the mvvmhabit ViewAdapter.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.ui.main.content.ContentFragmentViewModel;

import uni.UNI1E9A11C.R;

public class ContentFragmentBindingImpl extends FragmentContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 4 to 7 are found by id. Slots 1 to 3, the title, subtitle and search icon,
        // are filled from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 4);
        sViewsWithIds.put(R.id.iv_bottle, 5);
        sViewsWithIds.put(R.id.iv_city, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView searchIcon;

    public ContentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ContentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameters: the slot 5 and 6 views first, then
        // the top bar from slot 4, then title 1, subtitle 2 and the ViewPager2 from slot 7.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchIcon = (android.widget.ImageView) bindings[3];
        this.searchIcon.setTag(null);
        // titleText and subtitleText are parent fields already set by super, so their tags can be
        // cleared at this point.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs after super, so this call replaces its all-ones value
        // with 0x2L before the first rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 3: id of the viewModel variable
            if (3 == variableId) {
                // The cast is unchecked; a value of another type under id 3 throws
                // ClassCastException.
                setViewModel((ContentFragmentViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ContentFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1L marks the view model as changed; the OR keeps any pending 0x2L from
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // 3 is the same viewModel id that setVariable handles, so observers of that property are
        // told of the change.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together under the lock means a change made during binding sets
            // fresh bits for the next pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.goldze.mvvmhabit.binding.command.BindingCommand searchClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand recommendTabClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand newTabClickCommand = null;
        com.ralvozo.ui.main.content.ContentFragmentViewModel viewModel = this.viewModel;

        // 0x3L covers both the view model bit and the invalidate bit. For example, invalidateAll
        // (0x2) followed by setViewModel (0x1) gives a snapshot of 0x3, and one pass binds all
        // three commands.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, all three commands stay null and are still passed to
                // onClickCommand below.
                if (viewModel != null) {
                    // read viewModel.newTabClick
                    newTabClickCommand = viewModel.newTabClick;
                    // read viewModel.searchClick
                    searchClickCommand = viewModel.searchClick;
                    // read viewModel.recommendTabClick
                    recommendTabClickCommand = viewModel.recommendTabClick;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The search icon gets searchClick, titleText gets newTabClick and subtitleText gets
            // recommendTabClick.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.searchIcon, searchClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.titleText, newTabClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.subtitleText, recommendTabClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
