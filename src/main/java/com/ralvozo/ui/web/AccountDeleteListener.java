/*
 * Handles the two buttons of the account-deletion confirm dialog: cancel only closes it, while
 * confirm calls the member delete endpoint and, on success, logs the user out of the app through
 * the owning activity. The activity's view model shows a progress dialog while the request runs
 * and closes it on both success and error. The confirm dialog is dismissed as soon as the request
 * has been started, so the result arrives after it is gone.
 */
package com.ralvozo.ui.web;

import android.app.AlertDialog;

import com.ralvozo.ZZZJApp;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.api.MemberApi;
import com.app.utils.DialogUtils;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;

class AccountDeleteListener implements DialogUtils.ConfirmListener {
    final WebviewActivity activity;

    AccountDeleteListener(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(AlertDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onOK(AlertDialog dialog) {
        // The request is tied to the activity's lifecycle provider, so the logout callback only
        // runs while that screen is alive.
        ApiClient.getInstance().create(MemberApi.class).del()
                .doOnSubscribe(disposable -> activity.viewModel.showDialog())
                .compose(RxUtils.bindToLifecycle(activity.viewModel.getLifecycleProvider())).compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(o -> {
                    activity.viewModel.dismissDialog();
                    ZZZJApp.getInstance().logout(activity);
                }, throwable -> {
                    activity.viewModel.dismissDialog();
                    KLog.e(((ResponseThrowable) throwable).message);
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                });


        dialog.dismiss();
    }
}
