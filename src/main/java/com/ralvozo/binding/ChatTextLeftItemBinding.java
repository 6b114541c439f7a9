/*
 * Abstract binding type for the left-hand chat text layout. The static bind and inflate factories
 * build it from R.layout.item_chat_text_left, and a concrete subclass supplies setItem for the
 * EMMessage kept in item.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.chat.EMMessage;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welrenor.x.spedit.view.SpXTextView;

import uni.UNI1E9A11C.R;

public abstract class ChatTextLeftItemBinding extends ViewDataBinding  {

    @Nullable
    protected EMMessage item;

    // the views are passed in but not kept by this binding
    protected ChatTextLeftItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView avatarImage
        , SpXTextView messageText
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations are expected to store the message in item, which is the field getItem
     * returns; until then getItem gives null.
     */
    public abstract void setItem(@Nullable EMMessage Item);

    @Nullable
    public EMMessage getItem() {
        return item;
    }

    @NonNull
    public static ChatTextLeftItemBinding bind(@NonNull View view) {
        // The short overloads pass the default component from DataBindingUtil, which is whatever
        // was set with setDefaultComponent, to the deprecated ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatTextLeftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatTextLeftItemBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Binds a view that is already inflated; the result is cast to this type, so it has to
        // come from the item_chat_text_left layout.
        return (ChatTextLeftItemBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.item_chat_text_left);
    }

    @NonNull
    @Deprecated
    public static ChatTextLeftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, when attachToRoot is false the root only supplies layout
        // parameters and the new view is not added to it.
        return (ChatTextLeftItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_text_left, root, attachToRoot, component);
    }

    @NonNull
    public static ChatTextLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatTextLeftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller adds the root view wherever it
        // is needed.
        return (ChatTextLeftItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_text_left, null, false, component);
    }

}
