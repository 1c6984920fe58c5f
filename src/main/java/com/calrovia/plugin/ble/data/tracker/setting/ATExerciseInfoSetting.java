package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;

/**
 * Command 0x7A: pace (seconds per km, 2 bytes) and distance in metres (4 bytes) of the exercise
 * the phone tracks with GPS.
 */
public class ATExerciseInfoSetting extends LSDeviceSyncSetting {
    public short pace;
    public int distance;

    public ATExerciseInfoSetting(short pace, int distance) {
        this.pace = pace;
        this.distance = distance;
        this.cmd = 0x7A;
    }

    @Override
    public byte[] encodeCmdBytes() {
        return new byte[]{(byte) getCmd(), (byte) (pace >> 8), (byte) pace, (byte) (distance >> 24), (byte) (distance >> 16),
                (byte) (distance >> 8), (byte) distance};
    }

    @Override
    public int getCmd() {
        return 0x7A;
    }

    @Override
    public String toString() {
        return "ATExerciseInfoSetting{pace=" + pace + ", distance=" + distance + "}";
    }
}
