package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;

/**
 * Command 0x76: the watch language.
 */
public class ATLanguageSetting extends LSDeviceSyncSetting {
    public int languageCode;

    public ATLanguageSetting(int languageCode) {
        this.languageCode = languageCode;
        this.cmd = 0x76;
    }

    @Override
    public byte[] encodeCmdBytes() {
        return new byte[]{(byte) getCmd(), (byte) languageCode};
    }

    @Override
    public int getCmd() {
        return 0x76;
    }

    @Override
    public String toString() {
        return "ATLanguageSetting{languageCode=" + languageCode + "}";
    }
}
