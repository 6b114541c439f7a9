/*
 * Receives the social SDK's platform-info result and either passes the user identity to the view
 * model's otherLogin or shows a toast on error or cancel.
 */
package com.ralvozo.ui.welcome;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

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
        KLog.d("登陆返回信息：" + data.toString());
        // Platforms are matched by name. WEIXIN passes unionid with type 0 and maps a gender of
        // "男" to 1 and anything else to 0. QQ passes openid with type 1, an empty name and avatar,
        // and sex 0. Any other platform is ignored.
        if (share_media.getName().equals(SHARE_MEDIA.WEIXIN.getName())) {
            activity.viewModel.otherLogin(data.get("unionid"), 0, data.get("name"), data.get("profile_image_url"), StringUtils.equals("男", data.get("gender")) ? 1 : 0);
        } else if (share_media.getName().equals(SHARE_MEDIA.QQ.getName())) {
            activity.viewModel.otherLogin(data.get("openid"), 1, "", "", 0);
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int type, Throwable throwable) {
        KLog.e(throwable.getMessage());
        // The toast shows the SDK's numeric type directly followed by the error message.
        ToastUtils.showShort("登陆错误" + type + throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int type) {
        KLog.e(share_media.getName());
        ToastUtils.showShort("取消登陆");

    }
}
