package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;
import com.calrovia.plugin.ble.data.tracker.config.ATConfigItem;

/**
 * Command 0x74: do-not-disturb on, automatic, start and end.
 */
public class ATQuietModeSetting extends LSDeviceSyncSetting {
    public boolean status;
    public boolean autoState;
    public String startTime;
    public String endsTime;

    public ATQuietModeSetting() {
        this.cmd = 0x74;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setAutoState(boolean autoState) {
        this.autoState = autoState;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndsTime(String endsTime) {
        this.endsTime = endsTime;
    }

    @Override
    public byte[] encodeCmdBytes() {
        byte[] start = ATConfigItem.timeBytes(startTime);
        byte[] end = ATConfigItem.timeBytes(endsTime);
        return new byte[]{(byte) getCmd(), (byte) (status ? 1 : 0), (byte) (autoState ? 1 : 0), start[0], start[1], end[0], end[1]};
    }

    @Override
    public int getCmd() {
        return 0x74;
    }

    @Override
    public String toString() {
        return "ATQuietModeSetting{status=" + status + ", autoState=" + autoState + ", startTime=" + startTime + ", endsTime=" + endsTime + "}";
    }
}
