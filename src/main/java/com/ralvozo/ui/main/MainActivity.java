/*
 * Hosts the main screen: four fragments stacked in one container, with four clickable views that
 * each show one fragment, hide the rest, swap the tab icons and recolor the status bar. The
 * fragment list lives on the view model, and initDataBefore fills it before any click handler or
 * onNewIntent indexes into it by position 0 to 3. On start it loads the stored member, logs into
 * messaging, starts a token timer, reports the device token, checks notification permission and
 * then asks for a version upgrade. Message-bus registrations let other code restart this activity
 * or show a notice.
 */
package com.ralvozo.ui.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.jaeger.library.StatusBarUtil;
import com.yhao.floatwindow.FloatWindow;
import com.ralvozo.bean.MemberBean;
import com.ralvozo.binding.MainActivityBinding;
import com.ralvozo.callback.MemberChangeListener;
import com.ralvozo.datamgr.MemberManager;
import com.ralvozo.ui.alert.AlertActivity;
import com.ralvozo.ui.main.content.ContentFragment;
import com.ralvozo.ui.main.curriculum.CurriculumFragment;
import com.ralvozo.ui.main.message.MessageFragment;
import com.ralvozo.ui.main.user.MainUserFragment;
import com.app.utils.DialogUtils;
import com.app.utils.MessageUtils;
import com.app.utils.NotifyUtils;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.StringUtils;

import uni.UNI1E9A11C.R;

public class MainActivity extends BaseActivity<MainActivityBinding, MainViewModel> {

