// Stand-in for Umeng share (com.umeng.socialize.bean.SHARE_MEDIA): the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信"), WEIXIN_CIRCLE("微信"), QQ("QQ"), QZONE("QQ"), SINA("微博"), LINE("LINE"), MORE("更多");

    private final String appName;

    SHARE_MEDIA(String appName) {
        this.appName = appName;
    }

    public String getName() {
        return name().toLowerCase();
    }

    /** Name of the app that serves this platform on the device. */
    public String getAppName() {
        return appName;
    }
}
