/*
 * Base binding for the item_curriculum_detail_catalog list row. It exposes the row's text views
 * and progress bar and holds a CurriculumLogBean as the bound item. Factories send inflation
 * through inflateInternal with that layout id and send existing views through the base bind,
 * defaulting to DataBindingUtil's component. A subclass implements setItem and pushes the item's
 * values into the views, while getItem just returns the stored field.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralvozo.bean.CurriculumLogBean;

import uni.UNI1E9A11C.R;

public abstract class ItemCurriculumDetailCatalogBinding extends ViewDataBinding {
  @NonNull
  public final TextView learnQtyText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView useDurationText;

  @NonNull
  public final TextView durationText;

  @Bindable
  protected CurriculumLogBean item;

  /**
   * The views come in already located by the subclass from the inflated row. _localFieldCount
   * sizes the base class's table of observable slots.
   */
  protected ItemCurriculumDetailCatalogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView learnQtyText, RoundedImageView iconImg, ImageView lockIv,
      TextView titleText, ProgressBar progressBar, TextView useDurationText, TextView durationText,
      TextView textView7, SuperTextView vipLogo, SuperTextView vipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.learnQtyText = learnQtyText;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.useDurationText = useDurationText;
    this.durationText = durationText;
  }

  public abstract void setItem(@Nullable CurriculumLogBean item);

  @Nullable
  public CurriculumLogBean getItem() {
    return item;
  }

  @NonNull
  public static ItemCurriculumDetailCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCurriculumDetailCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCurriculumDetailCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemCurriculumDetailCatalogBinding)ViewDataBinding.<ItemCurriculumDetailCatalogBinding>inflateInternal(inflater, R.layout.item_curriculum_detail_catalog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCurriculumDetailCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemCurriculumDetailCatalogBinding)ViewDataBinding.<ItemCurriculumDetailCatalogBinding>inflateInternal(inflater, R.layout.item_curriculum_detail_catalog, null, false, component);
  }

  /**
   * Wraps a row view already inflated from item_curriculum_detail_catalog; a view from any other
   * layout is rejected.
   */
  public static ItemCurriculumDetailCatalogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCurriculumDetailCatalogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemCurriculumDetailCatalogBinding)bind(component, view, R.layout.item_curriculum_detail_catalog);
  }
}
