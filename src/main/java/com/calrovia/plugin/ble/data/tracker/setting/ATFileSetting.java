package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;

import java.io.File;

/**
 * A firmware file to push (command 65535); the file itself goes through the OTA transfer.
 */
public class ATFileSetting extends LSDeviceSyncSetting {
    public File file;

    public ATFileSetting() {
        this.cmd = 65535;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    @Override
    public byte[] encodeCmdBytes() {
        return new byte[0];
    }

    @Override
    public int getCmd() {
        return 65535;
    }

    @Override
    public String toString() {
        return "ATFileSetting{file=" + file + "}";
    }
}
