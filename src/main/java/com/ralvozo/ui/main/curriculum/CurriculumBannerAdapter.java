/*
 * Binds each banner entry to a page of the course-screen banner pager, loading its image and
 * routing a tap by the entry's link text. A link starting with "http" opens the web view.
 * "course_" opens the course detail screen with the braced value as a string, and "article_" opens
 * the article detail screen with the braced value parsed into an article id.
 */
package com.ralvozo.ui.main.curriculum;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvozo.bean.ArticleBean;
import com.ralvozo.bean.BannerBean;
import com.ralvozo.ui.article.ArticleDetailActivity;
import com.qualero.ui.curriculum.CurriculumDetailActivity;
import com.ralvozo.ui.web.WebviewActivity;
import com.app.utils.ImageLoaderUtils;

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.StringUtils;

import uni.UNI1E9A11C.R;

public class CurriculumBannerAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {

    public CurriculumBannerAdapter(CurriculumFragmentViewModel viewModel) {
        super(R.layout.item_curriculum_banner);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerBean item) {
        ImageLoaderUtils.loadPhotoDetails(item.image, (ImageView) helper.getView(R.id.item_curriculum_banner_iv));
        helper.itemView.setOnClickListener(v -> {
            KLog.d("banner link=" + item.link);
            // Missing or blank links do nothing, and so do links with no known prefix.
            if (item.link != null && !StringUtils.isEmpty(item.link.trim())) {
                // The trimmed link is written back into the bean, so later taps and the prefix
                // checks below see it without surrounding spaces.
                item.link = item.link.trim();
                // The prefix test also matches "https" links, since both start with "http".
                if (item.link.startsWith("http")) {
                    Intent intent = new Intent(helper.itemView.getContext(), WebviewActivity.class);
                    intent.putExtras(WebviewActivity.buildBundle(item.link));
                    helper.itemView.getContext().startActivity(intent, WebviewActivity.buildBundle(item.link));
                } else if (item.link.startsWith("course_")) {
                    // Both replacements run over the whole string: for "course_{42}" the prefix
                    // part and every closing brace are removed, leaving "42", which is passed on
                    // as a string under "intent_data".
                    String linkStr = item.link.replace("course_{", "").replace("}", "");
                    Intent intent = new Intent(helper.itemView.getContext(), CurriculumDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_data", linkStr);
                    intent.putExtras(bundle);
                    helper.itemView.getContext().startActivity(intent, bundle);
                } else if (item.link.startsWith("article_")) {
                    // The value is stripped the same way as in the course case, so "article_{7}"
                    // becomes "7", which is then parsed into the bean's integer id.
                    String linkStr = item.link.replace("article_{", "").replace("}", "");
                    ArticleBean articleBean = new ArticleBean();
                    articleBean.id = Integer.valueOf(linkStr);
                    Intent intent = new Intent(helper.itemView.getContext(), ArticleDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("intent_data", articleBean);
                    intent.putExtras(bundle);
                    helper.itemView.getContext().startActivity(intent, bundle);
                }
            }
        });

    }

}
