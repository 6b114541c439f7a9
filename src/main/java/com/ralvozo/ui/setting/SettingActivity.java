package com.ralvozo.ui.setting;

import android.os.Bundle;

import com.ralvozo.ZZZJApp;
import com.ralvozo.binding.ActivitySettingBinding;
import com.ralvozo.datamgr.MemberManager;
import com.ralvozo.glide.GlideCacheManager;
import com.app.utils.DialogUtils;
import com.app.utils.UserManager;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.SPUtils;

import uni.UNI1E9A11C.R;

/**
 * Settings screen covering logout, dark theme, push switch, about and image cache.
 */
public class SettingActivity extends BaseActivity<ActivitySettingBinding, SettingViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();

        // throttleFirst lets only the first tap in each one-second window through, so a double tap
        // opens one confirmation, not two.
        RxView.clicks(binding.logoutButton).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> DialogUtils.dialogConfirm(this, "提示", "确定退出登录？", "取消", "确定", new LogoutDialogListener(this)));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.toolbar.setNavigationOnClickListener(view -> finish());

        binding.aboutText.setOnClickListener(view -> startActivity(AboutActivity.class));

        // The initial switch state comes from the saved preference. Either branch saves the theme,
        // sends the restart message and closes this screen.
        binding.switchDark.setOpened(UserManager.getDarkTheme());
        binding.switchDark.setOnClickListener(view -> {
            if (binding.switchDark.isOpened()) {
                viewModel.changeDarkStatue(true);
            } else {
                viewModel.changeDarkStatue(false);
            }
        });

        // Updates the cached member and the app push flag first, then sends the change to the
        // server. memberInfo is filled only by the select callback below; until then get() returns
        // null and a tap sends nothing.
        binding.switchNotice.setOnClickListener(view -> {
            if (viewModel.memberInfo.get() == null) {
                return;
            }
            if (binding.switchNotice.isOpened()) {
                viewModel.memberInfo.get().setIs_open_push(1);
                ZZZJApp.getInstance().setPushEnable(true);
            } else {
                viewModel.memberInfo.get().setIs_open_push(0);
                ZZZJApp.getInstance().setPushEnable(false);
            }

            Map<String, String> map = new HashMap<>();
            // Sent as text, e.g. "1" when on and "0" when off.
            map.put("is_open_push", "" + viewModel.memberInfo.get().getIs_open_push());
            viewModel.editInfo(map);
        });

        // A new listener is created for each view and kept on the ViewModel, so onDestroy can
        // remove that same instance. Its callback also sets the push switch from the member.
        MemberManager.getInstance().select(SPUtils.getInstance().getLong("member_id"), false, viewModel.settingListener = memberBean -> {
            viewModel.memberInfo.set(memberBean);
            binding.switchNotice.setOpened(memberBean.getIs_open_push() == 1);
        });
        // Shown size of the image cache. Clearing it resets the label to "0.0Byte".
        binding.cacheText.setText(GlideCacheManager.getInstance().getCacheSize());
        binding.cacheText.setOnClickListener(view -> {
            DialogUtils.dialogConfirm(this, null, "确认清空缓存？", getString(R.string.cancel), getString(R.string.sure), new ClearCacheDialogListener(this));
        });
    }
}
