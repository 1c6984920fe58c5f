package com.calrovia.plugin.ble.link.base;

import com.calrovia.plugin.ble.link.log.BaseLogger;

/**
 * Base of the codecs that turn link bytes into packets for one device.
 */
public abstract class LinkDataHandler extends BaseLogger {
    public String deviceMac;

    public String getDeviceMac() {
        return deviceMac;
    }
}
