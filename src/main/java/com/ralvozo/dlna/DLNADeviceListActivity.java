/*
 * Lets the user pick a DLNA renderer and cast the video of the CurriculumLogBean passed in the
 * intent. Setup runs in stages. initViewObservable loads the stored member and posts
 * initDLNAManager through the view model's handler. initDLNAManager asks for permissions and
 * starts a DLNAManager, whose DlnaConnectionListener calls initDlna once the service connects.
 * initDlna creates the player and fills the device list from registry updates. Tapping a device
 * connects the player, and onConnect with code 100000 casts a URL chosen from the member's quality
 * setting. onDestroy releases the member listener, the player and the manager, in that order.
 */
package com.ralvozo.dlna;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ykbjson.lib.screening.DLNAManager;
import com.ykbjson.lib.screening.DLNAPlayer;
import com.ykbjson.lib.screening.bean.DeviceInfo;
import com.ralvozo.config.ApiConfig;
import com.ralvozo.bean.ConfigBean;
import com.ralvozo.bean.CurriculumLogBean;
import com.ralvozo.binding.ActivityDlnaDeviceListBinding;
import com.ralvozo.datamgr.MemberManager;
import com.app.utils.UserManager;
import com.app.utils.WebViewUtils;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import uni.UNI1E9A11C.R;

public class DLNADeviceListActivity extends BaseActivity<ActivityDlnaDeviceListBinding, DLNADeviceListViewModel> implements com.ykbjson.lib.screening.listener.DLNADeviceConnectListener {
    /**
     * Null until both permissions are granted; the refresh menu and onDestroy depend on that.
     */
    DLNAManager dlnaManager;

    private DLNAPlayer mDLNAPlayer;
    private com.ykbjson.lib.screening.listener.DLNARegistryListener mDLNARegistryListener;
    /**
     * Sent as the media type of every cast; nothing in this class changes it.
     */
    private int curItemType = 2;
    private DeviceInfo deviceInfo;

