// Stand-in for the DLNA screening library (com.ykbjson.lib.screening.listener.DLNARegistryListener).
package com.ykbjson.lib.screening.listener;

import com.ykbjson.lib.screening.bean.DeviceInfo;

import java.util.List;

public interface DLNARegistryListener {
    /** The whole list of renderers found so far. */
    void onDeviceChanged(List<DeviceInfo> deviceInfoList);
}
