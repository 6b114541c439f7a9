package com.ralvozo.ui.welcome;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import me.goldze.mvvmhabit.d.d_2;
import me.goldze.mvvmhabit.d.h_2;
import me.goldze.mvvmhabit.d.i_2;

/**
 * Receives the share-SDK auth result and hands WeChat or QQ credentials to the activity's view
 * model.
 */
class WelcomeAuthListener implements UMAuthListener {
    final WelcomeActivity activity;

    WelcomeAuthListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int type, Map<String, String> data) {
        d_2.d("登陆返回信息：" + data.toString());
        // WeChat sends unionid as the openid. Gender "男" maps to 1, and any other value, including
        // a missing one, maps to 0.
        if (share_media.getName().equals(SHARE_MEDIA.WEIXIN.getName())) {
            activity.viewModel.otherLogin(data.get("unionid"), 0, data.get("name"), data.get("profile_image_url"), h_2.equals("男", data.get("gender")) ? 1 : 0);
        } else if (share_media.getName().equals(SHARE_MEDIA.QQ.getName())) {
            // QQ sends only its openid, with an empty nickname and avatar and sex 0. Other
            // platforms are ignored.
            activity.viewModel.otherLogin(data.get("openid"), 1, "", "", 0);
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int type, Throwable throwable) {
        d_2.e(throwable.getMessage());
        i_2.showShort("登陆错误" + type + throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int type) {
        d_2.e(share_media.getName());
        i_2.showShort("取消登陆");

    }
}
