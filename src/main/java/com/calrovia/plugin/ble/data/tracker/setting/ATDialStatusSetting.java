package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;

/**
 * Tells the watch a stage of a dial push (command 0xB9), such as that the file has been sent.
 */
public class ATDialStatusSetting extends LSDeviceSyncSetting {
    public int status;

    public ATDialStatusSetting(int status) {
        this.status = status;
        this.cmd = 0xB9;
    }

    @Override
    public byte[] encodeCmdBytes() {
        return new byte[]{(byte) getCmd(), (byte) status};
    }

    @Override
    public int getCmd() {
        return 0xB9;
    }

    @Override
    public String toString() {
        return "ATDialStatusSetting{status=" + status + "}";
    }
}
