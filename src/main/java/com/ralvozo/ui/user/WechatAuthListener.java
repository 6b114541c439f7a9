/*
 * Receives the result of the Umeng platform-info request started for WeChat binding. On completion
 * it takes the "unionid" entry only when the platform is WeChat, stores it as the member's openid
 * and sends it through editInfo; errors and cancels are only logged.
 */
package com.ralvozo.ui.user;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.utils.KLog;

class WechatAuthListener implements UMAuthListener {
    final UserInfoActivity activity;

    WechatAuthListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        KLog.d("登陆返回信息：" + map.toString());
        String openid = null;
        // For any other platform openid stays null, so null is stored and sent.
        if (share_media.getName().equals(SHARE_MEDIA.WEIXIN.getName())) {
            openid = map.get("unionid"); //微信授权登陆成功
        }
        ((UserInfoViewModel) activity.viewModel).member.get().setOpenid(openid);
        Map<String, String> params = new HashMap<>();
        params.put("openid",  ((UserInfoViewModel) activity.viewModel).member.get().getOpenid());
        ((UserInfoViewModel) activity.viewModel).editInfo(params);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        KLog.e(throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        KLog.e(share_media.getName());
    }
}
