/*
 * Abstract data-binding type for the activity_comment_list screen. It exposes the comment list,
 * action button, input container, refresh layout and toolbar as final fields, and carries two
 * variables, a CommentAdapter and a CommentListViewModel. Static inflate and bind factories pass
 * the layout id to ViewDataBinding, which builds the concrete subclass. The screen then supplies
 * both variables through the abstract setters that subclass implements, and the getters read back
 * the protected fields. Factories without a component use DataBindingUtil's default one.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralvozo.ui.comment.CommentAdapter;
import com.ralvozo.ui.comment.CommentListViewModel;

import uni.UNI1E9A11C.R;

public abstract class CommentListBinding extends ViewDataBinding {

    public final RecyclerView commentRecyclerView;
    public final AppCompatButton actionButton;
    public final LinearLayoutCompat inputContainer;
    public final SmartRefreshLayout refreshLayout;
    public final Toolbar toolbar;
    /**
     * Both variables start null; getAdapter and getViewModel return whatever the subclass setters
     * stored, so read them only after setAdapter and setViewModel.
     */
    protected CommentAdapter mAdapter;
    protected CommentListViewModel mViewModel;

    /**
     * The passed views are stored in final fields, so callers reach them directly without looking
     * them up again.
     */
    protected CommentListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView commentRecyclerView
            , AppCompatButton actionButton
            , LinearLayoutCompat inputContainer
            , SmartRefreshLayout refreshLayout
            , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentRecyclerView = commentRecyclerView;
        this.actionButton = actionButton;
        this.inputContainer = inputContainer;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    public abstract void setAdapter(@Nullable CommentAdapter Adapter);

    @Nullable
    public CommentAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setViewModel(@Nullable CommentListViewModel ViewModel);

    @Nullable
    public CommentListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the data-binding mapper producing a CommentListBinding for
        // activity_comment_list.
        return (CommentListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_comment_list, root, attachToRoot, component);
    }

    @NonNull
    public static CommentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommentListBinding inflate(LayoutInflater inflater, Object component) {
        // No parent and no attaching, so the caller attaches the returned root itself, for example
        // with setContentView.
        return (CommentListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_comment_list, null, false, component);
    }

    @Nullable
    public static CommentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommentListBinding bind(View view, Object component) {
        return (CommentListBinding) ViewDataBinding.bind(component, view, R.layout.activity_comment_list);
    }

}
