package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;
import com.calrovia.plugin.ble.data.tracker.ATExerciseNotify;

/**
 * The answer to an exercise notice (command 0xE1): flag, status, category and the phone's GPS
 * state.
 */
public class ATExerciseNotifyConfirm extends LSDeviceSyncSetting {
    public ATExerciseNotify notify;
    public ATGpsStatus gpsStatus;

    public ATExerciseNotifyConfirm(ATExerciseNotify notify, ATGpsStatus gpsStatus) {
        this.notify = notify;
        this.gpsStatus = gpsStatus;
        this.cmd = 0xE1;
    }

    @Override
    public byte[] encodeCmdBytes() {
        return new byte[]{(byte) getCmd(), (byte) notify.getFlag(), (byte) notify.getStatus(),
                (byte) notify.getCategory().getValue(), (byte) (gpsStatus != null ? gpsStatus.getValue() : 0)};
    }

    @Override
    public int getCmd() {
        return 0xE1;
    }

    @Override
    public String toString() {
        return "ATExerciseNotifyConfirm{notify=" + notify + ", gpsStatus=" + gpsStatus + "}";
    }
}
