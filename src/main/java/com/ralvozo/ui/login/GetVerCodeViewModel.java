/*
 * Runs the SMS login flow. onCreate requests a code for the current phone right away, and
 * sendCodeCommand lets the user ask again. A successful send starts a 60-second interval that
 * rewrites the button text. Entering the full code calls loginWithCode, which saves the returned
 * token under "access-token" and then calls getUserInfo. That call saves the member id and record,
 * opens MainActivity, and closes this, the login and the welcome screens. Each network result is
 * handled 500 ms later on handler, and the dialog shown on subscribe is dismissed in both
 * branches.
 */
package com.ralvozo.ui.login;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ralvozo.ZZZJApp;
import com.ralvozo.bean.MemberBean;
import com.ralvozo.datamgr.MemberManager;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.api.LoginApi;
import com.ralvozo.ui.main.MainActivity;
import com.ralvozo.ui.welcome.WelcomeActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import uni.UNI1E9A11C.R;

public class GetVerCodeViewModel extends BaseViewModel {

    /**
     * Bound to the send button; countDown rewrites it on every tick.
     */
    public ObservableBoolean sendEnabled = new ObservableBoolean(true);

    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> code = new ObservableField<>("");
    public ObservableField<String> sendButtonText = new ObservableField<>("获取验证码");

    public BindingCommand sendCodeCommand = new BindingCommand(() -> {
        loginOrRegisterCode();
    });

    /**
     * Holds the running countdown so that a new countdown, or onDestroy, can dispose it.
     */
    Disposable timerDisposable;

    public void loginOrRegisterCode() {
        Map<String, String> map = new HashMap<>();
        // phone is read when the request is built, not when the view model is created.
        map.put("phone", phone.get());
        ApiClient.getInstance().create(LoginApi.class)
                .loginOrRegisterCode(map)
                .doOnSubscribe(disposable -> showDialog(getApplication().getString(R.string.sending_vercode)))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(result -> handler.postDelayed(() -> {
                    dismissDialog();
                    countDown();
                    ToastUtils.showCustomShortS(ZZZJApp.getInstance().getResources().getString(R.string.send_vercode_success));
                }, 500), throwable -> handler.postDelayed(() -> {
                    dismissDialog();
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                    KLog.e(((ResponseThrowable) throwable).message);
                }, 500));
    }

    // Ticks once per second for 60 seconds and updates the send button text.
    private void countDown() {
        // Disposing the previous interval first keeps two timers from both writing sendButtonText
        // after a resend.
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }

        // With an initial delay of 0 the first tick arrives at once. Ticks 0 to 59 show 60 down to
        // 1 seconds, and tick 60 resets the text and stops.
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .doOnNext(aLong -> {
                    // Example: k = 15 puts 60 - 15 = 45 seconds into the button text.
                    long k = (Long) aLong;
                    KLog.d("k="+k+";;aLong="+aLong);
                    if (k >= 60) {
                        sendButtonText.set("获取验证码");
                        // Disposing from inside doOnNext ends the interval. timerDisposable is
                        // already assigned by then because this branch runs 60 seconds after
                        // subscribe.
                        timerDisposable.dispose();
                        sendEnabled.set(false);
                    } else {
                        sendButtonText.set("获取验证码" + "（" + (60 - k) + "s）");
                        sendEnabled.set(true);
                    }
                })
                .doOnComplete(() -> {

                })
                .doOnError(throwable -> {

                })
                .subscribe();
    }

    public GetVerCodeViewModel(Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Opening the screen therefore sends a code without any tap.
        loginOrRegisterCode();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so its callback no longer writes to fields after destruction.
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        super.onDestroy();
    }

    public void loginWithCode() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone.get());
        // code is filled by the activity's input-completed callback just before this call.
        map.put("code", code.get());

        ApiClient.getInstance().create(LoginApi.class)
                .loginMobile(map)
                .doOnSubscribe(disposable -> showDialog(getApplication().getString(R.string.logining)))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(result -> handler.postDelayed(() -> {
                    dismissDialog();
                    // The token is cast to String and saved before getUserInfo runs, so it is
                    // already stored when the member-info request is made.
                    SPUtils.getInstance().put("access-token", (String) result);
                    getUserInfo();
                }, 500), throwable -> handler.postDelayed(() -> {
                    dismissDialog();
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                    KLog.e(((ResponseThrowable) throwable).message);
                }, 500));
    }

    public void getUserInfo() {
        ApiClient.getInstance().create(LoginApi.class)
                .memberInfo()
                .doOnSubscribe(disposable -> showDialog(getApplication().getString(R.string.logining)))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(bean -> handler.postDelayed(() -> {
                    dismissDialog();
                    // Only the id goes into SPUtils; the whole MemberBean is kept through
                    // MemberManager.
                    SPUtils.getInstance().put("member_id", ((MemberBean) bean).getId());
                    MemberManager.getInstance().insertOrReplace((MemberBean) bean);
                    startActivity(MainActivity.class);
                    finish();
                    // Closing LoginActivity and WelcomeActivity through AppManager means Back from
                    // MainActivity does not return to the login flow.
                    AppManager.getAppManager().finishActivity(LoginActivity.class);
                    AppManager.getAppManager().finishActivity(WelcomeActivity.class);
                }, 500), throwable -> handler.postDelayed(() -> {
                    dismissDialog();
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                    KLog.e(((ResponseThrowable) throwable).message);
                }, 500));
    }
}
