/*
 * Routes the splash screen after a one-second delay. It fetches the remote configuration, caches
 * it, and then opens the welcome screen or the main screen depending on whether a member id is
 * stored. Routing happens whether the request succeeds or fails, so a network error only shows a
 * toast and never blocks startup. The two agreement commands read the cached configuration and
 * open its HTML in a web view with a fixed title.
 */
package com.ralvozo.ui.splash;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.ralvozo.ZZZJApp;
import com.ralvozo.bean.ConfigBean;
import com.ralvozo.config.ApiConfig;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.api.ConfigApi;
import com.ralvozo.ui.main.MainActivity;
import com.ralvozo.ui.web.WebviewActivity;
import com.ralvozo.ui.welcome.WelcomeActivity;
import com.app.utils.UserManager;
import com.app.utils.WebViewUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;

public class SplashViewModel extends BaseViewModel {
    public SplashViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * When UserManager has no configuration, this only logs and the tap does nothing visible. The
     * privacy command below behaves the same way.
     */
    public BindingCommand userAgreementCommand = new BindingCommand(() -> {
        ConfigBean configBean = UserManager.getConfig();
        Log.i("newborn", "configBean exists >>> " + (configBean == null ? "false" : "true"));
        if (configBean != null) {
            startActivity(WebviewActivity.class, WebviewActivity.buildBundleHtmlData(WebViewUtils.buildPaddingHtmlData(configBean.user_agreement), "用户协议"));
        }
    });
    public BindingCommand privacyPolicyCommand = new BindingCommand(() -> {
        ConfigBean configBean = UserManager.getConfig();
        Log.i("newborn", "configBean exists >>> " + (configBean == null ? "false" : "true"));
        if (configBean != null) {
            startActivity(WebviewActivity.class, WebviewActivity.buildBundleHtmlData(WebViewUtils.buildPaddingHtmlData(configBean.privacy_policy), "隐私政策"));
        }
    });

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * A stored member_id of 0, which is also the default passed here, means no logged-in member,
     * so the welcome screen opens. Otherwise the member services are started and the main screen
     * opens. In both cases the splash finishes, so back cannot return to it.
     */
    private void jump() {
        if (SPUtils.getInstance().getLong("member_id", 0L) == 0) {
            startActivity(WelcomeActivity.class);
            finish();
        } else {
            ZZZJApp.getInstance().initUm();
            ZZZJApp.getInstance().initEM();
            startActivity(MainActivity.class);
            finish();
        }
    }

    private void next() {
        ApiClient.getInstance().create(ConfigApi.class).config()
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换
                .subscribe(bean -> {
                    // A null body still leads to jump(). Only a non-empty host_images list
                    // replaces the image base URL, using its first entry.
                    if (bean != null) {
                        UserManager.updateConfig(bean);
                        if (bean.host_images != null && bean.host_images.size() > 0) {
                            ApiConfig.setImageUrl(bean.host_images.get(0));
                        }
                    }
                    jump();
                }, throwable -> {
                    // The error is read as the ResponseThrowable produced by exceptionTransformer
                    // above. After the toast the user is routed anyway.
                    KLog.e(((ResponseThrowable) throwable).message);
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                    jump();
                });
    }

    public void init() {
        // The config request waits 1000 ms, so the splash stays on screen for at least a second.
        // The handler is inherited from BaseViewModel.
        handler.postDelayed(this::next, 1000);
    }
}
