package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;

/**
 * Command 0x6C: 0 for 24-hour and 1 for 12-hour time.
 */
public class ATTimeFormatSetting extends LSDeviceSyncSetting {
    public int format;

    public ATTimeFormatSetting(int format) {
        this.format = format;
        this.cmd = 0x6C;
    }

    @Override
    public byte[] encodeCmdBytes() {
        return new byte[]{(byte) getCmd(), (byte) format};
    }

    @Override
    public int getCmd() {
        return 0x6C;
    }

    @Override
    public String toString() {
        return "ATTimeFormatSetting{format=" + format + "}";
    }
}
