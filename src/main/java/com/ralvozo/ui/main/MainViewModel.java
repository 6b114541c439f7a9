package com.ralvozo.ui.main;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.xuexiang.xupdate.XUpdate;
import com.ralvozo.bean.ConfigBean;
import com.ralvozo.bean.PingBean;
import com.ralvozo.bean.QiNiuTokenBean;
import com.ralvozo.callback.MemberChangeListener;
import com.ralvozo.config.ApiConfig;
import com.ralvozo.datamgr.MemberManager;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.api.MemberApi;
import com.ralvozo.api.NoticeApi;
import com.ralvozo.model.UpgradeModel;
import com.app.utils.NetworkUtils;
import com.app.utils.UserManager;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * Holds the tab fragments for MainActivity, the unread badge state, and the location, chat login,
 * image-host ping and token timers.
 */
public class MainViewModel extends BaseViewModel {
    //用于ui跳转页面
    public SingleLiveEvent<Integer> tabEvent = new SingleLiveEvent<>();
    public SingleLiveEvent logoutEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<UpgradeModel> upgradeEvent = new SingleLiveEvent<>();

    public List<BaseFragment> fragments;

    public ObservableField<String> unreadText = new ObservableField("0");
    public ObservableBoolean hasUnread = new ObservableBoolean(false);

    public AMapLocationClient locationClient = null;
    public AMapLocationListener locationListener = location -> {
        if (null != location) {
            //errCode等于0代表定位成功
            if (location.getErrorCode() == 0) {
                String adCode = location.getAdCode();
                // Keeps the first four characters of the area code and appends "00", e.g. "123456"
                // becomes "123400". The code needs at least four characters.
                updateLocation(adCode.substring(0, 4) + "00", location.getCity());
            } else {
                //定位失败
                KLog.e("location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
            }
        }
    };
    /**
     * 0 means no ping result has been accepted yet.
     */
    private double lastPingTime;

    public MainViewModel(@NonNull Application application) {
        super(application);
        new BindingCommand(() -> {
            tabEvent.setValue(0);
        });
        new BindingCommand(() -> {
            tabEvent.setValue(1);
        });
        new BindingCommand(() -> {
            tabEvent.setValue(2);
        });
        new BindingCommand(() -> {
            tabEvent.setValue(3);
        });
        Messenger.getDefault().register(this, "bind_device_token", String.class, s -> {
            deviceToken(s);
        });
        // Any non-zero count, including a negative one, sets hasUnread. The text shows the count
        // as given.
        Messenger.getDefault().register(this, "main_viewmodel_message_qb", Integer.class, integer -> {
            hasUnread.set(integer != 0);
            unreadText.set("" + String.valueOf(integer));
        });
        // Runs once at construction. It does nothing unless the config is already loaded and lists
        // at least one image host.
        ping_img_host();
        noticeFind();
    }

    /** The announcement, when there is one, goes to MainActivity on "show_notice". */
    private void noticeFind() {
        ApiClient.getInstance().create(NoticeApi.class).notice_find()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(notice -> {
                    if (notice instanceof String && !((String) notice).isEmpty()) {
                        Messenger.getDefault().send(notice, "show_notice");
                    }
                }, throwable -> KLog.e(((ResponseThrowable) throwable).message));
    }

    private List<PingBean> pingList = new ArrayList<>();

    private void ping_img_host() {
        ConfigBean config = UserManager.getConfig();
        if (config == null)
            return;
        List<String> host_images = config.host_images;
        if (host_images == null || host_images.size() <= 0)
            return;
        pingList.clear();
        for (String img_host : config.host_images) {
            pingList.add(new PingBean(img_host, 1, 5, new StringBuffer(img_host)));
        }
        // Five rounds, the first immediately, spaced 20 s per host. With 3 hosts the rounds run at
        // 0, 60, 120, 180 and 240 s. Each round pings every host in order.
        Observable.intervalRange(0, 5, 0, pingList.size() * 20, TimeUnit.SECONDS)
                .subscribe((aLong ->
                {
                    for (PingBean pingBean : pingList) {
                        Observable.create(emitter -> {
                            emitter.onNext(NetworkUtils.ping(pingBean));
                        }).subscribe((pingResult -> {
                            PingBean pingResult1 = (PingBean) pingResult;
                            // The very first result is taken whatever its outcome, so an image
                            // host is chosen as early as possible.
                            if (lastPingTime == 0)//没有远端返回,
                            {
                                lastPingTime = pingResult1.getPingTime();
                                ApiConfig.setImageUrl(pingResult1.getIp());
                            } else if (pingResult1.isResult() && lastPingTime > pingResult1.getPingTime()) {
                                lastPingTime = pingResult1.getPingTime();
                                ApiConfig.setImageUrl(pingResult1.getIp());
                            }
                        }));
                    }
                }));
    }

    private void qiniuToken() {
        ApiClient.getInstance().create(MemberApi.class).qiniuToken()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<QiNiuTokenBean>() {
                    @Override
                    public void accept(QiNiuTokenBean qiNiuTokenBean) throws Exception {
                        ApiConfig.token = qiNiuTokenBean.token;
                        String uploadurl = qiNiuTokenBean.uploadurl;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable responseThrowable) throws Exception {
                        // On failure ApiConfig.token keeps its previous value until the next timer
                        // tick.
                        dismissDialog();
                        KLog.e(((ResponseThrowable) responseThrowable).message);
                    }
                });
    }

