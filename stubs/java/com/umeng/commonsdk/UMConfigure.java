// Stand-in for the Umeng common SDK (com.umeng.commonsdk.UMConfigure): analytics is a service; this only records the setup.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;
    private static boolean init;
    private static String appKey;
    private static String channel;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        appKey = key;
        channel = channelName;
        init = true;
    }

    /** True once init has run (preInit alone does not count). */
    public static boolean getInitStatus() {
        return init;
    }
}
