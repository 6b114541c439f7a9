// Stand-in for Umeng push (com.umeng.message.PushAgent): push is a service; the device token is made here once per install and kept.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;

    private final Context context;
    private final SharedPreferences prefs;
    private UmengMessageHandler messageHandler;
    private String resourcePackageName;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
    }

    /** One agent per application instance. */
    public static synchronized PushAgent getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new PushAgent(app);
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).apply();
        }
        callback.onSuccess(token);
    }

    public void enable(IUmengCallback callback) {
        prefs.edit().putBoolean("enabled", true).apply();
        callback.onSuccess();
    }

    public void disable(IUmengCallback callback) {
        prefs.edit().putBoolean("enabled", false).apply();
        callback.onSuccess();
    }

    public boolean isEnabled() {
        return prefs.getBoolean("enabled", true);
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }

    /** The handler the app set; a test hands a push message to it with handleMessage(context, message). */
    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setResourcePackageName(String packageName) {
        this.resourcePackageName = packageName;
    }
}
