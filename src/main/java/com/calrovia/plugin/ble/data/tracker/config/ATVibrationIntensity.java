package com.calrovia.plugin.ble.data.tracker.config;

/**
 * Vibration level, the command of the app's SignalLevel.
 */
public class ATVibrationIntensity extends ATConfigItem {
    public int level;

    public ATVibrationIntensity(int level) {
        this.level = level;
        this.type = 5;
    }

    public ATVibrationIntensity(byte[] value) {
        this.type = 5;
        if (value != null && value.length > 0) {
            this.level = value[0] & 0xFF;
        }
    }

    public int getLevel() {
        return level;
    }

    @Override
    public byte[] encodeCmdBytes() {
        return item(type, (byte) level);
    }

    @Override
    public int countOfItem() {
        return 1;
    }

    @Override
    public String toString() {
        return "ATVibrationIntensity{level=" + level + "}";
    }
}
