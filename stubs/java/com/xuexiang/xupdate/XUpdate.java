// Stand-in for XUpdate (com.xuexiang.xupdate.XUpdate): checks for a newer version through the app's IUpdateHttpService and
// parser, prompts with an AlertDialog and downloads the package through the service. Installing it is left to the system.
package com.xuexiang.xupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class XUpdate {
    private static final XUpdate instance = new XUpdate();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Application application;
    private WeakReference<Activity> resumedActivity = new WeakReference<>(null);
    private boolean debug;
    private boolean wifiOnly;
    private boolean get;
    private boolean autoMode;
    private boolean silentInstall;
    private IUpdateParser parser;
    private OnUpdateFailureListener failureListener;
    private IUpdateHttpService httpService;

    public static XUpdate get() {
        return instance;
    }

    public XUpdate debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public XUpdate isWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
        return this;
    }

    public XUpdate isGet(boolean get) {
        this.get = get;
        return this;
    }

    public XUpdate isAutoMode(boolean autoMode) {
        this.autoMode = autoMode;
        return this;
    }

    public XUpdate setIUpdateParser(IUpdateParser parser) {
        this.parser = parser;
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        this.failureListener = listener;
        return this;
    }

    /**
     * The flag is only stored. This stub never installs the downloaded package, silently or
     * otherwise, whereas XUpdate installs it after the download.
     */
    public XUpdate supportSilentInstall(boolean silentInstall) {
        this.silentInstall = silentInstall;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService service) {
        this.httpService = service;
        return this;
    }

    /** Keeps the application and follows the resumed activity, which holds the update prompt. */
    public void init(Application app) {
        if (application == app) return;
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity activity) {
                resumedActivity = new WeakReference<>(activity);
            }

            public void onActivityDestroyed(Activity activity) {
                if (resumedActivity.get() == activity) resumedActivity = new WeakReference<>(null);
            }

            public void onActivityCreated(Activity activity, Bundle state) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }
        });
    }

    public static Builder newBuild(Context context) {
        Builder builder = new Builder(context);
        builder.get = instance.get;
        builder.autoMode = instance.autoMode;
        builder.wifiOnly = instance.wifiOnly;
        builder.parser = instance.parser;
        return builder;
    }

    void fail(int code, String message) {
        UpdateError error = new UpdateError(code, message);
        if (debug) Log.d("XUpdate", error.toString());
        if (failureListener != null) failureListener.onFailure(error);
    }

    public static class Builder {
        private final Context context;
        private String updateUrl;
        private final Map<String, Object> params = new HashMap<>();
        private boolean get;
        private boolean autoMode;
        private boolean wifiOnly;
        private boolean backgroundUpdate;
        private IUpdateParser parser;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder updateUrl(String url) {
            this.updateUrl = url;
            return this;
        }

        public Builder isGet(boolean get) {
            this.get = get;
            return this;
        }

        public Builder isAutoMode(boolean autoMode) {
            this.autoMode = autoMode;
            return this;
        }

        public Builder isWifiOnly(boolean wifiOnly) {
            this.wifiOnly = wifiOnly;
            return this;
        }

        /**
         * The flag is only stored, and the AlertDialog prompt here has no background-update
         * button. XUpdate's own prompt offers one when this is true.
         */
        public Builder supportBackgroundUpdate(boolean support) {
            this.backgroundUpdate = support;
            return this;
        }

        public Builder setIUpdateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        /**
         * Asks the service for the version information, parses it, and when it offers a version code above the installed
         * one shows the prompt (or downloads at once in auto mode). Otherwise reports CHECK_NO_NEW_VERSION.
         */
        public void update() {
            IUpdateHttpService service = instance.httpService;
            if (service == null || parser == null) {
                instance.fail(UpdateError.CHECK_NET_REQUEST, "no update http service or parser set");
                return;
            }
            if (wifiOnly && !onWifi()) {
                instance.fail(UpdateError.CHECK_NO_WIFI, "not on Wi-Fi");
                return;
            }
            IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
                @Override
                public void onSuccess(String result) {
                    instance.mainHandler.post(() -> parse(result));
                }

                @Override
                public void onError(Throwable throwable) {
                    instance.mainHandler.post(() -> instance.fail(UpdateError.CHECK_NET_REQUEST, String.valueOf(throwable)));
                }
            };
            if (get) service.asyncGet(updateUrl, params, callback);
            else service.asyncPost(updateUrl, params, callback);
        }

        private void parse(String json) {
            try {
                if (parser.isAsyncParser()) parser.parseJson(json, this::found);
                else found(parser.parseJson(json));
            } catch (Exception e) {
                instance.fail(UpdateError.CHECK_PARSE, e.toString());
            }
        }

        private void found(UpdateEntity entity) {
            if (entity == null || !entity.isHasUpdate() || entity.getVersionCode() <= installedVersionCode()) {
                instance.fail(UpdateError.CHECK_NO_NEW_VERSION, "no new version");
                return;
            }
            if (autoMode) {
                download(entity, null);
                return;
            }
            Activity activity = instance.resumedActivity.get();
            if (activity == null || activity.isFinishing()) {
                instance.fail(UpdateError.PROMPT_NO_ACTIVITY, "no activity to show the update prompt");
                return;
            }
            String message = (entity.getUpdateContent() == null ? "" : entity.getUpdateContent())
                    + (entity.getSize() > 0 ? "\n" + entity.getSize() + "KB" : "");
            AlertDialog.Builder prompt = new AlertDialog.Builder(activity)
                    .setTitle("是否升级到" + entity.getVersionName() + "版本？")
                    .setMessage(message)
                    .setCancelable(!entity.isForce())
                    .setPositiveButton("升级", (dialog, which) -> download(entity, activity));
            if (!entity.isForce()) prompt.setNegativeButton("取消", null);
            prompt.show();
        }

        private void download(UpdateEntity entity, Activity activity) {
            String url = entity.getDownloadUrl();
            String dir = entity.getApkCacheDir() != null ? entity.getApkCacheDir() : context.getCacheDir().getPath();
            String name = url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
            if (name.isEmpty() || name.contains("?")) name = "update_" + entity.getVersionName() + ".apk";
            AlertDialog progress = activity == null ? null : new AlertDialog.Builder(activity)
                    .setTitle("正在下载")
                    .setMessage("0%")
                    .setCancelable(!entity.isForce())
                    .show();
            instance.httpService.download(url, dir, name, new IUpdateHttpService.DownloadCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onProgress(float fraction, long total) {
                    if (progress != null) progress.setMessage((int) (fraction * 100) + "%");
                }

                // The downloaded file goes no further than this callback, which only updates or
                // closes the dialog. XUpdate would go on to start installing the package here.
                @Override
                public void onSuccess(File file) {
                    // A forced update keeps the dialog up: the app is not to be used until the package is installed.
                    if (progress != null) {
                        progress.setMessage("下载完成");
                        if (!entity.isForce()) progress.dismiss();
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    if (progress != null) progress.dismiss();
                    instance.fail(UpdateError.DOWNLOAD_FAILED, String.valueOf(throwable));
                }
            });
        }

        private int installedVersionCode() {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                return 0;
            }
        }

        private boolean onWifi() {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
        }
    }
}
