/*
 * Sets up the process-wide services the app depends on and exposes helpers that other code reaches
 * through the static instance. onCreate stores the instance and runs init() only when a stored
 * preference flag is true. init() then sets up screen adaptation, emoji data, push and share
 * pre-initialisation, crash capture and the update checker, in that order. Full analytics init and
 * IM client init are separate public steps. setPushEnable depends on the push agent that preInitUm
 * creates. A static block registers default pull-to-refresh header and footer builders when the
 * class loads, before any instance exists.
 */
package com.ralvozo;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.meituan.android.walle.WalleChannelReader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.ralvozo.datamgr.MemberManager;
import com.ralvozo.db.DbManager;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.api.ConfigApi;
import com.ralvozo.model.UpgradeModel;
import com.ralvozo.update.UpdateHttpManager;
import com.ralvozo.ui.main.MainActivity;
import com.ralvozo.ui.splash.SplashActivity;
import com.ralvozo.ui.welcome.WelcomeActivity;
import com.app.utils.FileUtils;
import com.app.utils.UserManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.Map;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.crash.CaocConfig;
import me.goldze.mvvmhabit.crash.DefaultErrorActivity;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.jessyan.autosize.AutoSizeConfig;
import me.welrenor.spcharedittool.emoji.EmojiManager;

import uni.UNI1E9A11C.R;

/**
 * Application entry point. onCreate records the instance and, once consent is stored, runs init();
 * initUm() and initEM() run only when other code calls them.
 */
public class ZZZJApp extends BaseApplication {
    /**
     * Set in onCreate; getInstance throws until then, so static callers must not run before the
     * Application is created.
     */
    private static ZZZJApp mInstance;
    private Application application;


    @Override
    public void onCreate() {
        super.onCreate();
        // Logging is configured before every other step, so the log calls made during init already
        // use this setting.
        KLog.init(false);
        mInstance = this;
        if (SPUtils.getInstance().getBoolean("2.0.8PermissShow")) init(); // consent given on an earlier launch
    }
    /**
     * Assigned only in preInitUm and null before that, so setPushEnable must not run until init()
     * or preInitUm() has completed.
     */
    PushAgent mPushAgent;
    /**
     * Called from onCreate only when the stored flag is true. Because it is public it can also be
     * invoked later, and each call repeats every setup step. preInitUm runs here before initCrash
     * and initXUpdate.
     */
    public void init() {
        AutoSizeConfig.getInstance().setCustomFragment(true);
        initEmoji();
        preInitUm();
        initCrash();
        initXUpdate();
    }

    private void initCrash() {
        // Installs the crash interceptor. After a crash DefaultErrorActivity is shown, and
        // restarting opens SplashActivity rather than the screen that crashed.
        CaocConfig.Builder.create()
                .backgroundMode(0)
                .enabled(true) //启用CustomActivityOnCrash崩溃拦截机制
                .showErrorDetails(true) //是否必须显示包含错误详细信息的按钮
                .showRestartButton(true) //是否必须显示“重新启动应用程序”按钮或“关闭应用程序”按钮
                .trackActivities(true) //是否跟踪activity转换
                .minTimeBetweenCrashesMs(1000) //应用程序崩溃之间必须经过的时间
                .restartActivity(SplashActivity.class) // 重新启动后的活动
                .errorActivity(DefaultErrorActivity.class) //发生错误崩溃时所启动的Activity
                .apply();
    }

    /**
     * 预初始化UM信息
     */
    public void preInitUm() {
        // Pre-init records only the app key and channel. initUm later completes initialisation and
        // passes the same key and channel read from the package, so the two calls must stay in
        // step.
        UMConfigure.setLogEnabled(false);

        //初始化 友盟统计
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", WalleChannelReader.getChannel(getApplicationContext()));

        //微信设置
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");

        //QQ
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        //这里修改为实际并保证和微信后台所申请的包名一致
        PlatformConfig.setWXFileProvider("uni.UNI1E9A11C.fileProvider");
        PlatformConfig.setQQFileProvider("uni.UNI1E9A11C.fileProvider");

        //新浪
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");

        //分享，APP自己管理授权
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);

