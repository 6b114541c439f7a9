package com.app.utils;

import com.google.gson.Gson;
import com.ralvozo.api.LoginApi;
import com.ralvozo.bean.ConfigBean;
import com.ralvozo.bean.MemberBean;
import com.ralvozo.callback.MemberChangeListener;
import com.ralvozo.datamgr.MemberManager;
import com.ralvozo.interceptor.ApiClient;

import io.reactivex.Observable;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.StringUtils;

/**
 * The signed-in user's local state: the server config, the dark-theme choice and the member,
 * refreshed from api/member/info and kept through MemberManager.
 */
public class UserManager {

    /** The config last stored by updateConfig, or null before the first one. */
    public static ConfigBean getConfig() {
        String json = SPUtils.getInstance().getString("config");
        return StringUtils.isEmpty(json) ? null : new Gson().fromJson(json, ConfigBean.class);
    }

    public static void updateConfig(ConfigBean config) {
        SPUtils.getInstance().put("config", new Gson().toJson(config));
    }

    public static Boolean getDarkTheme() {
        return SPUtils.getInstance().getBoolean("dark_status", false);
    }

    public static void saveDarkTheme(boolean dark) {
        SPUtils.getInstance().put("dark_status", dark);
    }

    /** Forgets the token and the member id, so the next start opens the welcome screen. */
    public static void clearUserInfo() {
        SPUtils.getInstance().remove("access-token");
        SPUtils.getInstance().remove("member_id");
        SPUtils.getInstance().remove("watch_course_aims");
    }

    public static void updateUserInfo() {
        updateUserInfo(null);
    }

    public static void updateUserInfo(MemberChangeListener listener) {
        subscribe(memberInfo(), listener);
    }

    /** As updateUserInfo(listener), ending with the view model's lifecycle. */
    public static void updateUserInfo(BaseViewModel viewModel, MemberChangeListener listener) {
        subscribe(memberInfo().compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider())), listener);
    }

    private static Observable<MemberBean> memberInfo() {
        return ApiClient.getInstance().create(LoginApi.class).memberInfo()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer());
    }

    private static void subscribe(Observable<MemberBean> member, MemberChangeListener listener) {
        member.subscribe(bean -> {
            SPUtils.getInstance().put("member_id", bean.getId());
            SPUtils.getInstance().put("watch_course_aims", bean.getWatch_course_aims());
            MemberManager.getInstance().insertOrReplace(bean);
            if (listener != null) {
                listener.onChange(bean);
            }
        }, throwable -> KLog.e(String.valueOf(throwable)));
    }
}
