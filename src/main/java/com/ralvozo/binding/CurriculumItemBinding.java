/*
 * Concrete binding for a curriculum list item that maps one CurriculumBean onto the item's text
 * views and their visibility. The constructor resolves twelve view slots with mapBindings, passes
 * seven to the ItemCurriculumVBinding superclass and keeps five privately, then marks everything
 * dirty. setItem or setVariable records the bean, sets a dirty bit and asks for a rebind.
 * executeBindings later snapshots and clears those bits under the object lock, reads every value
 * from the bean, and writes texts and visibilities in one pass. Two bean flags,
 * listIsShowPriceText and is_buy == 1, decide which views show.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.bean.CurriculumBean;

import uni.UNI1E9A11C.R;

public class CurriculumItemBinding extends ItemCurriculumVBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views found by id rather than by a binding tag; only
     * R.id.item_iv is listed, landing in slot 11, the RoundedImageView given to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final AppCompatTextView priceView;
    @NonNull
    private final AppCompatTextView badgeView;
    @NonNull
    private final AppCompatTextView previewView;
    @NonNull
    private final AppCompatTextView typeView;
    /**
     * Bit set of pending work: 0x1 means the item changed and 0x2 means a full invalidation; any
     * nonzero value means a rebind is owed.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_iv, 11);
    }

    public CurriculumItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 12 slots, indices 0 to 11, from the root's tagged views
        // and sViewsWithIds; the private constructor then unpacks it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CurriculumItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because no observable fields are tracked; slots 4, 2, 11, 7, 10, 3
        // and 1 go to the superclass in its parameter order.
        super(bindingComponent, root, 0
                , (com.coorchice.library.SuperTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (com.coorchice.library.SuperTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                );
        // Starts with every bit set, so nothing reads as clean before invalidateAll replaces the
        // value with 0x2 at the end of this constructor.
        this.mDirtyFlags = -1L;
        // Clears the tags the layout used to locate views.
        this.learnQtyText.setTag(null);
        this.durationText.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.priceView = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.priceView.setTag(null);
        this.badgeView = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.badgeView.setTag(null);
        this.previewView = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.previewView.setTag(null);
        this.typeView = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.typeView.setTag(null);
        this.priceText.setTag(null);
        this.tagText.setTag(null);
        this.useDurationText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings so the views are filled even if setItem is never
        // called; with a null item they get the null-item defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits; since executeBindings tests
                // 0x3, the 0x2 bit alone still reruns every binding.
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
        // 1 is the variable id for item; any other id returns false, telling the caller this
        // layout has no such variable.
        if (1 == variableId) {
            setItem((CurriculumBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CurriculumBean Item) {
        // The field is written before the dirty bit and the rebind request, so the scheduled
        // executeBindings reads the new bean.
        this.item = Item;
        synchronized(this) {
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
        // Snapshot and clear happen together under the lock, so a setItem arriving after this
        // point sets a fresh bit and schedules its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int badgeViewVisibility = 0;
        int priceViewVisibility = 0;
        java.lang.String priceViewItemListGetPriceStr = null;
        boolean itemListIsShowPriceText = false;
        CurriculumBean item = this.item;
        int previewViewVisibility = 0;
        java.lang.String itemTitle = null;
        int typeViewVisibility = 0;
        java.lang.String itemAuthor = null;
        java.lang.String itemListGetOrgPriceStr = null;
        java.lang.String itemPrice_text = null;
        java.lang.String itemTypeStr = null;
        boolean itemIntIs_buyV1 = false;
        int descLayoutVisibility = 0;
        java.lang.String itemDesc = null;
        java.lang.String itemGetPreViewPrtStr = null;
        int orgPriceTextVisibility = 0;
        int priceLabelVisibility = 0;

        // 0x3 covers both the item bit and the invalidate bit, so either one triggers the full
        // recompute.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every string stays null and both flags stay false, so the views
                // get empty text and the false-branch visibilities below.
                if (item != null) {
                    // read item.listGetPriceStr()
                    priceViewItemListGetPriceStr = item.listGetPriceStr();
                    // read item.listIsShowPriceText()
                    itemListIsShowPriceText = item.listIsShowPriceText();
                    // read item.title
                    itemTitle = item.title;
                    // read item.author
                    itemAuthor = item.author;
                    // read item.listGetOrgPriceStr()
                    itemListGetOrgPriceStr = item.listGetOrgPriceStr();
                    // read item.price_text
                    itemPrice_text = item.price_text;
                    // read item.is_buy
                    itemIntIs_buyV1 = (item.is_buy) == (1);
                    // read item.desc
                    itemDesc = item.desc;
                    // read item.typeStr()
                    itemTypeStr = item.typeStr();
                    // read item.getPreViewPrtStr()
                    itemGetPreViewPrtStr = item.getPreViewPrtStr();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemListIsShowPriceText) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read item.listIsShowPriceText() ? View.GONE : View.VISIBLE
                previewViewVisibility = ((itemListIsShowPriceText) ? (View.GONE) : (View.VISIBLE));
                // The type label shares the preview's visibility. With listIsShowPriceText true,
                // both are GONE while the original price and the price label become VISIBLE; with
                // it false, the reverse holds.
                typeViewVisibility = (previewViewVisibility);
                // read item.listIsShowPriceText() ? View.VISIBLE : View.GONE
                orgPriceTextVisibility = ((itemListIsShowPriceText) ? (View.VISIBLE) : (View.GONE));
                priceLabelVisibility = ((itemListIsShowPriceText) ? (View.VISIBLE) : (View.GONE));

            // An is_buy of 1 gives badge INVISIBLE (keeping its space), price GONE and tagText
            // VISIBLE; is_buy 0 or any other value gives badge and price VISIBLE and tagText GONE.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIntIs_buyV1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read item.is_buy == 1 ? View.INVISIBLE : View.VISIBLE
                badgeViewVisibility = ((itemIntIs_buyV1) ? (View.INVISIBLE) : (View.VISIBLE));
                // read item.is_buy == 1 ? View.GONE : View.VISIBLE
                priceViewVisibility = ((itemIntIs_buyV1) ? (View.GONE) : (View.VISIBLE));
                // read item.is_buy == 1 ? View.VISIBLE : View.GONE
                descLayoutVisibility = ((itemIntIs_buyV1) ? (View.VISIBLE) : (View.GONE));
        }

        // View writes happen only when a relevant bit was set, so a rebind with no pending change
        // leaves the views untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, (java.lang.CharSequence) priceViewItemListGetPriceStr);
            // tagText shows only for bought items, while durationText gets desc whatever is_buy
            // is.
            this.tagText.setVisibility(descLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, (java.lang.CharSequence) itemDesc);
            this.priceView.setVisibility(priceViewVisibility);
            this.badgeView.setVisibility(badgeViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.previewView, (java.lang.CharSequence) itemGetPreViewPrtStr);
            this.previewView.setVisibility(previewViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeView, (java.lang.CharSequence) itemTypeStr);
            this.typeView.setVisibility(typeViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, (java.lang.CharSequence) itemListGetOrgPriceStr);
            this.priceText.setVisibility(orgPriceTextVisibility);
            // learnQtyText carries price_text and follows listIsShowPriceText, not is_buy.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.learnQtyText, (java.lang.CharSequence) itemPrice_text);
            this.learnQtyText.setVisibility(priceLabelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.useDurationText, (java.lang.CharSequence) itemAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, (java.lang.CharSequence) itemTitle);
        }
    }
}
