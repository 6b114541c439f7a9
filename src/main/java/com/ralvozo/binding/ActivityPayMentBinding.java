/*
 * Exposes the cover image, title text and toolbar of the activity_pay_ment layout, plus a
 * PayMentViewModel slot. The static inflate and bind factories all resolve through ViewDataBinding
 * with the same layout id. The forms that take a bindingComponent use it directly, and the others
 * pass DataBindingUtil's default component. setViewModel is left to a subclass, and getViewModel
 * only returns the stored mViewModel.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ralvozo.ui.pay.PayMentViewModel;

import uni.UNI1E9A11C.R;

public abstract class ActivityPayMentBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView coverImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final Toolbar toolbar;
    // variables
    protected PayMentViewModel mViewModel;

    /**
     * The three views arrive in the order the subclass lists them and are assigned once. The
     * fields are final, so a binding never swaps a view.
     */
    protected ActivityPayMentBinding(Object bindingComponent, View root, int localFieldCount
        , RoundedImageView coverImage
        , AppCompatTextView titleText
        , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable PayMentViewModel viewModel);
    @Nullable
    public PayMentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityPayMentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPayMentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPayMentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Always inflates detached, with a null parent and attachToRoot false.
        return (ActivityPayMentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_pay_ment, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivityPayMentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout params; with true, the inflated view
        // is also added to it.
        return (ActivityPayMentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_pay_ment, root, attachToRoot, bindingComponent);

    }
    public static ActivityPayMentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());

    }
    @Deprecated
    public static ActivityPayMentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be a root inflated from activity_pay_ment, or the cast to
        // ActivityPayMentBinding fails.
        return (ActivityPayMentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_pay_ment);
    }
}
