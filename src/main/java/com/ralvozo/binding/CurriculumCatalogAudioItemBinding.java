/*
 * Declares the abstract data binding for one audio entry in a curriculum catalog list, holding the
 * text views that a subclass fills from a CurriculumLogBean. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * item_curriculum_detail_catalog_audio layout. Overloads without a component argument pass
 * DataBindingUtil's default component. setItem is left to the subclass, and getItem returns
 * whatever is in item.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.ralvozo.bean.CurriculumLogBean;

import uni.UNI1E9A11C.R;

public abstract class CurriculumCatalogAudioItemBinding extends ViewDataBinding {

  protected CurriculumLogBean item;
  public final TextView titleText;
  public final TextView indexText;
  public final TextView durationText;
  public final TextView learnQtyText;

  protected CurriculumCatalogAudioItemBinding(Object obj, View view, int i, TextView learnQtyText,
      ImageView iconImage, TextView titleText, TextView indexText, TextView durationText,
      TextView extraText, SuperTextView labelText) {
    // i is the number of observable fields the subclass registers.
    super(obj, view, i);
    this.learnQtyText = learnQtyText;
    this.titleText = titleText;
    this.indexText = indexText;
    this.durationText = durationText;
  }

  @Deprecated
  public static CurriculumCatalogAudioItemBinding bind(View view, Object obj) {
    // The cast holds only if the binding produced for this layout is a subclass of this type.
    return (CurriculumCatalogAudioItemBinding) ViewDataBinding.bind(obj, view,
        R.layout.item_curriculum_detail_catalog_audio);
  }

  public static CurriculumCatalogAudioItemBinding inflate(LayoutInflater layoutInflater) {
    // Resolves to the deprecated Object overload, which inflates with no parent and without
    // attaching.
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  public static CurriculumCatalogAudioItemBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean z) {
    return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
  }

  public static CurriculumCatalogAudioItemBinding bind(View view) {
    // With the default component as the second argument, this call resolves to the deprecated
    // bind(View, Object) overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CurriculumCatalogAudioItemBinding inflate(LayoutInflater layoutInflater,
      Object obj) {
    return (CurriculumCatalogAudioItemBinding) ViewDataBinding.inflateInternal(layoutInflater,
        R.layout.item_curriculum_detail_catalog_audio, null, false, obj);
  }

  @Deprecated
  public static CurriculumCatalogAudioItemBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean z, Object obj) {
    return (CurriculumCatalogAudioItemBinding) ViewDataBinding.inflateInternal(layoutInflater,
        R.layout.item_curriculum_detail_catalog_audio, viewGroup, z, obj);
  }

  public CurriculumLogBean getItem() {
    return this.item;
  }

  public abstract void setItem(CurriculumLogBean curriculumLogBean);
}
