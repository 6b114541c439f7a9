/*
 * Receives Umeng share events for the course detail screen. Only a successful result is acted on,
 * by asking the activity's ViewModel to report the share to the server; start, error and cancel do
 * nothing.
 */
package com.qualero.ui.curriculum;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class CurriculumDetailShareListener implements UMShareListener {

    final CurriculumDetailActivity activity;

    CurriculumDetailShareListener(CurriculumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ((CurriculumDetailViewModel) activity.viewModel).shareResult();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }

}