    /**
     * Rows are the device infos from the registry listener; clicking a row connects mDLNAPlayer to
     * that device.
     */
    DeviceAdapter mDevicesAdapter;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_dlna_device_list;
    }

    @Override
    public int initVariableId() {
        return 3;
    }


    @Override
    public void initData() {
        super.initData();
        if (getIntent() != null) {
            // Stores the serialized curriculum log from the extras; startPlay reads its video
            // fields, so casting needs it.
            if (getIntent().getExtras().getSerializable("curriculumLogBean") != null) {
                viewModel.curriculumLog.set((CurriculumLogBean) getIntent().getExtras().getSerializable("curriculumLogBean"));
            }
        }
        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter is kept in a field because the registry listener replaces its data.
        binding.recyclerView.setAdapter(mDevicesAdapter = new DeviceAdapter());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        WebViewUtils.initWebViewDarkTheme(binding.webView);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        ConfigBean configBean = UserManager.getConfig();
        if (configBean != null) {
            // The distribution text from the saved config is wrapped into HTML and loaded with an
            // about:blank base URL.
            String htmlStr = WebViewUtils.buildHtmlData(configBean.distribution);
            binding.webView.loadDataWithBaseURL("about:blank", htmlStr, "text/html", "utf-8", null);
        }
        // The listener is built for this activity and kept on the view model so onDestroy can
        // remove the same instance; one left from an earlier activity is removed first. DLNA setup
        // waits until the member is loaded, because startPlay reads memberBean. The default
        // member_id is 0.
        MemberManager.getInstance().remove(viewModel.callback);
        MemberManager.getInstance().select(me.goldze.mvvmhabit.utils.SPUtils.getInstance().getLong("member_id", 0), viewModel.callback = aLong -> {
            viewModel.memberBean.set(aLong);
            viewModel.handler.post(() -> {
                initDLNAManager();
            });
        });

    }

    private void initDLNAManager() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Both permissions must be granted. If they are refused, an error toast is shown, the
        // activity closes and no DLNAManager is created.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO).subscribe(isPermission -> {
            if (isPermission) {
                dlnaManager = new DLNAManager();
                // init reports through DlnaConnectionListener, whose onConnected calls initDlna,
                // so the manager already exists when initDlna uses it.
                dlnaManager.init(this, new DlnaConnectionListener(this));
            } else {
                me.goldze.mvvmhabit.utils.ToastUtils.showCustomShortE("无权限");
                finish();
            }
        });
    }

    /**
     * Package-private so that DlnaConnectionListener can call it. The player is created before
     * browsing starts, so mDLNAPlayer is set by the time any device row can be tapped.
     */
    final void initDlna() {
        mDLNAPlayer = new DLNAPlayer(this);
        mDLNAPlayer.setConnectListener(this);
        mDLNARegistryListener = new com.ykbjson.lib.screening.listener.DLNARegistryListener() {
            @Override
            public void onDeviceChanged(List<DeviceInfo> deviceInfoList) {
                // Each update replaces the whole list rather than adding to it.
                mDevicesAdapter.replaceData(deviceInfoList);
            }
        };
        dlnaManager.registerListener(mDLNARegistryListener);
        dlnaManager.startBrowser();
    }


    private void startPlay() {
        String url;
        // Quality choice starts from video_240. If the member's video_1080p flag is 1, video_1080
        // is used when it is not empty; otherwise video_720 is preferred, then video_640. For
        // example, flag 0, an empty video_720 and a video_640 of "a.mp4" give "a.mp4".
        url = viewModel.curriculumLog.get().video_240;
        if (viewModel.memberBean.get().getVideo_1080p() == 1) {
            if (!me.goldze.mvvmhabit.utils.StringUtils.isEmpty(viewModel.curriculumLog.get().video_1080)) {
                url = viewModel.curriculumLog.get().video_1080;
            }
        } else {
            if (!me.goldze.mvvmhabit.utils.StringUtils.isEmpty(viewModel.curriculumLog.get().video_720)) {
                url = viewModel.curriculumLog.get().video_720;
            } else if (!me.goldze.mvvmhabit.utils.StringUtils.isEmpty(viewModel.curriculumLog.get().video_640)) {
                url = viewModel.curriculumLog.get().video_640;
            }
        }
        // The chosen path is relative; the base from ApiConfig.getImageUrl is prepended to it.
        url = ApiConfig.getImageUrl() + url;
        com.ykbjson.lib.screening.bean.MediaInfo mediaInfo = new com.ykbjson.lib.screening.bean.MediaInfo();
        if (!TextUtils.isEmpty(url)) {
            // The media id is the Base64 of the full URL's bytes without line breaks, so the same
            // URL always yields the same id.
            mediaInfo.setMediaId(Base64.encodeToString(url.getBytes(), Base64.NO_WRAP));
            mediaInfo.setUri(url);
        }
        mediaInfo.setMediaType(curItemType);
        mDLNAPlayer.setDataSource(mediaInfo);
        // The outcome is only reported by toast; data passed to onReceived is ignored.
        mDLNAPlayer.start(new com.ykbjson.lib.screening.listener.DLNAControlCallback() {
            @Override
            public void onSuccess(org.fourthline.cling.model.action.ActionInvocation invocation) {
                Toast.makeText(DLNADeviceListActivity.this, "投屏成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(org.fourthline.cling.model.action.ActionInvocation invocation, int errorCode, String errorMsg) {
                Toast.makeText(DLNADeviceListActivity.this, "投屏失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onReceived(org.fourthline.cling.model.action.ActionInvocation actionInvocation, Object... objects) {

            }
        });
    }

    /**
     * 连接设备的回调
     *
     * @param deviceInfo 连接设备信息
     */
    @Override
    public void onConnect(DeviceInfo deviceInfo, int clingErrorCode) {
        // Only code 100000 stores the device and starts playback; any other code is ignored
        // without feedback.
        if (clingErrorCode == 100000) {
            me.goldze.mvvmhabit.utils.ToastUtils.showCustomShortS("连接设备成功");
            this.deviceInfo = deviceInfo;
            startPlay();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_dlna, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Refresh restarts discovery; before the manager exists, it does nothing.
        if (id == R.id.action_refresh) {
            if (dlnaManager != null) {
                dlnaManager.stopBrowser();
                dlnaManager.startBrowser();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // If permissions were refused, dlnaManager is null and the calls on it throw inside this
        // try; the exception is logged and super.onDestroy still runs.
        try {
            if (viewModel.callback != null) {
                MemberManager.getInstance().remove(viewModel.callback);
            }
            if (mDLNAPlayer != null) {
                mDLNAPlayer.destroy();
            }
            dlnaManager.unregisterListener(mDLNARegistryListener);
            dlnaManager.destroy();
            dlnaManager = null;
        } catch (Exception e) {
            me.goldze.mvvmhabit.utils.KLog.e(e.getMessage());
        }
        super.onDestroy();
    }

    /**
     * 设备连接断开的回调
     *
     * @param deviceInfo        断开连接的设备信息
     * @param clingErrorCode    错误代码
     */
    @Override
    public void onDisconnect(DeviceInfo deviceInfo, int disConnectIndex, int clingErrorCode) {
        // Shows the cling error code in an error toast; no reconnect is attempted.
        me.goldze.mvvmhabit.utils.ToastUtils.showCustomShortE("连接设备失败 e:" + clingErrorCode);
    }

    class DeviceAdapter extends BaseQuickAdapter<DeviceInfo, BaseViewHolder> {
        public DeviceAdapter() {
            super(R.layout.item_dlna);
        }

        @Override
        protected void convert(BaseViewHolder helper, DeviceInfo deviceInfo) {
            // fixNullStr guards against a missing friendly name.
            helper.setText(R.id.text_tv, me.goldze.mvvmhabit.utils.StringUtils.fixNullStr(deviceInfo.getDevice().getDetails().getFriendlyName()));
            helper.itemView.setOnClickListener(v -> mDLNAPlayer.connect(deviceInfo));
        }
    }
}
