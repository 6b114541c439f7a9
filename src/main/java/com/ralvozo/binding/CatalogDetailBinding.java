/*
 * Declares typed view handles and static factories for the activity_catalog_detail layout on top
 * of the data binding base class. Every inflate overload ends in inflateInternal with that layout
 * id, and the bind overloads wrap a view already inflated from it; both default to
 * DataBindingUtil's component. A concrete subclass implements setViewModel and the refresh logic,
 * and writes the protected viewModel field that getViewModel returns.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;
import com.ralvozo.ui.curriculum.catalog.CatalogDetailViewModel;

import uni.UNI1E9A11C.R;

public abstract class CatalogDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View commentIcon;

  @NonNull
  public final View noteIcon;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final NormalGSYVideoPlayer videoPlayer;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected CatalogDetailViewModel viewModel;

  /**
   * The subclass has already located these views in the inflated hierarchy. _localFieldCount is
   * the number of observable slots the base class tracks, so it must match the ids the subclass
   * registers.
   */
  protected CatalogDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, LinearLayout bottomLl, ImageButton backButton, CardView cardView,
      CoordinatorLayout coordinatorLayout, View commentIcon, View noteIcon,
      SmartRefreshLayout refreshLayout, TextView titleText, Toolbar toolbar,
      LinearLayoutCompat topBar, TextView shareText, TextView likeText,
      NormalGSYVideoPlayer videoPlayer, RelativeLayout videoRl, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.cardView = cardView;
    this.commentIcon = commentIcon;
    this.noteIcon = noteIcon;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.shareText = shareText;
    this.likeText = likeText;
    this.videoPlayer = videoPlayer;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable CatalogDetailViewModel viewModel);

  @Nullable
  public CatalogDetailViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static CatalogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CatalogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CatalogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A non-null component supplies instance binding adapters for this binding; null falls back to
    // the default lookup.
    return (CatalogDetailBinding)ViewDataBinding.<CatalogDetailBinding>inflateInternal(inflater, R.layout.activity_catalog_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CatalogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CatalogDetailBinding)ViewDataBinding.<CatalogDetailBinding>inflateInternal(inflater, R.layout.activity_catalog_detail, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_catalog_detail; a view from any other
   * layout is rejected by the base class.
   */
  public static CatalogDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CatalogDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CatalogDetailBinding)bind(component, view, R.layout.activity_catalog_detail);
  }
}
