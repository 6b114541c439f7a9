/*
 * Shows an article with its comments below it in one list. The item whose CommentBean id is 0 is
 * the header, and it carries the article in articleBean; every other item is a comment. Header
 * views are set up once in onCreateBinding and filled in onBindBinding with the image, the HTML
 * body, the tags and a horizontal list of related articles. Comment rows show the avatar and like
 * state, and pass throttled clicks to the ItemClickListener with the position and bean. Tapping a
 * related article opens a new ArticleDetailActivity for that id and closes the current one.
 */
package com.ralvozo.ui.article;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.ralvozo.bean.ArticleBean;
import com.ralvozo.bean.CommentBean;
import com.ralvozo.callback.ItemClickListener;
import com.app.utils.ImageLoaderUtils;
import com.app.utils.WebViewUtils;

import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import uni.UNI1E9A11C.R;

public class ArticleDetailAdapter extends BindingRecyclerViewAdapter<CommentBean> {
    /**
     * Only its chromeClient is used here; it is attached to the header WebView.
     */
    private ArticleDetailViewModel viewModel;
    /**
     * May be null; comment clicks are then dropped, and the delete and whole-row handlers are not
     * attached.
     */
    private ItemClickListener itemClickListener;

    public ArticleDetailAdapter(ArticleDetailViewModel viewModel, ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        this.viewModel = viewModel;
    }

