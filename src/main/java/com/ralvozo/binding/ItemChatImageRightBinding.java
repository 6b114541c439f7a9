/*
 * Declares handles for the image and time text of the right-side chat image item layout, and a
 * slot for the EMMessage it shows. Static factories inflate or bind R.layout.item_chat_image_right
 * through ViewDataBinding, with the component-free forms forwarding DataBindingUtil's default
 * component. A concrete subclass implements setItem, and getItem returns what it stored.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.chat.EMMessage;
import com.makeramen.roundedimageview.RoundedImageView;

import uni.UNI1E9A11C.R;

public abstract class ItemChatImageRightBinding extends ViewDataBinding {
    public final ImageView chatImage;
    public final TextView timeTv;
    /**
     * Written only by a subclass's setItem; null until then.
     */
    protected EMMessage mItem;

    /**
     * Stores chatImage and timeTv in final fields so callers can reach them directly.
     */
    protected ItemChatImageRightBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RoundedImageView ivAvatar
            , RoundedImageView ivChatImage
            , LinearLayoutCompat lltBg
            , ImageView chatImage
            , TextView tvVal
            , TextView timeTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatImage = chatImage;
        this.timeTv = timeTv;
    }

    public abstract void setItem(EMMessage Item);

    public EMMessage getItem() {
        return mItem;
    }

    /**
     * Uses the default component; with attachToRoot true, the inflated view is added to root.
     */
    public static ItemChatImageRightBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemChatImageRightBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemChatImageRightBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChatImageRightBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemChatImageRightBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_image_right, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemChatImageRightBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent and false leave the view detached for the caller to place.
        return (ItemChatImageRightBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_image_right, null, false, component);
    }

    @Deprecated
    public static ItemChatImageRightBinding bind(View view, Object component) {
        // Wraps a view already inflated from this layout.
        return (ItemChatImageRightBinding) ViewDataBinding.bind(component, view, R.layout.item_chat_image_right);
    }
}
