/*
 * Binds one CurriculumBean to a course card: title, description, price, author, preview text, and
 * two tags whose visibility depends on whether the course was bought. setItem stores the bean and
 * sets dirty bit 0x1, and invalidateAll sets 0x2. Either bit makes executeBindings read every bean
 * field once and write all eight views in one pass. A null item leaves every text null and treats
 * the course as not bought.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralvozo.bean.CurriculumBean;

import uni.UNI1E9A11C.R;

public class CurriculumItemBindingImpl extends ItemCurriculumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the image in slot 8 is located by id; slots 0 to 7 are found through their binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_iv, 8);
    }
    // views
    @NonNull
    private final CardView cardView;
    @NonNull
    private final AppCompatTextView titleText;
    @NonNull
    private final AppCompatTextView descText;
    @NonNull
    private final AppCompatTextView priceText;
    @NonNull
    private final AppCompatTextView vipTagText;
    @NonNull
    private final AppCompatTextView previewText;

    public CurriculumItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the tagged views 1 to 7, and the image at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CurriculumItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 8 and 3 go to the superclass's stvCurriculum, image and tvName fields, and the
        // remaining views stay private here.
        super(bindingComponent, root, 0
            , (SuperTextView) bindings[4]
            , (RoundedImageView) bindings[8]
            , (AppCompatTextView) bindings[3]
            );
        this.stvCurriculum.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.descText = (AppCompatTextView) bindings[2];
        this.descText.setTag(null);
        this.priceText = (AppCompatTextView) bindings[5];
        this.priceText.setTag(null);
        this.vipTagText = (AppCompatTextView) bindings[6];
        this.vipTagText.setTag(null);
        this.previewText = (AppCompatTextView) bindings[7];
        this.previewText.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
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
        this.item = Item;
        synchronized(this) {
            // Bit 0x1 joins 0x2 in the 0x3 mask checked by executeBindings, so a new item rewrites
            // every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so edits inside the bean appear only after setItem is
        // called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a setItem that arrives during the view
            // writes from being lost.
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        boolean itemIs_buy = false;
        com.ralvozo.bean.CurriculumBean item = this.item;
        java.lang.String itemAuthor = null;
        java.lang.String itemPrice = null;
        int itemIs_buyViewGONEViewVISIBLE3 = 0;
        java.lang.String itemPreViewPrtStr = null;
        int itemIs_buyViewINVISIBLEViewVISIBLE = 0;
        int itemIs_buy1 = 0;
        java.lang.String itemDesc = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // is_buy is compared with 1, so any other value, including 0, counts as not
                // bought.
                if (item != null) {
                    // read item.is_buy
                    itemIs_buy = item.is_buy == 1;
                    // read item.title
                    itemTitle = item.title;
                    // read item.author
                    itemAuthor = item.author;
                    // read item.desc
                    itemDesc = item.desc;
                    // read item.price
                    itemPrice = item.price;
                    // read item.getPreViewPrtStr()
                    itemPreViewPrtStr = item.getPreViewPrtStr();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIs_buy) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read item.is_buy == 1 ? View.GONE : View.VISIBLE
                itemIs_buyViewGONEViewVISIBLE3 = ((itemIs_buy) ? (View.GONE) : (View.VISIBLE));
                // read item.is_buy == 1 ? View.INVISIBLE : View.VISIBLE
                itemIs_buyViewINVISIBLEViewVISIBLE = ((itemIs_buy) ? (View.INVISIBLE) : (View.VISIBLE));
                // read item.is_buy == 1 ? View.VISIBLE : View.GONE
                itemIs_buy1 = ((itemIs_buy) ? (View.VISIBLE) : (View.GONE));
        }
        // For example, is_buy 1 shows stvCurriculum, sets priceText to GONE and sets vipTagText to
        // INVISIBLE, which keeps its space. Any other value makes priceText and vipTagText VISIBLE
        // and stvCurriculum GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.stvCurriculum.setVisibility(itemIs_buy1);
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
            TextViewBindingAdapter.setText(this.descText, itemDesc);
            TextViewBindingAdapter.setText(this.priceText, itemPrice);
            this.priceText.setVisibility(itemIs_buyViewGONEViewVISIBLE3);
            this.vipTagText.setVisibility(itemIs_buyViewINVISIBLEViewVISIBLE);
            // The preview text comes from getPreViewPrtStr rather than a plain field.
            TextViewBindingAdapter.setText(this.previewText, itemPreViewPrtStr);
            TextViewBindingAdapter.setText(this.tvName, itemAuthor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flags 2-7: item.is_buy == 1 branches
    flag mapping end*/
}
