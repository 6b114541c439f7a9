/*
 * Holds the setting screen's state and server actions: the member shown by the push switch, the
 * dark theme toggle, the push-flag edit and the write-off notice. The activity registers
 * settingListener with MemberManager and stores it here. onDestroy removes that same instance so
 * MemberManager stops calling it.
 */
package com.ralvozo.ui.setting;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.ralvozo.bean.ConfigBean;
import com.ralvozo.bean.MemberBean;
import com.ralvozo.callback.MemberChangeListener;
import com.ralvozo.datamgr.MemberManager;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.api.MemberApi;
import com.ralvozo.ui.web.WebviewActivity;
import com.app.utils.UserManager;

import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class SettingViewModel extends BaseViewModel {

    /**
     * This stays empty until the member callback fills it; the push switch handler returns early
     * while it is null.
     */
    public ObservableField<MemberBean> memberInfo = new ObservableField<MemberBean>();

    public MemberChangeListener settingListener;

    public SettingViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Saves the choice before sending restart_mainactivity, so any handler of that message reads
     * the new value, then closes this screen.
     */
    public void changeDarkStatue(boolean open) {
        UserManager.saveDarkTheme(open);
        Messenger.getDefault().sendNoMsg("restart_mainactivity");
        finish();
    }

    /**
     * The reply body is ignored, and on success the user info is refreshed through UserManager on
     * the handler. On failure, the local member and push flag that the activity already changed
     * stay changed.
     */
    public void editInfo(Map<String, String> map) {
        ApiClient.getInstance().create(MemberApi.class)
                .edit(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())  //切换线程
                .compose(RxUtils.exceptionTransformer())    //异常处理
                .subscribe(memberBean -> {
                    //刷新用户信息
                    handler.post(() -> {
                        UserManager.updateUserInfo();
                    });
                }, throwable -> {
                    KLog.e(((ResponseThrowable) throwable).message);
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                });
    }

    public BindingCommand writeOffCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ConfigBean configBean = UserManager.getConfig();
            if (configBean != null) {
                // The write-off text goes to the web view as given, without the padding wrapper.
                startActivity(WebviewActivity.class, WebviewActivity.buildBundleHtmlData(configBean.write_off_desc, "用户注销协议"));
            }
        }
    });

    @Override
    public void onDestroy() {
        // The listener is null if initViewObservable never registered one, and then there is
        // nothing to remove.
        if (settingListener != null) {
            MemberManager.getInstance().remove(settingListener);
        }
        super.onDestroy();
    }
}
