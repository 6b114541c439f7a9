package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralvozo.bean.CurriculumLogBean;

/**
 * Abstract data binding for the item_catalog row layout, carrying one CurriculumLogBean as its
 * item. A concrete subclass implements setItem and pushes the item into the row's views; the
 * static inflate and bind overloads use DataBindingUtil's default component when none is given and
 * all end in ViewDataBinding.inflateInternal or bind with this layout's resource id, casting the
 * result.
 */
public abstract class ItemCatalogBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setItem, typically once per row bind in a list; null until then and
   * returned as is by getItem.
   */
  protected CurriculumLogBean item;

  /**
   * _localFieldCount is the number of observables the subclass will register.
   */
  protected ItemCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView roundedImage, ImageView imageView, TextView nameText, SuperTextView newText,
      SuperTextView tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable CurriculumLogBean item);

  @Nullable
  public CurriculumLogBean getItem() {
    return item;
  }

  /**
   * With attachToRoot false, the parent such as a RecyclerView only supplies layout params and the
   * row is not added to it.
   */
  @NonNull
  public static ItemCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here; the cast relies on this layout resource producing this binding
    // type.
    return (ItemCatalogBinding) ViewDataBinding.inflateInternal(inflater, uni.UNI1E9A11C.R.layout.item_catalog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemCatalogBinding) ViewDataBinding.inflateInternal(inflater, uni.UNI1E9A11C.R.layout.item_catalog, null, false, component);
  }

  /**
   * Binds an already inflated item_catalog view, such as a recycled row.
   */
  public static ItemCatalogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCatalogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCatalogBinding)bind(component, view, uni.UNI1E9A11C.R.layout.item_catalog);
  }
}
