/*
 * Declares the typed binding for the coupon item layout: it exposes the root layout, image view
 * and title text, holds a CouponBean item, and offers static inflate and bind factories. Short
 * factories add DataBindingUtil's default component and forward to the overloads that call
 * ViewDataBinding with the item layout, so every path ties the binding to that one layout. A
 * subclass supplies setItem and fills the three view fields through the constructor.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.bean.CouponBean;

import uni.UNI1E9A11C.R;

public abstract class CouponItemBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final AppCompatTextView titleText;

  public final LinearLayoutCompat rootLayout;

  /**
   * Written by the subclass's setItem and read by getItem; null until set.
   */
  protected CouponBean item;

  /**
   * Parameter order is root layout, image, title, unlike the field order above; a subclass must
   * pass its casts in this order.
   */
  protected CouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat rootLayout, ImageView imageView, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  public abstract void setItem(CouponBean item);

  public CouponBean getItem() {
    return item;
  }

  public static CouponItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Uses the item layout resource; passing false for attachToRoot leaves the row for an adapter
    // to attach.
    return ViewDataBinding.<CouponItemBinding>inflateInternal(inflater, R.layout.item_coupon, root, attachToRoot, component);
  }

  public static CouponItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with false returns an unattached view.
    return ViewDataBinding.<CouponItemBinding>inflateInternal(inflater, R.layout.item_coupon, null, false, component);
  }

  public static CouponItemBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponItemBinding bind(View view, Object component) {
    // The cast holds only when the view came from the coupon item layout.
    return (CouponItemBinding)ViewDataBinding.bind(component, view, R.layout.item_coupon);
  }
}
