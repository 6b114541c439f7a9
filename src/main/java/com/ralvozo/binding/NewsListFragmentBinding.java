/*
 * Abstract binding for the fragment_news_list layout that exposes its list, button, container and
 * refresh layout as public final views, and holds a NewsListAdapter and a
 * NewsListFragmentViewModel. Subclasses implement setAdapter and setViewModel, which fill the
 * protected fields that getAdapter and getViewModel return. The static overloads inflate or bind
 * through ViewDataBinding with R.layout.fragment_news_list, using DataBindingUtil's default
 * component when none is given.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralvozo.ui.main.content.news.NewsListAdapter;
import com.ralvozo.ui.main.content.news.NewsListFragmentViewModel;

import uni.UNI1E9A11C.R;

public abstract class NewsListFragmentBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor from the view the subclass passes in, so it refers to
   * the same view for the life of the binding.
   */
  public final RecyclerView recyclerView;

  public final AppCompatButton button;

  public final LinearLayoutCompat container;

  public final SmartRefreshLayout refreshLayout;

  /**
   * Returned by getAdapter; null until a subclass's setAdapter stores one.
   */
  protected NewsListAdapter adapter;

  /**
   * Returned by getViewModel; null until a subclass's setViewModel stores one.
   */
  protected NewsListFragmentViewModel viewModel;

  protected NewsListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, AppCompatButton button, LinearLayoutCompat container,
      SmartRefreshLayout refreshLayout) {
    // _localFieldCount tells ViewDataBinding how many observable slots a subclass may register;
    // the four view fields are assigned after this call returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.button = button;
    this.container = container;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setAdapter(NewsListAdapter adapter);

  public NewsListAdapter getAdapter() {
    return adapter;
  }

  public abstract void setViewModel(NewsListFragmentViewModel viewModel);

  public NewsListFragmentViewModel getViewModel() {
    return viewModel;
  }

  public static NewsListFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both entry points inflate
    // the same layout the same way.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsListFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // A non-null root supplies layout params; the fragment view is added to root only when
    // attachToRoot is true.
    return (NewsListFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_news_list, root, attachToRoot, component);
  }

  public static NewsListFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsListFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root with false yields a view with no parent and no layout params taken from one.
    return (NewsListFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_news_list, null, false, component);
  }

  public static NewsListFragmentBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bind(android.view.View)}, {@link #inflate(android.view.LayoutInflater)}
   *   or {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
   **/
  @Deprecated
  public static NewsListFragmentBinding bind(View view, Object component) {
    // Binds a view that is already inflated; the base call takes the component first, then the
    // view and the layout id.
    return (NewsListFragmentBinding)bind(component, view, R.layout.fragment_news_list);
  }
}