    //region 页面设置
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initDataBefore(Bundle savedInstanceState) {
        super.initDataBefore(savedInstanceState);
        //避免activty销毁时fragments顺序错乱
        if (savedInstanceState == null) {
            KLog.d("savedInstanceState =null");
            viewModel.fragments = new ArrayList<>();
            viewModel.fragments.add(new ContentFragment());
            viewModel.fragments.add(new CurriculumFragment());
            viewModel.fragments.add(new MessageFragment());
            viewModel.fragments.add(new MainUserFragment());
            getSupportFragmentManager().beginTransaction().add(R.id.fl, viewModel.fragments.get(0), ContentFragment.class.getName())
                    .add(R.id.fl, viewModel.fragments.get(1), CurriculumFragment.class.getName())
                    .add(R.id.fl, viewModel.fragments.get(2), MessageFragment.class.getName())
                    .add(R.id.fl, viewModel.fragments.get(3), MainUserFragment.class.getName())
                    .show(viewModel.fragments.get(0))
                    .hide(viewModel.fragments.get(1))
                    .hide(viewModel.fragments.get(2))
                    .hide(viewModel.fragments.get(3))
                    .commit();
        } else {
            KLog.d("savedInstanceState !null");
            // After recreation the FragmentManager has already re-added the fragments, so new
            // instances would sit on top of them; they are looked up by tag instead, in the same
            // order, so indexes 0 to 3 still match the tab handlers.
            viewModel.fragments = new ArrayList<>();
            viewModel.fragments.add((BaseFragment) getSupportFragmentManager().findFragmentByTag(ContentFragment.class.getName()));
            viewModel.fragments.add((BaseFragment) getSupportFragmentManager().findFragmentByTag(CurriculumFragment.class.getName()));
            viewModel.fragments.add((BaseFragment) getSupportFragmentManager().findFragmentByTag(MessageFragment.class.getName()));
            viewModel.fragments.add((BaseFragment) getSupportFragmentManager().findFragmentByTag(MainUserFragment.class.getName()));

            // Whatever tab was visible before recreation, the first fragment is shown again here.
            getSupportFragmentManager().beginTransaction()
                    .show(viewModel.fragments.get(0))
                    .hide(viewModel.fragments.get(1))
                    .hide(viewModel.fragments.get(2))
                    .hide(viewModel.fragments.get(3))
                    .commit();
        }
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        // Reads the saved member id, defaulting to 0, and keeps the listener on the view model as
        // memberCallback while passing it to select.
        MemberManager.getInstance().select(SPUtils.getInstance().getLong("member_id", 0L), false, viewModel.memberCallback = new MemberChangeListener() {
            @Override
            public void onChange(MemberBean memberBean) {
                // A null member or id 0 skips the messaging login. The id goes through a string
                // into Integer.valueOf, so an id above Integer.MAX_VALUE throws
                // NumberFormatException instead of logging in.
                if (null != memberBean && memberBean.getId() != 0) {
                    viewModel.loginEM(MessageUtils.toUserName(Integer.valueOf("" + memberBean.getId())), "YOUR_EM_PASSWORD");
                }
            }
        });
        viewModel.qiniuTokenTimer();
        // The device token is sent only when one has been stored and is not empty.
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString("device_token"))) {
            viewModel.deviceToken(SPUtils.getInstance().getString("device_token"));
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Applies the first tab's status-bar color on entry, matching the fragment shown by
        // initDataBefore; dark_status picks a dark color, otherwise white.
        StatusBarUtil.setColor(MainActivity.this, SPUtils.getInstance().getBoolean("dark_status", false) ? Color.parseColor("#22305B") : Color.parseColor("#FFFFFF"), 0);
        // Each of the four click handlers selects one fragment index: tabCourse 0, tabHome 1,
        // contentContainer 2, tabBar 3. Each sets its own icon to the pressed image and the other
        // three to default, then shows one fragment and hides the others in a single transaction.
        binding.tabCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatusBarUtil.setColor(MainActivity.this, SPUtils.getInstance().getBoolean("dark_status", false) ? Color.parseColor("#22305B") : Color.parseColor("#FFFFFF"), 0);
                binding.iconCourse.setImageResource(R.mipmap.ic_home_press);
                binding.iconHome.setImageResource(R.mipmap.ic_community_def);
                binding.iconMine.setImageResource(R.mipmap.ic_message_def);
                binding.iconSettings.setImageResource(R.mipmap.ic_mine_def);
                getSupportFragmentManager().beginTransaction()
                        .show(viewModel.fragments.get(0))
                        .hide(viewModel.fragments.get(1))
                        .hide(viewModel.fragments.get(2))
                        .hide(viewModel.fragments.get(3))
                        .commit();
            }
        });
        binding.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tabs other than the first use a different dark color from the one set for
                // tabCourse.
                StatusBarUtil.setColor(MainActivity.this, SPUtils.getInstance().getBoolean("dark_status", false) ? Color.parseColor("#19204A") : Color.parseColor("#FFFFFF"), 0);
                binding.iconCourse.setImageResource(R.mipmap.ic_home_def);
                binding.iconHome.setImageResource(R.mipmap.ic_community_press);
                binding.iconMine.setImageResource(R.mipmap.ic_message_def);
                binding.iconSettings.setImageResource(R.mipmap.ic_mine_def);
                getSupportFragmentManager().beginTransaction()
                        .hide(viewModel.fragments.get(0))
                        .show(viewModel.fragments.get(1))
                        .hide(viewModel.fragments.get(2))
                        .hide(viewModel.fragments.get(3))
                        .commit();
            }
        });
        binding.contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatusBarUtil.setColor(MainActivity.this, SPUtils.getInstance().getBoolean("dark_status", false) ? Color.parseColor("#19204A") : Color.parseColor("#FFFFFF"), 0);
                binding.iconCourse.setImageResource(R.mipmap.ic_home_def);
                binding.iconHome.setImageResource(R.mipmap.ic_community_def);
                binding.iconMine.setImageResource(R.mipmap.ic_message_press);
                binding.iconSettings.setImageResource(R.mipmap.ic_mine_def);
                getSupportFragmentManager().beginTransaction()
                        .hide(viewModel.fragments.get(0))
                        .hide(viewModel.fragments.get(1))
                        .show(viewModel.fragments.get(2))
                        .hide(viewModel.fragments.get(3))
                        .commit();
                // Tells bus listeners to refresh their comment count each time this tab is
                // selected.
                Messenger.getDefault().sendNoMsg("update_comment_qty");
            }
        });
        binding.tabBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatusBarUtil.setColor(MainActivity.this, SPUtils.getInstance().getBoolean("dark_status", false) ? Color.parseColor("#19204A") : Color.parseColor("#FFFFFF"), 0);
                binding.iconCourse.setImageResource(R.mipmap.ic_home_def);
                binding.iconHome.setImageResource(R.mipmap.ic_community_def);
                binding.iconMine.setImageResource(R.mipmap.ic_message_def);
                binding.iconSettings.setImageResource(R.mipmap.ic_mine_press);
                getSupportFragmentManager().beginTransaction()
                        .hide(viewModel.fragments.get(0))
                        .hide(viewModel.fragments.get(1))
                        .hide(viewModel.fragments.get(2))
                        .show(viewModel.fragments.get(3))
                        .commit();
                // The lookup can return null, so the floating window is shown only when one with
                // this tag exists.
                if (FloatWindow.get("q1231") != null) {
                    FloatWindow.get("q1231").show();
                }
            }
        });

        // The logout event is observed with an empty handler, so it has no effect on this screen.
        viewModel.logoutEvent.observe(this, ignored -> {
        });

        // Starts a fresh MainActivity in a new, cleared task and then exits through AppManager;
        // the new activity is requested before the exit. This handler is registered against the
        // view model, not the activity.
        Messenger.getDefault().register(viewModel, "restart_mainactivity", () -> {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.startActivity(intent);
            AppManager.getAppManager().AppExit();
        });
        // Any string sent under show_notice is handed to AlertActivity as the content extra.
        Messenger.getDefault().register(this, "show_notice", String.class, s -> {
            Intent startIntent = new Intent(this, AlertActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("content", s);
            startIntent.putExtras(bundle);
            startActivity(startIntent);
        });
        viewModel.upgradeEvent.observe(this, model -> {
            // When is_force is 1 the cancel label is passed as null, and UpgradeDialogListener
            // also keeps the dialog open after OK.
            DialogUtils.dialogConfirm(this, "版本更新", model.getUpgrade_description(), model.getIs_force() == 1 ? null : getString(R.string.cancel), getString(R.string.confrim)
                    , new UpgradeDialogListener(this, model));
        });
        // If notifications are off, the upgrade check waits on this dialog: OK opens the
        // permission settings and then checks, while cancel only dismisses, so no upgrade check
        // runs on that launch.
        if (!NotifyUtils.isNotifyPermissionOpen(this)) {
            DialogUtils.dialogConfirm(this, getString(R.string.tip), getString(R.string.please_open_notify_permission), getString(R.string.cancel), getString(R.string.confrim)
                    , new DialogUtils.ConfirmListener() {
                        @Override
                        public void onCancel(AlertDialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onOK(AlertDialog dialog) {
                            dialog.dismiss();
                            NotifyUtils.openNotifyPermissionSetting(MainActivity.this);
                            viewModel.upgradeVersion();
                        }
                    });
        } else {
            viewModel.upgradeVersion();
        }
    }
    //endregion

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed by returning true, which stops the default finish; the screen
        // closes only when OK in the confirm dialog finishes MainActivity through AppManager. The
        // dialog is attached to whatever activity AppManager reports as current.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            DialogUtils.dialogConfirm(AppManager.getAppManager().currentActivity(), null, "是否退出", getString(R.string.cancel), getString(R.string.sure)
                    , new DialogUtils.ConfirmListener() {
                        @Override
                        public void onCancel(AlertDialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onOK(AlertDialog dialog) {
                            dialog.dismiss();
                            AppManager.getAppManager().finishActivity(MainActivity.class);
                        }
                    });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != intent) {
            // A missing extra reads as 0 and selects the first tab; values outside 0 to 3 change
            // nothing. Example: intent_data 2 clicks contentContainer, showing the fragment at
            // index 2 with its icons and status-bar color.
            int intentData = intent.getIntExtra("intent_data", 0);
            switch (intentData) {
                case 1:
                    binding.tabHome.callOnClick();
                    break;
                case 2:
                    binding.contentContainer.callOnClick();
                    break;
                case 0:
                    binding.tabCourse.callOnClick();
                    break;
                // Case 3 runs on into default, which only breaks, so it ends like the other cases.
                case 3:
                    binding.tabBar.callOnClick();
                default:
                    break;
            }
        }
    }
}
