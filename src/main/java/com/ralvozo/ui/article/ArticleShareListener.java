/*
 * Hands a successful share from the share SDK to the article screen's view model, which reports it
 * to the server; start, cancel and error callbacks do nothing.
 */
package com.ralvozo.ui.article;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ArticleShareListener implements UMShareListener {
    final ArticleDetailActivity activity;

    ArticleShareListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        activity.viewModel.shareResult();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }
}
