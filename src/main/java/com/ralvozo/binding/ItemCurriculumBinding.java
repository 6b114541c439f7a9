/*
 * Abstract data-binding class for the item_curriculum layout, whose one binding variable is a
 * CurriculumBean item. It exposes the SuperTextView stvCurriculum and the tvName text view. The
 * no-component bind and inflate overloads pass DataBindingUtil's default component to deprecated
 * overloads. Those overloads call ViewDataBinding.bind or inflateInternal with
 * R.layout.item_curriculum and cast the result.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralvozo.bean.CurriculumBean;

import uni.UNI1E9A11C.R;

public abstract class ItemCurriculumBinding extends ViewDataBinding {
  public final com.coorchice.library.SuperTextView stvCurriculum;

  public final androidx.appcompat.widget.AppCompatTextView tvName;

  /**
   * Assigned only by the subclass's setItem; it stays null until then.
   */
  protected CurriculumBean item;

  /**
   * The RoundedImageView passed as image is not stored, so only stvCurriculum and tvName are
   * available as fields.
   */
  protected ItemCurriculumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView stvCurriculum, RoundedImageView image,
      androidx.appcompat.widget.AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stvCurriculum = stvCurriculum;
    this.tvName = tvName;
  }

  public static ItemCurriculumBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCurriculumBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setItem(CurriculumBean item);

  public CurriculumBean getItem() {
    return item;
  }

  @Deprecated
  public static ItemCurriculumBinding bind(View view, Object component) {
    // Works only for a view inflated from item_curriculum, since the cast needs its binding to be
    // this type.
    return (ItemCurriculumBinding)bind(component, view, R.layout.item_curriculum);
  }

  @Deprecated
  public static ItemCurriculumBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemCurriculumBinding)inflateInternal(inflater, R.layout.item_curriculum, root, attachToRoot, component);
  }

  public static ItemCurriculumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCurriculumBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent and no attachment, so the caller must add the returned item view to a container.
    return (ItemCurriculumBinding)inflateInternal(inflater, R.layout.item_curriculum, null, false, component);
  }
}
