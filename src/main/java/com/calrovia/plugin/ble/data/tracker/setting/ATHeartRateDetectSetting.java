package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;

/**
 * Command 0x70: all-day heart-rate measuring on or off.
 */
public class ATHeartRateDetectSetting extends LSDeviceSyncSetting {
    public boolean enable;

    public ATHeartRateDetectSetting(boolean enable) {
        this.enable = enable;
        this.cmd = 0x70;
    }

    @Override
    public byte[] encodeCmdBytes() {
        return new byte[]{(byte) getCmd(), (byte) (enable ? 1 : 0)};
    }

    @Override
    public int getCmd() {
        return 0x70;
    }

    @Override
    public String toString() {
        return "ATHeartRateDetectSetting{enable=" + enable + "}";
    }
}
