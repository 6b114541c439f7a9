/*
 * Declares the bindable CommentBean and three view handles for the comment row layout,
 * R.layout.item_comment, plus static factories to inflate or bind it. A subclass implements
 * setItem; callers build the binding and then hand it a bean.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ralvozo.bean.CommentBean;

import uni.UNI1E9A11C.R;

public abstract class ItemCommentBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Set by the subclass's setItem and returned by getItem; null until then.
     */
    @androidx.databinding.Bindable
    protected CommentBean mItem;

    /**
     * Of the seven views passed in, only avatarIv, nameTv and contentTv are kept; ivBadge,
     * rlContent, tvTime and tvLevel are not stored.
     */
    protected ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBadge, com.makeramen.roundedimageview.RoundedImageView avatarIv, android.widget.RelativeLayout rlContent, android.widget.TextView nameTv, android.widget.TextView tvTime, android.widget.TextView tvLevel, android.widget.TextView contentTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarIv = avatarIv;
        this.nameTv = nameTv;
        this.contentTv = contentTv;
    }
    /**
     * Abstract so the subclass moves the bean's values into the views; null is allowed.
     */
    public abstract void setItem(@androidx.annotation.Nullable com.ralvozo.bean.CommentBean item);
    @androidx.annotation.Nullable
    public com.ralvozo.bean.CommentBean getItem() {
        return mItem;
    }

    @androidx.annotation.NonNull
    public final com.makeramen.roundedimageview.RoundedImageView avatarIv;
    @androidx.annotation.NonNull
    public final android.widget.TextView nameTv;
    @androidx.annotation.NonNull
    public final android.widget.TextView contentTv;
    /**
     * Uses the default component and forwards to the four-argument form.
     */
    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the caller attaches the root.
     */
    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflation ends here with the fixed item_comment layout id.
        return androidx.databinding.ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parent null and attachToRoot false.
        return androidx.databinding.ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ItemCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from item_comment.
        return (ItemCommentBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.item_comment);
    }
}
