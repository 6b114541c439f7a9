// Stand-in for the DLNA screening library (com.ykbjson.lib.screening.DLNAPlayer): connects to a renderer that is on the
// network (see DLNAManager.addDevice) and tells it which media to play; answers on the main looper.
package com.ykbjson.lib.screening;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ykbjson.lib.screening.bean.DeviceInfo;
import com.ykbjson.lib.screening.bean.MediaInfo;
import com.ykbjson.lib.screening.listener.DLNAControlCallback;
import com.ykbjson.lib.screening.listener.DLNADeviceConnectListener;

import org.fourthline.cling.model.action.ActionInvocation;

public class DLNAPlayer {
    public static final int CONNECT_SUCCESS = 100000;
    public static final int CONNECT_FAILURE = 100001;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DLNADeviceConnectListener connectListener;
    private DeviceInfo deviceInfo;
    private MediaInfo mediaInfo;

    public DLNAPlayer(Context context) {
    }

    public void setConnectListener(DLNADeviceConnectListener listener) {
        this.connectListener = listener;
    }

    /** onConnect with CONNECT_SUCCESS for a renderer on the network, CONNECT_FAILURE otherwise. */
    public void connect(DeviceInfo device) {
        boolean found = DLNAManager.isOnNetwork(device);
        if (found) deviceInfo = device;
        handler.post(() -> {
            if (connectListener != null) connectListener.onConnect(device, found ? CONNECT_SUCCESS : CONNECT_FAILURE);
        });
    }

    public void setDataSource(MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    /** The connected renderer records the media (DeviceInfo.getMediaInfo) and the callback gets onSuccess. */
    public void start(DLNAControlCallback callback) {
        ActionInvocation invocation = new ActionInvocation("Play");
        String error = null;
        if (deviceInfo == null || !DLNAManager.isOnNetwork(deviceInfo)) error = "no device connected";
        else if (mediaInfo == null || TextUtils.isEmpty(mediaInfo.getUri())) error = "no media set";
        else deviceInfo.setMediaInfo(mediaInfo);
        String failure = error;
        handler.post(() -> {
            if (failure == null) callback.onSuccess(invocation);
            else callback.onFailure(invocation, CONNECT_FAILURE, failure);
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        deviceInfo = null;
        mediaInfo = null;
    }
}
