// Stand-in for the DLNA screening library (com.ykbjson.lib.screening.DLNAManager): no UPnP network is searched. The
// renderers "on the network" are the ones a test added with addDevice; a browsing manager reports them on the main looper.
package com.ykbjson.lib.screening;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ykbjson.lib.screening.bean.DeviceInfo;
import com.ykbjson.lib.screening.listener.DLNARegistryListener;
import com.ykbjson.lib.screening.listener.DLNAStateCallback;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.DeviceDetails;

import java.util.ArrayList;
import java.util.List;

public class DLNAManager {
    private static final List<DeviceInfo> network = new ArrayList<>();
    private static final List<DLNAManager> browsers = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<DLNARegistryListener> listeners = new ArrayList<>();
    private DLNAStateCallback stateCallback;

    /** The manager is ready at once: the callback gets onConnected on the main looper. */
    public void init(Context context, DLNAStateCallback callback) {
        this.stateCallback = callback;
        handler.post(() -> {
            if (stateCallback != null) stateCallback.onConnected();
        });
    }

    public void registerListener(DLNARegistryListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unregisterListener(DLNARegistryListener listener) {
        listeners.remove(listener);
    }

    public void startBrowser() {
        if (!browsers.contains(this)) browsers.add(this);
        notifyDevices();
    }

    public void stopBrowser() {
        browsers.remove(this);
    }

    public void destroy() {
        stopBrowser();
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
        if (stateCallback != null) stateCallback.onDisconnected();
        stateCallback = null;
    }

    private void notifyDevices() {
        handler.post(() -> {
            List<DeviceInfo> devices = new ArrayList<>(network);
            for (DLNARegistryListener listener : new ArrayList<>(listeners)) listener.onDeviceChanged(devices);
        });
    }

    static boolean isOnNetwork(DeviceInfo deviceInfo) {
        return network.contains(deviceInfo);
    }

    /** Test hook: a renderer with this friendly name appears on the network; browsing managers report it. */
    public static DeviceInfo addDevice(String friendlyName) {
        DeviceInfo deviceInfo = new DeviceInfo(new Device(new DeviceDetails(friendlyName)), friendlyName);
        network.add(deviceInfo);
        for (DLNAManager manager : new ArrayList<>(browsers)) manager.notifyDevices();
        return deviceInfo;
    }

    /** Test hook: the renderer leaves the network. */
    public static void removeDevice(DeviceInfo deviceInfo) {
        network.remove(deviceInfo);
        for (DLNAManager manager : new ArrayList<>(browsers)) manager.notifyDevices();
    }
}
