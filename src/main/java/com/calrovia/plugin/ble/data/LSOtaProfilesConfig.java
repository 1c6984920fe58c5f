package com.calrovia.plugin.ble.data;

/**
 * Whether the device's file transfer (OTA) profile may be used.
 */
public class LSOtaProfilesConfig {
    public boolean enable;

    public LSOtaProfilesConfig(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }
}
