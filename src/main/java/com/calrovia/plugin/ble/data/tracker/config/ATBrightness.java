package com.calrovia.plugin.ble.data.tracker.config;

/**
 * Screen brightness in steps of ten percent.
 */
public class ATBrightness extends ATConfigItem {
    public int value;

    public ATBrightness(int value) {
        this.value = value;
        this.type = 7;
    }

    public ATBrightness(byte[] bytes) {
        this.type = 7;
        if (bytes != null && bytes.length > 0) {
            this.value = bytes[0] & 0xFF;
        }
    }

    public int getValue() {
        return value;
    }

    @Override
    public byte[] encodeCmdBytes() {
        return item(type, (byte) value);
    }

    @Override
    public int countOfItem() {
        return 1;
    }

    @Override
    public String toString() {
        return "ATBrightness{value=" + value + "}";
    }
}