    public void deviceToken(String device_token) {
        HashMap<String, String> map = new HashMap<>();
        map.put("device_token", device_token);
        ApiClient.getInstance().create(MemberApi.class).edit(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe((consumer) -> {
                }, (throwable -> {
                }));
    }

    public void location() {
        try {
            // If creation throws, locationClient stays null and no location request is started.
            locationClient = new AMapLocationClient(getApplication());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置定位回调监听
        if (null != locationClient) {
            locationClient.setLocationListener(locationListener);
        }
        //初始化AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setInterval(10000);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);

        //给定位客户端对象设置定位参数
        if (null != locationClient) {
            locationClient.setLocationOption(mLocationOption);
            //启动定位
            locationClient.stopLocation();
            locationClient.startLocation();
        }
    }

    public void loginEM(String userName, String pwd) {
        // Stored before the login attempt, so it is written whether or not the login succeeds.
        SPUtils.getInstance().put("em_login_time", System.currentTimeMillis());
        // The disconnect code is checked inside handler.post. Only a login from another device raises
        // logoutEvent.
        EMClient.getInstance().addConnectionListener(new EMConnectionListener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected(int error) {
                handler.post(() -> {
                    if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                        logoutEvent.call();
                    }
                });
            }
        });
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        EMClient.getInstance().login(userName, pwd, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Groups and conversations are loaded before "message_load_complete" is sent, so
                // receivers of that message find them present.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Messenger.getDefault().sendNoMsg("message_load_complete");
                KLog.e("环信登录成功");
            }

            @Override
            public void onError(int code, String error) {
                KLog.e("环信code:" + code + "　　error:" + error);
            }

            @Override
            public void onProgress(int progress, String status) {
                KLog.d("环信progress:" + progress + "　　status:" + status);
            }
        });
    }

    /** Hands what the chat service delivers to the open chat, the message centre and the tab badge. */
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            handler.post(() -> {
                for (EMMessage message : messages) {
                    Messenger.getDefault().send(message, "receiver_message");
                    Messenger.getDefault().send(message, "update_conversation_qty");
                }
                Messenger.getDefault().sendNoMsg("update_unread_dot_qty");
            });
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            handler.post(() -> {
                for (EMMessage message : messages) {
                    Messenger.getDefault().send(message, "read_message");
                }
            });
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            handler.post(() -> {
                for (EMMessage message : messages) {
                    Messenger.getDefault().send(message.getMsgId(), "message_receiver_recall");
                }
            });
        }
    };

    public MemberChangeListener memberCallback;

    @Override
    public void onDestroy() {
        // Set by MainActivity.initData. Removing it keeps MemberManager from holding this
        // ViewModel after it is destroyed.
        if (null != memberCallback) {
            MemberManager.getInstance().remove(memberCallback);
        }
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroy();
    }


    public void qiniuTokenTimer() {
        // The first request is immediate, then one every 40 × 60 = 2400 s. The timer stops with
        // the lifecycle provider.
        Observable.interval(0, 40 * 60, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .doOnNext((aLong -> qiniuToken()))
                .doOnComplete(() ->
                {
                })
                .doOnError((throwable -> {
                }))
                .subscribe();
    }

    public void setOnlineTimer() {
        Flowable.interval(0, 13, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .doOnNext((aLong -> setOnline()))
                .doOnComplete(() ->
                {
                })
                .doOnError((throwable -> {
                }))
                .subscribe();
    }

    public void put() {
    }

    public void updateLocation(String ad_code, String ad_address) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("city_id", ad_code);
        map.put("city_name", ad_address);
    }

    public void upgradeVersion() {
        XUpdate.newBuild(getApplication())
                .updateUrl("api/upgrade/get")
                .supportBackgroundUpdate(false)
                .update();
    }

    public void setOnline() {
    }
}
