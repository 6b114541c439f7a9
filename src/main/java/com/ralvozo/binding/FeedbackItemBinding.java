/*
 * Abstract data-binding type for the item_feedback_list row. It exposes the row's mark image, date
 * text and title text, and carries one FeedBackBean variable. The static inflate and bind
 * factories pass the layout id to ViewDataBinding, which creates the concrete subclass. That
 * subclass implements setItem to push a feedback entry into the row, and getItem reads back the
 * protected field. Factories without a component use DataBindingUtil's default one.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.bean.FeedBackBean;

import uni.UNI1E9A11C.R;

public abstract class FeedbackItemBinding extends ViewDataBinding {

    public final ImageView mark;
    public final TextView dateText;
    public final TextView titleText;
    /**
     * Null until the implementation of setItem assigns it; getItem returns it unchanged.
     */
    protected FeedBackBean mFeedBack;

    protected FeedbackItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView contentText
            , ImageView mark
            , ImageView dotRight
            , TextView dateText
            , TextView titleText
            , RelativeLayout Item
            , TextView replyText
            , TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mark = mark;
        this.dateText = dateText;
        this.titleText = titleText;
    }

    public abstract void setItem(@Nullable FeedBackBean FeedBack);

    @Nullable
    public FeedBackBean getItem() {
        return mFeedBack;
    }

    @NonNull
    public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent as root with attachToRoot false lets LayoutInflater apply that parent's
        // layout params without adding the row to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FeedbackItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FeedbackItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_feedback_list, root, attachToRoot, component);
    }

    @NonNull
    public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FeedbackItemBinding inflate(LayoutInflater inflater, Object component) {
        return (FeedbackItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_feedback_list, null, false, component);
    }

    @Nullable
    public static FeedbackItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FeedbackItemBinding bind(View view, Object component) {
        // Reuses a row view already inflated from item_feedback_list instead of inflating a new
        // one.
        return (FeedbackItemBinding) ViewDataBinding.bind(component, view, R.layout.item_feedback_list);
    }

}
