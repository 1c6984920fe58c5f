package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;
import com.calrovia.plugin.ble.data.tracker.config.ATConfigItem;

/**
 * Command 0x73: night mode on, automatic, start and end.
 */
public class ATNightModeSetting extends LSDeviceSyncSetting {
    public boolean enable;
    public boolean autoState;
    public String startTime;
    public String endTime;

    public ATNightModeSetting(boolean autoState, String startTime, String endTime) {
        this.autoState = autoState;
        this.startTime = startTime;
        this.endTime = endTime;
        this.cmd = 0x73;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public byte[] encodeCmdBytes() {
        byte[] start = ATConfigItem.timeBytes(startTime);
        byte[] end = ATConfigItem.timeBytes(endTime);
        return new byte[]{(byte) getCmd(), (byte) (enable ? 1 : 0), (byte) (autoState ? 1 : 0), start[0], start[1], end[0], end[1]};
    }

    @Override
    public int getCmd() {
        return 0x73;
    }

    @Override
    public String toString() {
        return "ATNightModeSetting{enable=" + enable + ", autoState=" + autoState + ", startTime=" + startTime + ", endTime=" + endTime + "}";
    }
}
