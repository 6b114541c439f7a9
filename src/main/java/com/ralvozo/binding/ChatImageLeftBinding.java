/*
 * Abstract data-binding type for the item_chat_image_left layout, carrying one EMMessage variable.
 * The static inflate and bind factories pass that layout id to ViewDataBinding, which creates the
 * concrete subclass. Callers then hand that subclass a message through setItem, which the subclass
 * implements. Overloads without a component fill in DataBindingUtil's default component and
 * delegate to the overloads that take one.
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

import uni.UNI1E9A11C.R;

public abstract class ChatImageLeftBinding extends ViewDataBinding {

    /**
     * Backing value for getItem; it stays null until an implementation of setItem assigns it.
     */
    protected EMMessage mMessage;

    protected ChatImageLeftBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RoundedImageView contentImage
            , RoundedImageView avatarImage
            , TextView timeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable EMMessage Message);

    @Nullable
    public EMMessage getItem() {
        return mMessage;
    }

    @NonNull
    public static ChatImageLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload but with the default binding component; attachToRoot
        // decides whether the new view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatImageLeftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ChatImageLeftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_image_left, root, attachToRoot, component);
    }

    @NonNull
    public static ChatImageLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatImageLeftBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so LayoutInflater applies no parent
        // layout params and the caller adds the root itself.
        return (ChatImageLeftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_image_left, null, false, component);
    }

    @Nullable
    public static ChatImageLeftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatImageLeftBinding bind(View view, Object component) {
        return (ChatImageLeftBinding) ViewDataBinding.bind(component, view, R.layout.item_chat_image_left);
    }

}
