/*
 * Sends a verification code to the phone as soon as the view model is created, then submits the
 * entered code with the number to the member edit endpoint. A successful send starts a
 * sixty-second countdown shown in sendButtonText. A successful edit refreshes the cached user info
 * and fires resultEvent, which the activity turns into its result. Both requests are bound to the
 * view model lifecycle, and their errors are converted to ResponseThrowable before a toast shows
 * the message.
 */
package com.ralvozo.ui.user;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.api.LoginApi;
import com.ralvozo.api.MemberApi;
import com.app.utils.UserManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;

import uni.UNI1E9A11C.R;

public class BindingPhoneVerCodeViewModel extends BaseViewModel {
    /**
     * Holds the running countdown, so a new send can cancel the old one and onDestroy can release
     * it.
     */
    io.reactivex.disposables.Disposable countDownDisposable;

    public ObservableBoolean sendEnabled = new ObservableBoolean(true);
    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> code = new ObservableField<>("");
    public ObservableField<String> sendButtonText = new ObservableField<>("获取验证码");
    public SingleLiveEvent<Void> resultEvent = new SingleLiveEvent<>();
    public boolean isChange;

    public BindingPhoneVerCodeViewModel(@NonNull Application application) {
        super(application);
    }

    private void countDown() {
        // Any earlier countdown is disposed first, so resending cannot leave two timers writing
        // the button text.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
            countDownDisposable = null;
        }
        // The interval emits 0, 1, 2 and so on, starting at once. The label therefore reads 60s,
        // 59s and down to 1s, and the tick with value 60 resets the text and disposes the timer.
        countDownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .doOnNext(aLong -> {
                    long longValue = (Long) aLong;
                    KLog.d("k=" + longValue + ";;aLong=" + aLong);
                    if (longValue >= 60) {
                        sendButtonText.set("获取验证码");
                        countDownDisposable.dispose();
                        sendEnabled.set(false);
                    } else {
                        // Example: tick 15 gives 60 - 15 = 45 seconds left in the label.
                        sendButtonText.set("获取验证码（" + (60 - longValue) + "s）");
                        sendEnabled.set(true);
                    }
                })
                .doOnComplete(() -> {
                })
                .doOnError(throwable -> {
                })
                .subscribe();
    }

    /**
     * Resend hook for the layout. It repeats the send request that onCreate makes.
     */
    public BindingCommand codeInputCommand = new BindingCommand(() -> {
        loginOrRegisterCode();
    });


    public void editInfo() {
        Map map = new HashMap<>();
        map.put("code", code.get());
        map.put("phone", phone.get());
        ApiClient.getInstance().create(MemberApi.class)
                .edit(map)
                .doOnSubscribe(disposable -> {
                    // The progress dialog opens on subscribe. Both the success path and the error
                    // path dismiss it.
                    showDialog();
                })
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与ViewModel周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换
                .subscribe(bean -> {
                    dismissDialog();
                    ToastUtils.showCustomShortS("绑定成功");
                    // The user-info refresh and resultEvent run in a later message on the view
                    // model's handler, not inside this callback, so they follow the toast.
                    handler.post(() -> {
                        UserManager.updateUserInfo();
                        resultEvent.call();
                    });
                }, throwable -> {
                    dismissDialog();
                    KLog.e(((ResponseThrowable) throwable).message);
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                });
    }

    public void loginOrRegisterCode() {
        Map map = new HashMap<>();
        map.put("phone", phone.get());
        ApiClient.getInstance().create(LoginApi.class)
                .loginOrRegisterCode(map)
                .doOnSubscribe(disposable -> {
                    showDialog(getApplication().getString(R.string.sending_vercode));
                })
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与ViewModel周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换
                .subscribe(result -> handler.postDelayed(() -> {
                    dismissDialog();
                    countDown();
                    ToastUtils.showCustomShortS("发送验证码成功");
                }, 500), throwable -> handler.postDelayed(() -> {
                    dismissDialog();
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);//错误提示
                    KLog.e(((ResponseThrowable) throwable).message);
                }, 500));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The code is requested as soon as the view model is created, with no tap needed.
        loginOrRegisterCode();
    }

    //释放倒计时
    @Override
    public void onDestroy() {
        // Stops the countdown so its ticks no longer write to the fields after destruction.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
            countDownDisposable = null;
        }
        super.onDestroy();
    }
}
