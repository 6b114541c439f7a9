/*
 * Backs the welcome screen's buttons. Login stays blocked until the agreement flag is toggled on.
 * The agreement and privacy pages open from the cached config as padded HTML. Third-party login
 * runs as two chained requests: otherLogin posts the platform identity and stores the returned
 * token under "access-token", then getUserInfo stores the member and opens MainActivity. Each
 * request shows a progress dialog on subscribe and handles its result 500 ms later on the handler.
 */
package com.ralvozo.ui.welcome;

import android.app.Application;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ralvozo.bean.ConfigBean;
import com.ralvozo.datamgr.MemberManager;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.api.LoginApi;
import com.ralvozo.ui.login.LoginActivity;
import com.ralvozo.ui.main.MainActivity;
import com.ralvozo.ui.web.WebviewActivity;
import com.app.utils.UserManager;
import com.app.utils.WebViewUtils;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;

import uni.UNI1E9A11C.R;

public class WelcomeViewModel extends BaseViewModel {
    /**
     * Starts false in each new view model and flips on every toggle, so an even number of taps
     * leaves login blocked.
     */
    boolean agreedToTerms = false;
    public SingleLiveEvent<SHARE_MEDIA> loginMedia = new SingleLiveEvent<>();

    /**
     * 阅读协议
     */
    public BindingCommand toggleAgreementCommand = new BindingCommand<>(() -> agreedToTerms = !agreedToTerms);
    /**
     * 微信登录
     */
    public BindingCommand weixinLoginCommand = new BindingCommand<>(() -> {
        if (!agreedToTerms) {
            ToastUtils.showLong("请阅读并同意《用户协议》和《隐私协议》");
            return;
        }
        // The activity observes this value to start the SDK request for the chosen platform.
        loginMedia.setValue(SHARE_MEDIA.WEIXIN);
    });

    /**
     * 跳转登录页
     */
    public BindingCommand loginCommand = new BindingCommand<>(() -> {
        if (!agreedToTerms) {
            ToastUtils.showLong("请阅读并同意《用户协议》和《隐私协议》");
            return;
        }
        startActivity(LoginActivity.class);
    });

    /**
     * 用户协议
     */
    public BindingCommand userAgreementCommand = new BindingCommand<>(() -> {
        // With no cached config, the tap does nothing.
        ConfigBean config = UserManager.getConfig();
        if (config != null) {
            startActivity(WebviewActivity.class,
                    WebviewActivity.buildBundleHtmlData(WebViewUtils.buildPaddingHtmlData(config.user_agreement), "用户协议"));
        }
    });

    /**
     * 隐私政策
     */
    public BindingCommand privacyPolicyCommand = new BindingCommand<>(() -> {
        ConfigBean config = UserManager.getConfig();
        if (config != null) {
            startActivity(WebviewActivity.class,
                    WebviewActivity.buildBundleHtmlData(WebViewUtils.buildPaddingHtmlData(config.privacy_policy), "隐私政策"));
        }
    });

    public WelcomeViewModel(Application application) {
        super(application);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        ApiClient.getInstance().create(LoginApi.class)
                .memberInfo()
                .doOnSubscribe(disposable -> showDialog(getApplication().getString(R.string.logining)))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .subscribe(r -> handler.postDelayed(() -> {
                    dismissDialog();
                    SPUtils.getInstance().put("member_id", r.getId());
                    MemberManager.getInstance().insertOrReplace(r);
                    startActivity(MainActivity.class);
                    finish();
                }, 500), throwable -> handler.postDelayed(() -> {
                    dismissDialog();
                    // The cast relies on exceptionTransformer having turned the error into a
                    // ResponseThrowable.
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                    KLog.e(((ResponseThrowable) throwable).message);
                }, 500));

    }

    /**
     * 三方登录
     * <p>
     * • nickname 昵称
     * • openid 唯一标识
     * • avatar 头像
     * • sex 1为男,0为其他
     * • type 0 微信 1 qq
     */
    public void otherLogin(String openid, int type, String nickname, String avatar, int sex) {
        // The request carries only openid, avatar, nickname and sex, with sex sent as the text "1"
        // or "0".
        Map<String, String> map = new HashMap<>();
        map.put("openid", openid);
        map.put("avatar", avatar);
        map.put("nickname", nickname);
        map.put("sex", "" + sex);
        ApiClient.getInstance().create(LoginApi.class)
                .weixin(map)
                .doOnSubscribe(disposable -> showDialog(getApplication().getString(R.string.logining)))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .subscribe(r -> handler.postDelayed(() -> {
                    dismissDialog();
                    // The returned token is stored before getUserInfo starts. The dialog is
                    // dismissed here and shown again by getUserInfo's own subscribe.
                    SPUtils.getInstance().put("access-token", r);
                    getUserInfo();
                }, 500), throwable -> handler.postDelayed(() -> {
                    dismissDialog();
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                    KLog.e(((ResponseThrowable) throwable).message);
                }, 500));
    }
}
