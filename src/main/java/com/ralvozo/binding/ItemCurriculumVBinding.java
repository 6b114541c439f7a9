/*
 * Typed view holder for the item_curriculum_v layout, whose variable is a CurriculumBean item. It
 * exposes the tag, title, learn count, price and two duration texts as public final fields. The
 * protected constructor takes seven views and keeps six of them. The item setter is abstract and
 * getItem returns the protected field. Static inflate and bind overloads create or attach a
 * binding through ViewDataBinding with the default component or a supplied one.
 */
package com.ralvozo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCurriculumVBinding extends ViewDataBinding {

        @NonNull
        public final androidx.appcompat.widget.AppCompatTextView learnQtyText;
        @NonNull
        public final com.coorchice.library.SuperTextView priceText;
        @NonNull
        public final com.coorchice.library.SuperTextView tagText;
        @NonNull
        public final androidx.appcompat.widget.AppCompatTextView titleText;
        @NonNull
        public final androidx.appcompat.widget.AppCompatTextView useDurationText;
        @NonNull
        public final androidx.appcompat.widget.AppCompatTextView durationText;
    // variables
    protected com.ralvozo.bean.CurriculumBean item;


    /**
     * Parameter order (tag, title, image, learn count, price, duration, use duration) differs from
     * field order; itemImage is accepted but not stored.
     */
    protected ItemCurriculumVBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.coorchice.library.SuperTextView tagText, androidx.appcompat.widget.AppCompatTextView titleText
        , com.makeramen.roundedimageview.RoundedImageView itemImage, androidx.appcompat.widget.AppCompatTextView learnQtyText
        , com.coorchice.library.SuperTextView priceText, androidx.appcompat.widget.AppCompatTextView durationText
        , androidx.appcompat.widget.AppCompatTextView useDurationText    ) {
        // Only _localFieldCount and the component go to the base; the six assignments below then
        // fix each field once.
        super(_bindingComponent, _root, _localFieldCount);
        this.learnQtyText = learnQtyText;
        this.priceText = priceText;
        this.tagText = tagText;
        this.titleText = titleText;
        this.useDurationText = useDurationText;
        this.durationText = durationText;
    }

    /**
     * getItem reads only the protected field, so it stays null until a concrete setItem runs.
     */
    public abstract void setItem(@Nullable com.ralvozo.bean.CurriculumBean item);
public com.ralvozo.bean.CurriculumBean getItem() {
    return item;
}
    @NonNull
    public static ItemCurriculumVBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Routes through the deprecated overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCurriculumVBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches to root only when attachToRoot is true. The cast throws ClassCastException if
        // the layout yields another binding type.
        return (ItemCurriculumVBinding)ViewDataBinding.inflateInternal(inflater, uni.UNI1E9A11C.R.layout.item_curriculum_v, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCurriculumVBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCurriculumVBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, which suits callers such as list adapters that attach the row
        // themselves.
        return (ItemCurriculumVBinding)ViewDataBinding.inflateInternal(inflater, uni.UNI1E9A11C.R.layout.item_curriculum_v, null, false, component);
    }
    @NonNull
    public static ItemCurriculumVBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCurriculumVBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from item_curriculum_v.
        return (ItemCurriculumVBinding)ViewDataBinding.<ViewDataBinding>bind(bindingComponent, view, uni.UNI1E9A11C.R.layout.item_curriculum_v);
    }

}
