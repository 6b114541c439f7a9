/*
 * Holds an EMMessage variable for the right-side chat audio row and exposes only its audio icon
 * and duration text. The constructor takes seven views in a fixed order but keeps just two of
 * them. Instances come from the static inflate and bind factories for item_chat_audio_right.
 * setItem is left to a subclass, and getItem returns mItem.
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

import com.hyphenate.chat.EMMessage;
import com.makeramen.roundedimageview.RoundedImageView;

import uni.UNI1E9A11C.R;

public abstract class ItemChatAudioRightBinding extends ViewDataBinding {

    @NonNull
    public final ImageView audioIcon;
    @NonNull
    public final TextView durationText;
    // variables
    protected EMMessage mItem;

    /**
     * Of the seven views passed in, only the third (audioIcon) and the seventh (durationText) are
     * stored; the rest have no field.
     */
    protected ItemChatAudioRightBinding(Object bindingComponent, View root, int localFieldCount
        , RoundedImageView roundedImage
        , ImageView imageView
        , ImageView audioIcon
        , RelativeLayout relativeLayout
        , TextView textView1
        , TextView textView2
        , TextView durationText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.audioIcon = audioIcon;
        this.durationText = durationText;
    }
    /**
     * getItem below reads mItem, so it returns null until a subclass stores a message there.
     */
    public abstract void setItem(@Nullable EMMessage item);
    @Nullable
    public EMMessage getItem() {
        return mItem;
    }

    @NonNull
    public static ItemChatAudioRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChatAudioRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatAudioRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemChatAudioRightBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_audio_right, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemChatAudioRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout params to the inflated row; with
        // true, the row is also added to root.
        return (ItemChatAudioRightBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_audio_right, root, attachToRoot, bindingComponent);

    }
    public static ItemChatAudioRightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());

    }
    @Deprecated
    public static ItemChatAudioRightBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be a row inflated from item_chat_audio_right, or the cast fails.
        return (ItemChatAudioRightBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_chat_audio_right);
    }
}
