// Stand-in for Umeng share (com.umeng.socialize.ShareAction): a share is a hand-off to the platform's app. It succeeds
// (onResult) only for a platform a test set available (UMShareAPI.setTestPlatformAvailable), otherwise onError.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private static ShareAction lastShared;

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** Calls onStart, then on the main looper onResult or onError. */
    public void share() {
        lastShared = this;
        if (callback == null) return;
        UMShareListener listener = callback;
        listener.onStart(platform);
        boolean available = UMShareAPI.isAvailable(platform);
        UMShareAPI.mainHandler.post(() -> {
            if (available) listener.onResult(platform);
            else listener.onError(platform, new Throwable("未安装" + platform.getAppName()));
        });
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public UMWeb getMedia() {
        return media;
    }

    /** Test hook: the last ShareAction whose share() ran. */
    public static ShareAction getLastShared() {
        return lastShared;
    }
}