        //获取消息推送代理示例
        mPushAgent = PushAgent.getInstance(this);
        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.setResourcePackageName("com.ralvozo");
        // The callback fires on each register call. On success the token is saved under
        // device_token and posted on the Messenger bus under bind_device_token, so subscribers
        // registered for that token receive it. Failures are only logged.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                KLog.e("push 注册成功：deviceToken：-------->  " + deviceToken);
                SPUtils.getInstance().put("device_token",deviceToken);
                Messenger.getDefault().send(deviceToken,"bind_device_token");
            }

            @Override
            public void onFailure(String s, String s1) {
                //注册失败,s,错误码,s1 错误信息
                KLog.e("push  注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });

        // Overrides message handling only to log each message after the default handling has run.
        mPushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void handleMessage(Context context, UMessage uMessage) {
                super.handleMessage(context, uMessage);
                KLog.d("push-----" + uMessage);
            }
        });
    }

    /**
     * 正式初始化 UM
     */
    public void initUm() {
        // Must use the same app key and channel as preInitUm. The last argument is the message
        // secret.
        UMConfigure.init(this,
                "YOUR_UMENG_APP_KEY",
                WalleChannelReader.getChannel(getApplicationContext()),
                UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
    }

    public void initEM(){
        // Resolves this process's name from its pid so the IM client is set up in the main process
        // only. Any process whose name differs from the package name returns early.
        String processAppName = getAppName(android.os.Process.myPid());
        // 默认的app会在以包名为默认的process name下运行，如果查到的process name不是app的process name就立即返回

        if (processAppName == null ||!processAppName.equalsIgnoreCase(getPackageName())) {
            KLog.e("enter the service process!");
            return;
        }

        // Auto-login is off, so a session must be started explicitly after init. Invitations are
        // not accepted automatically, while attachments and thumbnails are handled automatically.
        EMOptions options = new EMOptions();
        options.setAutoDownloadThumbnail(true);
        options.setAutoLogin(false);
        options.setAcceptInvitationAlways(false);
        options.setAutoTransferMessageAttachments(true);
        options.setAutoDownloadThumbnail(true);

        // Passes the application instance, so the client is not tied to any Activity's lifecycle.
        EMClient.getInstance().init(ZZZJApp.this, options);
        EMClient.getInstance().setDebugMode(false);

    }

    /**
     * Scans the running processes for the given pid and returns its name. Returns null when no
     * process matches, which initEM treats as not being the main process.
     */
    private String getAppName(int pID) {
        ActivityManager am = (ActivityManager) this.getSystemService (ACTIVITY_SERVICE);
        Iterator<ActivityManager.RunningAppProcessInfo> i  = am.getRunningAppProcesses().iterator();
        this.getPackageManager();

        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = i.next();
            try{
                if (info.pid == pID){
                    return info.processName;
                }
            }catch(Exception e){
                return "";
            }
        }
        return null;
    }

    /**
     * 初始化表情文件
     */
    private void initEmoji() {
        EmojiManager.INSTANCE.init(this);
    }

    /**
     * 初始化更新管理器
     */
    public void initXUpdate() {
        // Update checks use POST, run on any network and do not start automatically. Parsing and
        // HTTP are supplied by this class and UpdateHttpManager.
        XUpdate.get()
                .debug(true)
                .isWifiOnly(false)                                               //不只在wifi下检查版本更新
                .isGet(false)                                                    //使用post请求检查版本
                .isAutoMode(false)                                              //非自动模式
                .setIUpdateParser(new IUpdateParser() {
                    @Override
                    public UpdateEntity parseJson(String json) throws Exception {
                        return getParseResult(json);
                    }

                    // Both parse paths delegate to getParseResult, so synchronous parsing and
                    // callback parsing yield the same entity.
                    @Override
                    public void parseJson(String json, IUpdateParseCallback updateCallback) {
                        updateCallback.onParseResult(getParseResult(json));
                    }

                    @Override
                    public boolean isAsyncParser() {
                        return false;
                    }
                })
                .setOnUpdateFailureListener(e -> {
                    // Every failure except code 2004 is logged; code 2004 is dropped silently.
                    if (e.getCode() != 2004) { // 对不同错误进行处理
                        KLog.e(e.toString());
                    }
                })
                .supportSilentInstall(false)                                     //不支持静默安装
                .setIUpdateHttpService(new UpdateHttpManager())           //实现网络请求功能
                .init(this);
    }

    /**
     * Maps the server JSON onto the update entity. hasUpdate is always set to true, force is set
     * only when is_force equals 1, and the package downloads into FileUtils' cache dir. Malformed
     * JSON makes Gson throw, and the exception leaves both parseJson methods unhandled.
     */
    private UpdateEntity getParseResult(String json) {

        UpgradeModel model = new Gson().fromJson(json, UpgradeModel.class);

        return new UpdateEntity()
                .setForce(model.getIs_force() == 1)
                .setHasUpdate(true)
                .setVersionCode(model.getVersion_code())
                .setVersionName(model.getVersion_name())
                .setUpdateContent(model.getUpgrade_description())
                .setDownloadUrl(model.getDownload_url())
                .setApkCacheDir(FileUtils.getCacheDirPath())          //设置安装包下载路径
                .setSize(model.getSize());
    }

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Applies to every SmartRefreshLayout that builds its default header: a transparent
            // background with black_222222 accents. It is registered in a static block, so the
            // builder exists as soon as the class loads.
            layout.setPrimaryColorsId(android.R.color.transparent, R.color.black_222222);//全局设置主题颜色
            return new ClassicsHeader(context);
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            layout.setPrimaryColorsId(android.R.color.transparent, R.color.black_222222);//全局设置主题颜色
            // The footer uses the same colours, with a drawable size of 20.
            return new ClassicsFooter(context).setDrawableSize(20);
        });
    }

    /**
     * 获取 ZZZJApp 的唯一实例
     *
     * @return application
     */
    public static ZZZJApp getInstance() {
        // Throws NullPointerException if called before onCreate has stored the instance.
        if (mInstance == null) {
            throw new NullPointerException("please inherit BaseApplication or call setApplication.");
        }
        return mInstance;
    }

    /**
     * 获取当前的Activity
     */
    public static Activity getCurrentActivity() {
        Class activityThreadClass;
        try {
            // Reads ActivityThread's private mActivities map by reflection. It returns the
            // Activity of the first record, in the map's iteration order, whose paused flag is
            // false.
            activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities = (Map) activitiesField.get(activityThread);
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    Activity activity = (Activity) activityField.get(activityRecord);
                    return activity;
                }
            }

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Reached when no record is unpaused or when any reflection step throws, so callers must
        // handle null.
        return null;
    }

    /**
     * 获取配置文件
     */
    public void config() {
        // Sends the config request on the schedulers RxUtils provides. A success value is
        // discarded; a failure is cast to ResponseThrowable, logged and shown as a toast.
        ApiClient.getInstance().create(ConfigApi.class)
                .config()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(item -> {
                }, throwable -> {
                    ResponseThrowable error = (ResponseThrowable) throwable;
                    KLog.e(error.message);
                    me.goldze.mvvmhabit.utils.ToastUtils.showCustomShortE(error.message);
                });

    }

    /**
     * 登出操作：跳入单登录界面，退出Activity栈
     */
    public void logout(BaseActivity activity) {
        // Clears member data, the local database and the stored user info before navigating, so
        // the welcome screen opens with no logged-in state.
        MemberManager.getInstance().delete();
        DbManager.getInstance().reset();
        UserManager.clearUserInfo();
        Intent intent3 = new Intent();
        intent3.setClass(activity, WelcomeActivity.class);
        // CLEAR_TOP, together with finishing the passed activity and MainActivity, removes those
        // logged-in screens from the back stack.
        intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent3);
        activity.finish();
        AppManager.getAppManager().finishActivity(MainActivity.class);
    }

    /**
     * Runs enable or disable on a new thread. mPushAgent must already exist from preInitUm, and
     * each callback only logs the outcome.
     */
    public void setPushEnable(boolean is_enable){
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (is_enable){
                    mPushAgent.enable(new IUmengCallback(){
                        @Override
                        public void onSuccess() {
                            KLog.d("mPushAgent.enable");
                        }

                        @Override
                        public void onFailure(String s, String s1) {
                            KLog.d("mPushAgent.enable fail  "+s+";"+s1);
                        }

                    });
                }else {
                    mPushAgent.disable(new IUmengCallback(){
                        @Override
                        public void onSuccess() {
                            KLog.d("mPushAgent.disable");
                        }

                        @Override
                        public void onFailure(String s, String s1) {
                            KLog.d("mPushAgent.disable fail  "+s+";"+s1);
                        }

                    });
                }
            }
        }).start();
    }

}
