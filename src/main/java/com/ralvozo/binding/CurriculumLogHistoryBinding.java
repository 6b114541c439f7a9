/*
 * Declares the binding for the activity_curriculum_log_histroy layout: four view fields, slots for
 * an adapter and a view model, and static factories. The inflate overloads inflate that layout
 * through ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. Each
 * factory casts the result to this abstract type, so the layout must map to a subclass of it.
 * Subclasses supply setAdapter and setViewModel, and the getters return whatever those stored.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvozo.ui.videohistroy.CurriculumLogHistroyViewModel;

import uni.UNI1E9A11C.R;

public abstract class CurriculumLogHistoryBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatButton reloadButton;

  @NonNull
  public final LinearLayoutCompat containerLayout;

  @NonNull
  public final Toolbar toolbar;

  protected com.ralvozo.ui.videohistroy.CurriculumLogAdapter adapter;

  protected CurriculumLogHistroyViewModel viewModel;

  /**
   * The superclass records the root and the number of observables the subclass tracks. The four
   * view fields are final and are fixed here.
   */
  protected CurriculumLogHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, AppCompatButton reloadButton,
      LinearLayoutCompat containerLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.reloadButton = reloadButton;
    this.containerLayout = containerLayout;
    this.toolbar = toolbar;
  }

  public abstract void setAdapter(@Nullable com.ralvozo.ui.videohistroy.CurriculumLogAdapter adapter);

  @Nullable
  public com.ralvozo.ui.videohistroy.CurriculumLogAdapter getAdapter() {
    return adapter;
  }

  public abstract void setViewModel(@Nullable CurriculumLogHistroyViewModel viewModel);

  @Nullable
  public CurriculumLogHistroyViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static CurriculumLogHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which is null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CurriculumLogHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root only supplies layout parameters and the
    // inflated view is not added to it.
    return (CurriculumLogHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_curriculum_log_histroy, root, attachToRoot, component);
  }

  @NonNull
  public static CurriculumLogHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload with no parent, again using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CurriculumLogHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the layout's root gets no layout parameters
    // from a container.
    return (CurriculumLogHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_curriculum_log_histroy, null, false, component);
  }

  public static CurriculumLogHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CurriculumLogHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout, using the layout id to select the binding
    // class.
    return (CurriculumLogHistoryBinding)ViewDataBinding.bind(component, view, R.layout.activity_curriculum_log_histroy);
  }
}
