/*
 * Share callback that asks the controller's viewModel to report the share once the share SDK
 * delivers a result; start, error and cancel do nothing.
 */
package com.ralvozo.ui.curriculum.catalog;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享回调
 */
class CatalogShareListener implements UMShareListener {

    final VideoMenuController controller;

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        controller.viewModel.shareResult();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    CatalogShareListener(VideoMenuController videoMenuController) {
        this.controller = videoMenuController;

    }
}
