package com.calrovia.plugin.ble.data;

/**
 * Connection setting of the manager: how long to wait, in milliseconds, between finding a device
 * in a scan and connecting to it.
 */
public class LSConnectionConfig {
    public long connectDelay;

    public LSConnectionConfig(long connectDelay) {
        this.connectDelay = connectDelay;
    }

    public long getConnectDelay() {
        return connectDelay;
    }
}
