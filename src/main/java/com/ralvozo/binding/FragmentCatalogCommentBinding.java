/*
 * Abstract data-binding class for the fragment_catalog_comment layout. It exposes a RecyclerView,
 * an action button, a LinearLayoutCompat container and a SmartRefreshLayout. It holds two binding
 * variables, a CommentItemAdapter and a CatalogCommentFragmentViewModel, which only the subclass's
 * abstract setters assign. The no-component bind and inflate overloads pass DataBindingUtil's
 * default component to deprecated overloads. Those overloads call ViewDataBinding.bind or
 * inflateInternal with R.layout.fragment_catalog_comment and cast the result to this type.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralvozo.ui.curriculum.catalog.catalog_comment.CatalogCommentFragmentViewModel;
import com.ralvozo.ui.curriculum.catalog.catalog_comment.CommentItemAdapter;

import uni.UNI1E9A11C.R;

public abstract class FragmentCatalogCommentBinding extends ViewDataBinding {
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public final androidx.appcompat.widget.AppCompatButton btnAction;

  public final androidx.appcompat.widget.LinearLayoutCompat llContainer;

  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  /**
   * Set through the abstract setAdapter and read back by getAdapter; null until the subclass
   * assigns it.
   */
  protected CommentItemAdapter adapter;

  /**
   * The second binding variable, assigned only through setViewModel; it is separate from the
   * adapter, and either can be set first.
   */
  protected CatalogCommentFragmentViewModel viewModel;

  /**
   * Stores the four views handed over by the subclass; ViewDataBinding uses the component, root
   * and local field count.
   */
  protected FragmentCatalogCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, AppCompatButton btnAction, LinearLayoutCompat llContainer,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.btnAction = btnAction;
    this.llContainer = llContainer;
    this.refreshLayout = refreshLayout;
  }

  public static FragmentCatalogCommentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCatalogCommentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setAdapter(CommentItemAdapter adapter);

  public CommentItemAdapter getAdapter() {
    return adapter;
  }

  public abstract void setViewModel(CatalogCommentFragmentViewModel viewModel);

  public CatalogCommentFragmentViewModel getViewModel() {
    return viewModel;
  }

  @Deprecated
  public static FragmentCatalogCommentBinding bind(View view, Object component) {
    // Succeeds only for a view inflated from fragment_catalog_comment, whose binding is this type.
    return (FragmentCatalogCommentBinding)bind(component, view, R.layout.fragment_catalog_comment);
  }

  @Deprecated
  public static FragmentCatalogCommentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The result is attached to root only when attachToRoot is true.
    return (FragmentCatalogCommentBinding)inflateInternal(inflater, R.layout.fragment_catalog_comment, root, attachToRoot, component);
  }

  public static FragmentCatalogCommentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCatalogCommentBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent and no attachment, so the returned root has no layout parameters from a container
    // until the caller adds it.
    return (FragmentCatalogCommentBinding)inflateInternal(inflater, R.layout.fragment_catalog_comment, null, false, component);
  }
}
