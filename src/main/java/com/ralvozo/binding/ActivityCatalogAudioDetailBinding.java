/*
 * Holds typed references to the views of the activity_catalog_audio_detail layout and a slot for
 * its CatalogAudioDetailViewModel, on top of ViewDataBinding. Callers get an instance from one of
 * the static inflate or bind factories. Each factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id, and that call creates the concrete subclass, which
 * passes the views to the constructor. Only a subclass writes the view model, through the abstract
 * setViewModel, and getViewModel returns whatever was last stored in mViewModel.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralvozo.ui.curriculum.catalog_audio.CatalogAudioDetailViewModel;
import com.ralvozo.widget.SeekBarAndText;

import uni.UNI1E9A11C.R;

public abstract class ActivityCatalogAudioDetailBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final ImageView audioCover;
    @NonNull
    public final SuperTextView titleText;
    @NonNull
    public final ImageButton shareButton;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView currentTimeText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final AppCompatImageButton playButton;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView coverImage;
    @NonNull
    public final View divider2;
    @NonNull
    public final AppCompatImageButton moreButton;
    @NonNull
    public final TextView totalTimeText;
    @NonNull
    public final SeekBarAndText seekBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    // variables
    protected CatalogAudioDetailViewModel mViewModel;

    /**
     * Receives more views than it keeps. imageView1, linearLayout, coordinatorLayout,
     * linearLayoutCompat and relativeLayout are accepted but stored in no field. The argument
     * order must match the order in which the subclass passes its views, or views land in the
     * wrong fields.
     */
    protected ActivityCatalogAudioDetailBinding(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar
        , AppCompatImageButton backButton
        , AppCompatImageButton moreButton
        , AppCompatImageButton playButton
        , AppCompatImageView imageView1
        , RelativeLayout layout
        , SuperTextView titleText
        , AppCompatImageView coverImage
        , LinearLayout linearLayout
        , ImageButton shareButton
        , CardView cardView
        , CoordinatorLayout coordinatorLayout
        , ImageView audioCover
        , View divider
        , View divider2
        , SeekBarAndText seekBar
        , SmartRefreshLayout refreshLayout
        , TextView durationText
        , Toolbar toolbar
        , LinearLayoutCompat linearLayoutCompat
        , TextView currentTimeText
        , TextView totalTimeText
        , RelativeLayout relativeLayout
        , ViewPager2 viewPager
    ) {
        // localFieldCount tells the base class how many observable slots the subclass may register
        // listeners in.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.backButton = backButton;
        this.audioCover = audioCover;
        this.titleText = titleText;
        this.shareButton = shareButton;
        this.divider = divider;
        this.currentTimeText = currentTimeText;
        this.durationText = durationText;
        this.viewPager = viewPager;
        this.layout = layout;
        this.playButton = playButton;
        this.cardView = cardView;
        this.coverImage = coverImage;
        this.divider2 = divider2;
        this.moreButton = moreButton;
        this.totalTimeText = totalTimeText;
        this.seekBar = seekBar;
        this.toolbar = toolbar;
        this.refreshLayout = refreshLayout;
    }
    /**
     * Implemented by the subclass. getViewModel below only reads mViewModel back, so it reflects
     * whatever the subclass stored, or null before anything was set.
     */
    public abstract void setViewModel(@Nullable CatalogAudioDetailViewModel viewModel);
    @Nullable
    public CatalogAudioDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Falls back to the component from DataBindingUtil.getDefaultComponent, which is null unless
     * one was set globally.
     */
    @NonNull
    public static ActivityCatalogAudioDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root is neither attached nor given layout params from a
     * container.
     */
    @NonNull
    public static ActivityCatalogAudioDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and attachToRoot false to inflateInternal. The cast holds because this
     * layout id resolves to a subclass of this binding.
     */
    @NonNull
    @Deprecated
    public static ActivityCatalogAudioDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityCatalogAudioDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_catalog_audio_detail, null, false, bindingComponent);
    }
    /**
     * When attachToRoot is true the inflated view is added to root, but the returned binding still
     * wraps the layout's own root view rather than root.
     */
    @NonNull
    @Deprecated
    public static ActivityCatalogAudioDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityCatalogAudioDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_catalog_audio_detail, root, attachToRoot, bindingComponent);

    }
    /**
     * Binds an already inflated view instead of inflating one. The view must have been inflated
     * from activity_catalog_audio_detail for the cast to hold.
     */
    public static ActivityCatalogAudioDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());

    }
    @Deprecated
    public static ActivityCatalogAudioDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityCatalogAudioDetailBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_catalog_audio_detail);
    }
}
