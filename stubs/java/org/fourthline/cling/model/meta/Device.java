// Stand-in for Cling UPnP (org.fourthline.cling.model.meta.Device): a UPnP device and its details.
package org.fourthline.cling.model.meta;

public class Device {
    private final DeviceDetails details;

    public Device(DeviceDetails details) {
        this.details = details;
    }

    public DeviceDetails getDetails() {
        return details;
    }
}
