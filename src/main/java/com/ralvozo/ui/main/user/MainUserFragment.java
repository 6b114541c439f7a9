/*
 * Shows the signed-in member's profile screen and turns view-model events into dialogs. initData
 * registers a MemberManager callback that writes the member into the view model's observable field
 * and restyles the sign-in button from is_sign. onResume refreshes the member through UserManager,
 * and onDestroy unregisters the callback. initViewObservable maps the three SingleLiveEvents to
 * the VIP, score and sign-in dialogs. A sign-in message prefixed with "[error]" gets a plain
 * confirm dialog; any other message gets the custom sign-in layout.
 */
package com.ralvozo.ui.main.user;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralvozo.binding.FragmentMainUserBinding;
import com.ralvozo.datamgr.MemberManager;
import com.ralvozo.ui.web.WebviewActivity;
import com.app.utils.DialogUtils;
import com.app.utils.UserManager;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.ScreenUtils;
import me.goldze.mvvmhabit.utils.SPUtils;

import uni.UNI1E9A11C.R;

public class MainUserFragment extends BaseFragment<FragmentMainUserBinding, MainUserViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_main_user;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();

        MemberManager memberManager = MemberManager.getInstance();
        // The stored member id falls back to 0 when none has been saved, and that 0 is still
        // passed to select.
        long id = SPUtils.getInstance().getLong("member_id", 0);
        MainUserViewModel mainUserViewModel = (MainUserViewModel) viewModel;
        // The callback is stored on the view model and recreated for each view so it updates the
        // current binding. The previous instance is removed first, and onDestroy removes this one.
        memberManager.remove(mainUserViewModel.memberCallback);
        // The callback reads viewModel and binding at call time rather than capturing the values
        // they held when it was created.
        mainUserViewModel.memberCallback = member -> {
            ((MainUserViewModel) viewModel).member.set(member);
            // Only the value 1 counts as already signed in and gets the grey text and disabled
            // background; any other value shows the active white-on-button style.
            if (member.getIs_sign() == 1) {
                binding.followText.setText("已签到");
                binding.followText.setTextColor(Color.parseColor("#c7c7c7"));
                binding.followText.setBackgroundResource(R.drawable.shape_sign_unable_bg);
            } else {
                binding.followText.setText("签到");
                binding.followText.setTextColor(Color.parseColor("#ffffff"));
                binding.followText.setBackgroundResource(R.drawable.shape_btn);
            }
        };
        // The callback must be assigned before this call, because select receives it as the
        // listener to register.
        memberManager.select(id, mainUserViewModel.memberCallback);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        ((MainUserViewModel) viewModel).vipDialogEvent.observe(this, o -> {
            showVipDialog();
        });

        ((MainUserViewModel) viewModel).scoreDialogEvent.observe(this, o -> {
            showScoreDialog();
        });

        ((MainUserViewModel) viewModel).signinMessageEvent.observe(this, s -> {
            showSigninDialog(s);
        });
    }

    /**
     * 显示签到提示框
     */
    private void showSigninDialog(String desc) {
        // MainUserViewModel.sign marks failures with this prefix. For example, "[error]timeout" is
        // shown as "timeout". OK opens the sign-in web page and Cancel does nothing.
        if (desc.startsWith("[error]")) {
            String message = desc.replace("[error]", "");
            DialogUtils.dialogConfirm(getContext(), null, message, null, "确定", new DialogUtils.ConfirmListener() {
                @Override
                public void onOK(AlertDialog dialog) {
                    startActivity(WebviewActivity.class, WebviewActivity.buildBundle("signin"));
                    dialog.dismiss();
                }

                @Override
                public void onCancel(AlertDialog dialog) {
                }
            });
            return;
        }

        // This is the success path. It shows the server's sign-in message in the custom
        // dialog_sign layout.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.alert_dialog);
        builder.setCancelable(true);

        View view = getLayoutInflater().inflate(R.layout.dialog_sign, null);
        TextView descTv = view.findViewById(R.id.sign_desc_tv);
        TextView okTv = view.findViewById(R.id.ok_btn);
        builder.setView(view);

        AlertDialog dialog = builder.create();
        dialog.show();

        // Gravity, the animation and a 240dp width are set on the window of the dialog that is
        // already showing; the height wraps its content.
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.alert_dialog_animation);
        dialog.getWindow().setLayout(ScreenUtils.dip2px(getContext(), 240), WindowManager.LayoutParams.WRAP_CONTENT);
        // This overrides the builder's cancelable setting, so a back press or an outside tap does
        // not close the dialog; only the OK button does.
        dialog.setCancelable(false);

        descTv.setText(desc);

        // throttleFirst acts on just the first click in each one-second window, so a double tap
        // opens the sign-in page once.
        com.jakewharton.rxbinding2.view.RxView.clicks(okTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            startActivity(WebviewActivity.class, WebviewActivity.buildBundle("signin"));
            dialog.dismiss();
        });
    }

    /**
     * 显示VIP说明框
     */
    private void showVipDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.alert_dialog);
        builder.setCancelable(true);

        View view = getLayoutInflater().inflate(R.layout.dialog_vip_info, null);
        TextView closeTv = view.findViewById(R.id.close_btn);
        builder.setView(view);

        AlertDialog dialog = builder.create();
        dialog.show();

        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.alert_dialog_animation);
        // This uses the same window setup as the sign-in dialog, but 320dp wide. The dialog can
        // only be closed with its close button.
        dialog.getWindow().setLayout(ScreenUtils.dip2px(getContext(), 320), WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);

        com.jakewharton.rxbinding2.view.RxView.clicks(closeTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            dialog.dismiss();
        });
    }

    /**
     * 显示积分说明框
     */
    private void showScoreDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.alert_dialog);
        builder.setCancelable(true);

        View view = getLayoutInflater().inflate(R.layout.dialog_score_info, null);
        TextView closeTv = view.findViewById(R.id.close_btn);
        TextView detailTv = view.findViewById(R.id.jump_btn);
        builder.setView(view);

        AlertDialog dialog = builder.create();
        dialog.show();

        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.alert_dialog_animation);
        dialog.getWindow().setLayout(ScreenUtils.dip2px(getContext(), 320), WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);

        com.jakewharton.rxbinding2.view.RxView.clicks(closeTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            dialog.dismiss();
        });

        // The dialog is dismissed first, and then the payment web page opens with type "fen" and
        // the score-detail title.
        com.jakewharton.rxbinding2.view.RxView.clicks(detailTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            dialog.dismiss();

            HashMap<String, Object> map = new HashMap<>();
            map.put("type", "fen");
            startActivity(WebviewActivity.class, WebviewActivity.buildBundle("payment", map, "积分明细"));
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // viewModel is checked for null because onDestroy can run without a view model having been
        // set.
        if (viewModel != null && ((MainUserViewModel) viewModel).memberCallback != null) {
            MemberManager.getInstance().remove(((MainUserViewModel) viewModel).memberCallback);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This refresh only sets the member field. The sign-in button is restyled only by the
        // MemberManager callback from initData.
        UserManager.updateUserInfo(viewModel, member -> ((MainUserViewModel) viewModel).member.set(member));
    }
}
