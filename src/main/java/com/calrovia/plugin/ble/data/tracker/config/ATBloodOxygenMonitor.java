package com.calrovia.plugin.ble.data.tracker.config;

/**
 * Whether the watch measures blood oxygen all day.
 */
public class ATBloodOxygenMonitor extends ATConfigItem {
    public boolean enable;

    public ATBloodOxygenMonitor(boolean enable) {
        this.enable = enable;
        this.type = 6;
    }

    public ATBloodOxygenMonitor(byte[] value) {
        this.type = 6;
        this.enable = value != null && value.length > 0 && value[0] != 0;
    }

    public boolean isEnable() {
        return enable;
    }

    @Override
    public byte[] encodeCmdBytes() {
        return item(type, (byte) (enable ? 1 : 0));
    }

    @Override
    public int countOfItem() {
        return 1;
    }

    @Override
    public String toString() {
        return "ATBloodOxygenMonitor{enable=" + enable + "}";
    }
}
