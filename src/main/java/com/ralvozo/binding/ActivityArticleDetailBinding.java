/*
 * Holds the view handles and bindable state for the article detail layout,
 * R.layout.activity_article_detail, and creates instances either by inflating that layout or by
 * binding a view already inflated from it. Callers create the binding through one of the static
 * factories, then pass an adapter and a view model through the abstract setters, which a concrete
 * subclass implements to push the values into the views.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ralvozo.ui.article.ArticleDetailAdapter;
import com.ralvozo.ui.article.ArticleDetailViewModel;

import uni.UNI1E9A11C.R;

public abstract class ActivityArticleDetailBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Read back by getAdapter and written by the subclass's setAdapter, so it stays null until
     * that setter runs.
     */
    @androidx.databinding.Bindable
    protected ArticleDetailAdapter mAdapter;
    @androidx.databinding.Bindable
    protected ArticleDetailViewModel mViewModel;

    /**
     * Receives views the subclass has already looked up and keeps nine of them in public final
     * fields, with the tvTitle argument stored as titleTv. _localFieldCount goes to the base
     * class, which sizes its observable-listener slots with it.
     */
    protected ActivityArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout, android.widget.ImageButton backBtn, android.widget.FrameLayout containerLayout, android.widget.ImageButton shareBtn, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.AppCompatButton commentBtn, androidx.appcompat.widget.LinearLayoutCompat bottomBar, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, android.widget.TextView tvTitle, androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.containerLayout = containerLayout;
        this.shareBtn = shareBtn;
        this.recyclerView = recyclerView;
        this.commentBtn = commentBtn;
        this.bottomBar = bottomBar;
        this.refreshLayout = refreshLayout;
        this.titleTv = tvTitle;
        this.toolbar = toolbar;
    }
    /**
     * Abstract so the layout-specific subclass decides how the adapter reaches the views; the
     * parameter is marked nullable.
     */
    public abstract void setAdapter(@androidx.annotation.Nullable ArticleDetailAdapter adapter);
    @androidx.annotation.Nullable
    public ArticleDetailAdapter getAdapter() {
        return mAdapter;
    }
    public abstract void setViewModel(@androidx.annotation.Nullable ArticleDetailViewModel viewModel);
    @androidx.annotation.Nullable
    public ArticleDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Each handle is assigned once in the constructor and cannot be replaced afterwards.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageButton backBtn;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout containerLayout;
    @androidx.annotation.NonNull
    public final android.widget.ImageButton shareBtn;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton commentBtn;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat bottomBar;
    @androidx.annotation.NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleTv;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Forwards to the four-argument inflate with DataBindingUtil's default component, so root and
     * attachToRoot behave as in LayoutInflater.inflate.
     */
    @NonNull
    public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, through the two-argument overload.
     */
    @NonNull
    public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    @NonNull
    public static ActivityArticleDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here; inflateInternal inflates the fixed layout id and returns
        // the binding typed by the type argument.
        return androidx.databinding.ViewDataBinding.<ActivityArticleDetailBinding>inflateInternal(inflater, R.layout.activity_article_detail, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as above with a null parent and attachToRoot false, so the caller must add the
        // returned root view itself.
        return androidx.databinding.ViewDataBinding.<ActivityArticleDetailBinding>inflateInternal(inflater, R.layout.activity_article_detail, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ActivityArticleDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from activity_article_detail.
        return (ActivityArticleDetailBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.activity_article_detail);
    }
}
