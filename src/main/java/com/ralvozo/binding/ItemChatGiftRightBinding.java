/*
 * Typed view holder for the item_chat_gift_right layout, whose layout variable is an EMMessage
 * item. The constructor receives eight views but keeps only the gift image and the message text as
 * public fields. The setter for item is abstract, and getItem returns the protected field. Static
 * inflate and bind factories create instances for this layout through ViewDataBinding, using the
 * default component unless one is passed.
 */
package com.ralvozo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemChatGiftRightBinding extends ViewDataBinding {

        @NonNull
        public final android.widget.ImageView giftImage;
        @NonNull
        public final android.widget.TextView message;
    // variables
    protected com.hyphenate.chat.EMMessage item;


    /**
     * Views are matched by position: giftImage is the second parameter and message is the last,
     * while avatar, ivGift, ivGiftBg, rlGift, textView and tvTime are dropped.
     */
    protected ItemChatGiftRightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.makeramen.roundedimageview.RoundedImageView avatar, android.widget.ImageView giftImage
        , android.widget.ImageView ivGift, android.widget.RelativeLayout ivGiftBg, android.widget.RelativeLayout rlGift
        , android.widget.TextView textView, android.widget.TextView tvTime, android.widget.TextView message    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.giftImage = giftImage;
        this.message = message;
    }

    /**
     * getItem only reads the protected field, so it returns null until a concrete setter stores a
     * message.
     */
    public abstract void setItem(@Nullable com.hyphenate.chat.EMMessage item);
public com.hyphenate.chat.EMMessage getItem() {
    return item;
}
    @NonNull
    public static ItemChatGiftRightBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component on to the deprecated overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatGiftRightBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_chat_gift_right under root and attaches only when attachToRoot is true.
        return (ItemChatGiftRightBinding)ViewDataBinding.inflateInternal(inflater, uni.UNI1E9A11C.R.layout.item_chat_gift_right, root, attachToRoot, component);
    }
    @NonNull
    public static ItemChatGiftRightBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatGiftRightBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The null parent means the row view comes back detached.
        return (ItemChatGiftRightBinding)ViewDataBinding.inflateInternal(inflater, uni.UNI1E9A11C.R.layout.item_chat_gift_right, null, false, component);
    }
    @NonNull
    public static ItemChatGiftRightBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatGiftRightBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds an already inflated item_chat_gift_right view; the cast throws ClassCastException
        // if another binding type comes back.
        return (ItemChatGiftRightBinding)ViewDataBinding.<ViewDataBinding>bind(bindingComponent, view, uni.UNI1E9A11C.R.layout.item_chat_gift_right);
    }

}
