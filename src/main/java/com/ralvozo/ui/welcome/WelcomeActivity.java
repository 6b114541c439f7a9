/*
 * Startup screen that shows a consent dialog until the user agrees once, calls initUm and initEM
 * on the application only after agreement, and starts an update check. Agreement is stored in
 * SharedPreferences under "2.0.8PermissShow", so later launches skip the dialog. Login picks
 * arrive through the view model's loginMedia event and go to the SDK's platform-info request.
 * WelcomeAuthListener hands the answer back to the view model.
 */
package com.ralvozo.ui.welcome;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.umeng.socialize.UMShareAPI;
import com.xuexiang.xupdate.XUpdate;
import com.ralvozo.ZZZJApp;
import com.ralvozo.binding.WelcomeActivityBinding;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ScreenUtils;
import me.goldze.mvvmhabit.utils.SPUtils;

import uni.UNI1E9A11C.R;

public class WelcomeActivity extends BaseActivity<WelcomeActivityBinding, WelcomeViewModel> {

    private void next() {
        // Without the stored flag, the dialog is shown; with it, only initUm runs here.
        if (!SPUtils.getInstance().getBoolean("2.0.8PermissShow"))
            showPermissDialog();
        else
            ZZZJApp.getInstance().initUm();
    }

    private void showPermissDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.alert_dialog);
        builder.setCancelable(true);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_premiss, null);
        TextView xydTv = dialogView.findViewById(R.id.p_user_tv);
        TextView yszcTv = dialogView.findViewById(R.id.p_m_tv);
        TextView jjBtn = dialogView.findViewById(R.id.disagree_btn);
        TextView tyBtn = dialogView.findViewById(R.id.agree_btn);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        alertDialog.getWindow().setWindowAnimations(R.style.alert_dialog_animation);
        alertDialog.getWindow().setLayout(ScreenUtils.dip2px(this, 318f), ViewGroup.LayoutParams.WRAP_CONTENT);
        // setCancelable(false) on the built dialog overrides the builder's true. Back presses and
        // outside taps cannot close it, so the user must pick agree or disagree.
        alertDialog.setCancelable(false);
        // Each click stream keeps only the first click per second, so a double tap opens one page
        // or runs one action.
        RxView.clicks(xydTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> viewModel.userAgreementCommand.execute());
        RxView.clicks(yszcTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> viewModel.privacyPolicyCommand.execute());
        // Disagreeing closes the dialog and this screen. The flag stays unset, so the dialog
        // returns on the next launch.
        RxView.clicks(jjBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
                    alertDialog.dismiss();
                    finish();
                });

        // The flag is written only after both init calls have run.
        RxView.clicks(tyBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            alertDialog.dismiss();
            ZZZJApp.getInstance().initUm();
            ZZZJApp.getInstance().initEM();
            SPUtils.getInstance().put("2.0.8PermissShow", true);
        });


    }


    @Override
    public void initData() {
        super.initData();
        next();
        // Runs on every launch, whatever the consent state, with background update turned off.
        XUpdate.newBuild(getApplication())
                .updateUrl("api/upgrade/get")
                .supportBackgroundUpdate(false)
                .update();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each new loginMedia value starts a platform-info request for that platform, and a new
        // WelcomeAuthListener receives the result.
        viewModel.loginMedia.observe(this, share_media -> UMShareAPI.get(WelcomeActivity.this).getPlatformInfo(this, share_media, new WelcomeAuthListener(this)));
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_welcome;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

}
