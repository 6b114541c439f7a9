/*
 * Declares the typed holder for the item_price layout, exposing its container and two price text
 * views and binding one PriceBean item through the abstract setItem. The default-component bind
 * and inflate overloads forward to deprecated overloads that ask ViewDataBinding to build the
 * binding for R.layout.item_price and cast it to this type.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.bean.PriceBean;

import uni.UNI1E9A11C.R;

public abstract class ItemPriceBinding
  extends ViewDataBinding
{

  public final LinearLayoutCompat container;

  public final AppCompatTextView originalPriceText;

  public final AppCompatTextView priceText;

  protected PriceBean item;

  /**
   * Parameter order is priceText, originalPriceText, container; the two text views share a type,
   * so a subclass that swaps them still compiles but shows each price in the other's view.
   */
  protected ItemPriceBinding(Object dataBindingComponent, View root, int localFieldCount, AppCompatTextView priceText, AppCompatTextView originalPriceText, LinearLayoutCompat container)
  {
    super(dataBindingComponent, root, localFieldCount);
    this.container = container;
    this.originalPriceText = originalPriceText;
    this.priceText = priceText;
  }

  public static  ItemPriceBinding bind(View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static  ItemPriceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setItem(PriceBean item);

  /**
   * Returns null until setItem has run.
   */
  public PriceBean getItem()
  {
    return item;
  }

  @Deprecated
  public static ItemPriceBinding bind(View view, Object dataBindingComponent) {
    // The cast fails if the binding returned for this view is of another class.
    return (ItemPriceBinding)ViewDataBinding.bind(dataBindingComponent, view, R.layout.item_price);
  }

  @Deprecated
  public static ItemPriceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object dataBindingComponent)
  {
    return (ItemPriceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_price, root, attachToRoot, dataBindingComponent);
  }

  public static ItemPriceBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());

  }

  @Deprecated
  public static ItemPriceBinding inflate(LayoutInflater inflater, Object dataBindingComponent)
  {
    return (ItemPriceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_price, null, false, dataBindingComponent);

  }
}
