/*
 * Declares the view handles and bindable UserInfoViewModel for the user profile layout,
 * R.layout.activity_user_info, along with static factories that inflate that layout or bind an
 * existing view. A subclass implements setViewModel and the binding updates; callers create the
 * binding through one of the factories and then supply the view model.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ralvozo.ui.user.UserInfoViewModel;

import uni.UNI1E9A11C.R;

public abstract class ActivityUserInfoBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Filled by the subclass's setViewModel and returned by getViewModel; null until a model is
     * set.
     */
    @androidx.databinding.Bindable
    protected UserInfoViewModel mViewModel;

    /**
     * Takes fifteen views and keeps twelve as public final fields, storing tvHeadTip as headTipTv
     * and tvSave as saveTv. tvHeadTitle, tvSexTitle and tvSexValue are not kept as fields.
     */
    protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout headLayout, android.widget.TextView tvHeadTitle, android.widget.TextView tvHeadTip, com.makeramen.roundedimageview.RoundedImageView avatarIv, android.widget.RelativeLayout nickLayout, android.widget.TextView nickTv, android.widget.RelativeLayout phoneLayout, android.widget.TextView tvSexTitle, android.widget.TextView phoneTv, android.widget.RelativeLayout sexLayout, android.widget.RelativeLayout birthLayout, android.widget.TextView tvSexValue, android.widget.TextView birthTv, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView tvSave
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headLayout = headLayout;
        this.headTipTv = tvHeadTip;
        this.avatarIv = avatarIv;
        this.nickLayout = nickLayout;
        this.nickTv = nickTv;
        this.phoneLayout = phoneLayout;
        this.phoneTv = phoneTv;
        this.sexLayout = sexLayout;
        this.birthLayout = birthLayout;
        this.birthTv = birthTv;
        this.toolbar = toolbar;
        this.saveTv = tvSave;
    }
    /**
     * Abstract so the subclass decides how the model reaches the views; the argument may be null.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable UserInfoViewModel viewModel);
    @androidx.annotation.Nullable
    public UserInfoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Each handle is assigned exactly once in the constructor and cannot be replaced afterwards.
     */
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout headLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView headTipTv;
    @androidx.annotation.NonNull
    public final com.makeramen.roundedimageview.RoundedImageView avatarIv;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout nickLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView nickTv;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout phoneLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView phoneTv;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout sexLayout;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout birthLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView birthTv;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @androidx.annotation.NonNull
    public final android.widget.TextView saveTv;
    /**
     * Uses DataBindingUtil's default component and defers to the deprecated four-argument
     * overload.
     */
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the returned root is not attached anywhere.
     */
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view already inflated from this layout.
     */
    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation ends here with the fixed layout id; inflateInternal returns the binding typed
        // by the type argument.
        return androidx.databinding.ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parent null and attachToRoot false, so the caller adds the root view.
        return androidx.databinding.ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view belongs to activity_user_info.
        return (ActivityUserInfoBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.activity_user_info);
    }
}