    /**
     * Runs once per created view, not on every bind, so one-time header setup belongs here and
     * per-item data belongs in onBindBinding.
     */
    @Override
    public ViewDataBinding onCreateBinding(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        ViewDataBinding binding = super.onCreateBinding(inflater, layoutId, parent);
        // Only the header layout has a WebView and the related list; other layouts return the
        // binding unchanged.
        if (layoutId == R.layout.lay_article_detail_head) {
            WebView webView = binding.getRoot().findViewById(R.id.web_view);
            WebViewUtils.initWebViewDarkTheme(webView);
            webView.setWebChromeClient(viewModel.chromeClient);
            RecyclerView otherRv = binding.getRoot().findViewById(R.id.other_rv);
            // The related-articles list scrolls sideways; it gets its adapter later, on first
            // bind.
            otherRv.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        return binding;
    }

    /**
     * The superclass call first applies the data-binding variable; the code after it fills the
     * views that the layout's bindings do not cover.
     */
    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, CommentBean bean) {
        super.onBindBinding(binding, variableId, layoutRes, position, bean);
        // The empty footer needs nothing beyond the superclass binding.
        if (layoutRes == R.layout.lay_list_empty_foot) {
            return;
        }
        // id 0 marks the article header item
        if (bean.id == 0) {
            // A header without articleBean keeps whatever its recycled views last showed.
            if (bean.articleBean != null) {
                ImageLoaderUtils.loadPhotoDetails(bean.articleBean.image, binding.getRoot().findViewById(R.id.image_iv));
                if (!me.goldze.mvvmhabit.utils.StringUtils.isEmpty(bean.articleBean.content)) {
                    WebView webView = binding.getRoot().findViewById(R.id.web_view);
                    String data = WebViewUtils.buildHtmlData(bean.articleBean.content);
                    // An "about:blank" base URL is used, so relative links in the built HTML have
                    // no real origin to resolve against.
                    webView.loadDataWithBaseURL("about:blank", data, "text/html", "utf-8", null);
                }
                TagFlowLayout tf = binding.getRoot().findViewById(R.id.tag_flowlayout);

                // A null or empty tag list hides the flow layout. Otherwise each tag is inflated
                // into its own item_article_tag view, and a null tag keeps the view's default
                // text.
                if (bean.articleBean.tags == null || bean.articleBean.tags.size() == 0) {
                    tf.setVisibility(View.GONE);
                } else {
                    tf.setVisibility(View.VISIBLE);
                    TagAdapter<String> adapter = new TagAdapter<String>(bean.articleBean.tags) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            RelativeLayout view = (RelativeLayout) LayoutInflater.from(binding.getRoot().getContext()).inflate(R.layout.item_article_tag, parent, false);
                            SuperTextView tagTv = view.findViewById(R.id.tag_tv);
                            if (s != null) {
                                tagTv.setText(s);
                            }
                            return view;
                        }
                    };
                    tf.setAdapter(adapter);
                }
                // With no related articles, the "other" title is hidden; the list itself keeps its
                // old adapter and data.
                if (bean.articleBean.list != null && bean.articleBean.list.size() > 0) {
                    binding.getRoot().findViewById(R.id.other_title_tv).setVisibility(View.VISIBLE);
                    RecyclerView otherRv = binding.getRoot().findViewById(R.id.other_rv);
                    // The adapter is cached in the RecyclerView's tag. It is built once per header
                    // view, and later binds only swap its data through replaceData.
                    BaseQuickAdapter<ArticleBean, BaseViewHolder> adapter = (BaseQuickAdapter<ArticleBean, BaseViewHolder>) otherRv.getTag();
                    if (adapter == null) {
                        adapter = new BaseQuickAdapter<ArticleBean, BaseViewHolder>(R.layout.item_article_other) {
                            @Override
                            protected void convert(BaseViewHolder helper, ArticleBean bean) {
                                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
                                // Only the last item gets a 6dp end margin. Every other item is
                                // set back to 0, because recycled views may have held the last
                                // slot before.
                                if (helper.getLayoutPosition() == getData().size() - 1) {
                                    lp.setMarginEnd(me.goldze.mvvmhabit.utils.ScreenUtils.dip2px(helper.itemView.getContext(), 6.0F));
                                } else {
                                    lp.setMarginEnd(0);
                                }
                                helper.itemView.setLayoutParams(lp);
                                ImageLoaderUtils.loadPhotoDetails(bean.image, helper.getView(R.id.image_iv));
                                helper.setText(R.id.title_tv, me.goldze.mvvmhabit.utils.StringUtils.fixNullStr(bean.title));
                                // The new screen gets a fresh ArticleBean holding only the id,
                                // under "intent_data". The current activity is then finished,
                                // which assumes the header view's context is an
                                // ArticleDetailActivity.
                                helper.itemView.setOnClickListener(v -> {
                                    Intent intent = new Intent(helper.itemView.getContext(), ArticleDetailActivity.class);
                                    Bundle bundle = new Bundle();
                                    ArticleBean articleBean = new ArticleBean();
                                    articleBean.id = bean.id;
                                    bundle.putSerializable("intent_data", articleBean);
                                    intent.putExtras(bundle);
                                    binding.getRoot().getContext().startActivity(intent);
                                    ((ArticleDetailActivity) binding.getRoot().getContext()).finish();
                                });
                            }
                        };
                        otherRv.setTag(adapter);
                        otherRv.setAdapter(adapter);
                    }
                    adapter.replaceData(bean.articleBean.list);
                } else {
                    binding.getRoot().findViewById(R.id.other_title_tv).setVisibility(View.GONE);
                }
            }
        } else {
            RoundedImageView itemIv = binding.getRoot().findViewById(R.id.item_iv);
            ImageLoaderUtils.loadAvatar(bean.avatar, itemIv);
            TextView likeTv = binding.getRoot().findViewById(R.id.like_tv);
            // An is_like of 1 shows the pressed icon and the theme color; any other value shows
            // the default icon in gray.
            if (bean.is_like == 1) {
                likeTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_parise_l_press, 0, 0, 0);
                likeTv.setTextColor(ContextCompat.getColor(likeTv.getContext(), R.color.theme));
            } else {
                likeTv.setTextColor(ContextCompat.getColor(likeTv.getContext(), R.color.gray_999_turn_b));
                likeTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_parise_l_def, 0, 0, 0);
            }
            // throttleFirst passes the first click in each one-second window and drops the rest.
            // The like view itself goes to the listener, so the receiver can tell this click apart
            // from the delete and whole-row clicks.
            com.jakewharton.rxbinding2.view.RxView.clicks(likeTv)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(o -> {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(likeTv, position, bean);
                        }
                    });
            // The inner null checks repeat this one. They run inside the subscriptions, after this
            // bind has returned.
            if (itemClickListener != null){
                // 删除
                com.jakewharton.rxbinding2.view.RxView.clicks(binding.getRoot().findViewById(R.id.tv_delete))
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(binding.getRoot().findViewById(R.id.tv_delete), position, bean);
                            }
                        });
                // 整个item
                com.jakewharton.rxbinding2.view.RxView.clicks(binding.getRoot().findViewById(R.id.rl_item))
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(binding.getRoot().findViewById(R.id.rl_item), position, bean);
                            }
                        });
            }

        }
    }
}
