/*
 * Splash screen that asks for consent on first launch before any startup work runs. Once the
 * consent flag is stored in preferences, later launches go straight to the view model's delayed
 * routing. Agreeing starts the application-level services, saves the flag and begins routing.
 * Disagreeing closes the activity. The two links in the dialog open the agreement pages through
 * commands held by the view model.
 */
package com.ralvozo.ui.splash;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.ralvozo.ZZZJApp;
import com.ralvozo.binding.ActivitySplashBinding;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ScreenUtils;
import me.goldze.mvvmhabit.utils.SPUtils;

import uni.UNI1E9A11C.R;

public class SplashActivity extends BaseActivity<ActivitySplashBinding, SplashViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Hides the status bar while the splash window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_splash;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        binding.versionTv.setText("v2.0.8");
        // Only the agree handler below writes this flag. Until the user agrees, this check fails
        // and the consent dialog appears again on every launch.
        if (SPUtils.getInstance().getBoolean("2.0.8PermissShow")) {
            viewModel.init();
        } else {
            showPermissDialog();
        }
    }

    /**
     * The empty override swallows the back key, so the user cannot leave the splash or skip the
     * consent dialog that way.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * 首次用户协议
     */
    private void showPermissDialog() {
        // Builds the consent dialog from a custom layout. It shows two link texts and disagree and
        // agree buttons, and each one is wired to a throttled click stream below.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.alert_dialog);
        builder.setCancelable(true);
        View view = getLayoutInflater().inflate(R.layout.dialog_premiss, null);
        TextView mTV_mySyxy = (TextView) view.findViewById(R.id.p_user_tv);
        TextView mTV_myLdzc = (TextView) view.findViewById(R.id.p_m_tv);
        TextView disagree_btn = (TextView) view.findViewById(R.id.disagree_btn);
        TextView agree_btn = (TextView) view.findViewById(R.id.agree_btn);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.alert_dialog_animation);
        dialog.getWindow().setLayout(ScreenUtils.dip2px(this, 318.0F), WindowManager.LayoutParams.WRAP_CONTENT);
        // Called after show(), this overrides the builder's cancelable setting. Touching outside
        // or pressing back cannot close the dialog without a choice.
        dialog.setCancelable(false);
        // Each click stream keeps only the first click per second, so a double tap opens a page or
        // runs the agree path once.
        RxView.clicks(mTV_mySyxy)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> viewModel.userAgreementCommand.execute());
        RxView.clicks(mTV_myLdzc)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> viewModel.privacyPolicyCommand.execute());
        RxView.clicks(disagree_btn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    dialog.dismiss();
                    finish();
                });
        RxView.clicks(agree_btn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    dialog.dismiss();
                    // Services are started only after consent. The flag is then saved before
                    // routing, so a relaunch skips the dialog and calls viewModel.init() directly.
                    ZZZJApp.getInstance().init();
                    ZZZJApp.getInstance().initUm();
                    ZZZJApp.getInstance().initEM();
                    SPUtils.getInstance().put("2.0.8PermissShow", true);
                    viewModel.init();
                });
    }
}
