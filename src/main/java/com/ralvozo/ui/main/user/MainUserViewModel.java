/*
 * Holds the profile screen's state and its click commands. Most commands start an activity
 * directly or open WebviewActivity with a page key. scoreCommand and vipDialogCommand instead fire
 * SingleLiveEvents, which the fragment turns into dialogs. member is the observable the layout
 * binds to; the fragment's MemberManager callback and sign() both set it. memberCallback is
 * created and registered by the fragment, but it lives here so it can be replaced across views and
 * released in onDestroy.
 */
package com.ralvozo.ui.main.user;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.ralvozo.bean.MemberBean;
import com.ralvozo.callback.MemberChangeListener;
import com.ralvozo.datamgr.MemberManager;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.api.MemberApi;
import com.ralvozo.ui.pay.RechargeActivity;
import com.ralvozo.ui.setting.SettingActivity;
import com.ralvozo.ui.user.UserInfoActivity;
import com.ralvozo.ui.web.WebviewActivity;
import com.app.utils.UserManager;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;

public class MainUserViewModel extends BaseViewModel {
    /**
     * The listener currently registered with MemberManager for this screen. It is assigned by
     * MainUserFragment.initData.
     */
    public MemberChangeListener memberCallback;
    /**
     * This event carries no payload; call() only signals the fragment to show the dialog.
     */
    public SingleLiveEvent vipDialogEvent = new SingleLiveEvent<>();
    public SingleLiveEvent scoreDialogEvent = new SingleLiveEvent<>();
    /**
     * The sign-in result text for the fragment. Failures carry the "[error]" prefix, and successes
     * carry the server message as is.
     */
    public SingleLiveEvent<String> signinMessageEvent = new SingleLiveEvent<>();

    public BindingCommand userInfoCommand = new BindingCommand<>(() -> {
        startActivity(UserInfoActivity.class);
    });
    public BindingCommand scoreCommand = new BindingCommand<>(() -> {
        scoreDialogEvent.call();
    });
    public BindingCommand settingCommand = new BindingCommand<>(() -> {
        startActivity(SettingActivity.class);
    });
    public BindingCommand signCommand = new BindingCommand<>(() -> {
        sign();
    });
    public BindingCommand vipCommand = new BindingCommand<>(() -> {
        startActivity(WebviewActivity.class, WebviewActivity.buildBundle("vip"));
    });
    public BindingCommand vipDialogCommand = new BindingCommand<>(() -> {
        vipDialogEvent.call();
    });
    public BindingCommand rechargeCommand = new BindingCommand<>(() -> {
        startActivity(RechargeActivity.class);
    });
    public BindingCommand collectionCommand = new BindingCommand<>(() -> {
        startActivity(WebviewActivity.class, WebviewActivity.buildBundle("myCollection"));
    });
    public BindingCommand feedBackCommand = new BindingCommand<>(() -> {
        startActivity(WebviewActivity.class, WebviewActivity.buildBundle("feedBack"));
    });
    public BindingCommand watchHistoryCommand = new BindingCommand<>(() -> {
        startActivity(WebviewActivity.class, WebviewActivity.buildBundle("watchHistory"));
    });
    public BindingCommand couponCommand = new BindingCommand<>(() -> {
        startActivity(WebviewActivity.class, WebviewActivity.buildBundle("coupon"));
    });
    public BindingCommand curriculumCommand = new BindingCommand<>(() -> {
        startActivity(WebviewActivity.class, WebviewActivity.buildBundle("curriculum"));
    });
    public BindingCommand noteCommand = new BindingCommand<>(() -> {
        startActivity(WebviewActivity.class, WebviewActivity.buildBundle("note"));
    });
    public BindingCommand orderCommand = new BindingCommand<>(() -> {
        startActivity(WebviewActivity.class, WebviewActivity.buildBundle("myOrder"));
    });

    public ObservableField<MemberBean> member = new ObservableField<>();

    public MainUserViewModel(Application application) {
        super(application);
    }

    /**
     * 签到
     * */
    private void sign() {
        // Expects member to have been loaded already. A member who is already signed in gets the
        // sign-in web page instead of a second request.
        if (member.get().getIs_sign() == 1) {
            startActivity(WebviewActivity.class, WebviewActivity.buildBundle("signin"));
        } else {
            // The loading dialog is shown on subscribe. The request is bound to the view model's
            // lifecycle, and exceptionTransformer converts errors before they reach the error
            // handler.
            ApiClient.getInstance().create(MemberApi.class).signin_put()
                    .doOnSubscribe(disposable -> {
                        showDialog();
                    })
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(message -> {
                        dismissDialog();
                        // The member is reloaded after a successful sign-in so the bound field
                        // reflects the new sign-in state.
                        UserManager.updateUserInfo(mm -> member.set(mm));
                        // fixNullStr is applied before posting because the fragment calls
                        // startsWith on this value.
                        signinMessageEvent.setValue(StringUtils.fixNullStr(message));
                    }, throwable -> {
                        dismissDialog();
                        // The cast relies on exceptionTransformer delivering ResponseThrowable.
                        // The prefix is what makes the fragment choose the error dialog.
                        signinMessageEvent.setValue("[error]" + ((ResponseThrowable) throwable).message);
                    });
        }
    }

    @Override
    public void onDestroy() {
        // MainUserFragment.onDestroy also removes this listener, so it is released from the
        // MemberManager singleton whichever path runs.
        if (memberCallback != null) {
            MemberManager.getInstance().remove(memberCallback);
        }

        super.onDestroy();
    }
}
