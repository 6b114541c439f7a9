/*
 * Binds a CouponBean to a coupon item view. The views come from a nine-slot bindings array found
 * only through binding tags, since there is no id map. Slots 0, 8 and 6 go to the superclass, and
 * the other six views are kept here. Dirty bit 0x1 marks a new item and 0x2 marks invalidateAll;
 * executeBindings runs whenever either is set (mask 0x3). It copies the item's texts into the text
 * views and uses item.isEnable() to choose visibility. With enable true, imageView and stvLeft are
 * VISIBLE and stvRight is GONE; with false, the reverse.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ItemCouponBindingImpl extends CouponItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings finds every bound view by its binding tag, and every slot has a
     * binding.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final androidx.appcompat.widget.AppCompatTextView tvDesc;
    private final androidx.appcompat.widget.AppCompatTextView tvPriceTitle;
    private final androidx.appcompat.widget.AppCompatTextView tvSubTitle;
    private final com.coorchice.library.SuperTextView stvLeft;
    private final com.coorchice.library.SuperTextView stvRight;
    private final androidx.appcompat.widget.AppCompatTextView tvTitle;

    public ItemCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root LinearLayoutCompat plus eight bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are registered, so changes to a CouponBean's fields do not reach the
        // views until setItem or invalidateAll schedules a new pass.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.tvPriceTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.tvPriceTitle.setTag(null);
        this.tvSubTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.tvSubTitle.setTag(null);
        this.stvLeft = (com.coorchice.library.SuperTextView) bindings[3];
        this.stvLeft.setTag(null);
        this.stvRight = (com.coorchice.library.SuperTextView) bindings[4];
        this.stvRight.setTag(null);
        this.tvTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.tvTitle.setTag(null);
        this.tvDesc = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.tvDesc.setTag(null);
        // Clearing the tags on every bound view, the three superclass views included, removes the
        // binding markers that mapBindings used to find them.
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2L lies inside mask 0x3, so the first pass after construction binds every view
                // even while item is still null.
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
        // Only variable id 1 is routed to setItem; any other id returns false and changes nothing.
        if (1 == variableId) {
            setItem((com.ralvozo.bean.CouponBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.ralvozo.bean.CouponBean Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 1L lies inside mask 0x3, so setting an item or null rebinds every view on the
            // next pass.
            mDirtyFlags |= 1L;
        }
        // Property id 1 matches the id used in setVariable, so observers of this binding see the
        // item change.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are reset under the lock so a setItem during this pass sets new bits and
            // triggers another rebind.
            mDirtyFlags = 0;
        }
        java.lang.String tvLabelAndroidStringTime = null;
        int stvLeftAndroidVisibilityStvLeftInterfaceEnableVISIBLEStvLeftI = 0;
        java.lang.String itemDesc = null;
        java.lang.String itemSub_title = null;
        int stvRightAndroidVisibilityStvRightInterfaceEnableVISIBLEStv = 0;
        boolean stvLeftInterfaceEnable = false;
        java.lang.String itemPrice_title = null;
        java.lang.String itemTitle = null;
        int imageViewAndroidVisibilityImageViewInterfaceEnableVISIBLE = 0;
        com.ralvozo.bean.CouponBean item = this.item;
        boolean stvRightInterfaceEnable = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves every string null and both enable flags false, giving
                // imageView and stvLeft GONE and stvRight VISIBLE.
                if (item != null) {
                    // read item.time
                    tvLabelAndroidStringTime = item.getTime();
                    // read item.title
                    itemTitle = item.title;
                    // read item.enable
                    stvLeftInterfaceEnable = item.isEnable();
                    // read item.desc
                    itemDesc = item.desc;
                    // read item.sub_title
                    itemSub_title = item.sub_title;
                    // read item.enable
                    stvRightInterfaceEnable = item.isEnable();
                    // read item.price_title
                    itemPrice_title = item.price_title;
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(stvLeftInterfaceEnable) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(stvRightInterfaceEnable) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read item.enable ? View.VISIBLE : View.GONE
                    imageViewAndroidVisibilityImageViewInterfaceEnableVISIBLE = stvLeftInterfaceEnable ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read item.enable ? View.VISIBLE : View.GONE
                    stvLeftAndroidVisibilityStvLeftInterfaceEnableVISIBLEStvLeftI = stvRightInterfaceEnable ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read item.enable ? View.GONE : View.VISIBLE
                    stvRightAndroidVisibilityStvRightInterfaceEnableVISIBLEStv = stvRightInterfaceEnable ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceTitle, itemPrice_title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, itemSub_title);
            this.stvLeft.setVisibility(stvLeftAndroidVisibilityStvLeftInterfaceEnableVISIBLEStvLeftI);
            this.stvRight.setVisibility(stvRightAndroidVisibilityStvRightInterfaceEnableVISIBLEStv);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, itemDesc);
            this.imageView.setVisibility(imageViewAndroidVisibilityImageViewInterfaceEnableVISIBLE);
            // titleText shows item.getTime(), not a field read directly.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, tvLabelAndroidStringTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
