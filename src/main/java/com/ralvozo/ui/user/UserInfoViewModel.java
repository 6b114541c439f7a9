/*
 * Holds the member being edited and the two one-shot events the profile screen observes, and sends
 * profile edits to the member API. editInfo is the single write path: on success it reloads the
 * user through UserManager and emits memberEvent, and on error it shows the message as a toast.
 * onDestroy unregisters the callback the activity stored in memberInfoCallback.
 */
package com.ralvozo.ui.user;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ralvozo.bean.MemberBean;
import com.ralvozo.callback.MemberChangeListener;
import com.ralvozo.datamgr.MemberManager;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.api.MemberApi;
import com.app.utils.UserManager;

import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.http.ResponseThrowable;

public class UserInfoViewModel extends BaseViewModel {
    public ObservableField<MemberBean> member = new ObservableField<>();
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<SHARE_MEDIA> shareMediaEvent = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<MemberBean> memberEvent = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();

    public UserInfoViewModel(Application application) {
        super(application);
    }

    /**
     * Bound in the layout; it only emits WEIXIN, and the activity decides between binding and
     * unbinding.
     */
    public me.goldze.mvvmhabit.binding.command.BindingCommand wechatLoginCommand = new me.goldze.mvvmhabit.binding.command.BindingCommand<>(() -> {
        shareMediaEvent.setValue(SHARE_MEDIA.WEIXIN);
    });

    public MemberChangeListener memberInfoCallback;

    /**
     * Sends a partial map such as {"sex":"1"}, showing a progress dialog on subscribe and binding
     * the request to the view's lifecycle so it is tied to the screen.
     */
    public void editInfo(Map<String, String> map) {
        ApiClient.getInstance().create(MemberApi.class)
                .edit(map)
                .doOnSubscribe(disposable -> {
                    showDialog();
                })
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(bean -> {
                    dismissDialog();
                    handler.post(()->{
                        UserManager.updateUserInfo((member)->memberEvent.setValue(member));
                    });
                }, throwable -> {
                    dismissDialog();
                    // Errors are cast to ResponseThrowable, and its message is both logged and
                    // shown.
                    ResponseThrowable t = (ResponseThrowable) throwable;
                    KLog.e(t.message);
                    ToastUtils.showCustomShortE(t.message);
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (memberInfoCallback != null) {
            MemberManager.getInstance().remove(memberInfoCallback);
        }
    }
}
