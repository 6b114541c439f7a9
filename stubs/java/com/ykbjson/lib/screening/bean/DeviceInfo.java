// Stand-in for the DLNA screening library (com.ykbjson.lib.screening.bean.DeviceInfo): a renderer on the network, and
// the media it was last told to play.
package com.ykbjson.lib.screening.bean;

import org.fourthline.cling.model.meta.Device;

public class DeviceInfo {
    private final Device device;
    private final String name;
    private MediaInfo mediaInfo;

    public DeviceInfo(Device device, String name) {
        this.device = device;
        this.name = name;
    }

    public Device getDevice() {
        return device;
    }

    public String getName() {
        return name;
    }

    /** The media this renderer was last started with, or null. */
    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public void setMediaInfo(MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }
}
