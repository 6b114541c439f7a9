// Stand-in for Umeng share (com.umeng.socialize.UMShareAPI): WeChat/QQ sign-in is a service. With no platform app on this
// device, getPlatformInfo answers onError, unless a test's own call set an identity for the platform (setTestIdentity).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UMShareAPI {
    /** The action code passed to UMAuthListener for getPlatformInfo. */
    public static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI instance = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> identities = new EnumMap<>(SHARE_MEDIA.class);
    private static final Set<SHARE_MEDIA> availablePlatforms = EnumSet.noneOf(SHARE_MEDIA.class);

    static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UMShareConfig shareConfig;

    public static UMShareAPI get(Context context) {
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.shareConfig = config;
    }

    /** Answers on the main looper: onStart, then onComplete with the test identity, or onError when none is set. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        listener.onStart(media);
        Map<String, String> identity = identities.get(media);
        mainHandler.post(() -> {
            if (identity != null) {
                listener.onComplete(media, ACTION_GET_PROFILE, new HashMap<>(identity));
            } else {
                listener.onError(media, ACTION_GET_PROFILE, new Throwable("未安装" + media.getAppName()));
            }
        });
    }

    /** No platform app hands a result back through the activity here, so there is nothing to deliver. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    static boolean isAvailable(SHARE_MEDIA media) {
        return availablePlatforms.contains(media);
    }

    /** Test hook: the identity the platform answers sign-in with (keys such as unionid, openid, name, profile_image_url, gender); null removes it. */
    public static void setTestIdentity(SHARE_MEDIA media, Map<String, String> identity) {
        if (identity == null) identities.remove(media);
        else identities.put(media, new HashMap<>(identity));
    }

    /** Test hook: whether the platform's app is present, so a share to it succeeds. */
    public static void setTestPlatformAvailable(SHARE_MEDIA media, boolean available) {
        if (available) availablePlatforms.add(media);
        else availablePlatforms.remove(media);
    }
}
