package com.calrovia.plugin.ble.data.tracker.config;

/**
 * What a built-in watch face shows; each is one bit of the face's display mask.
 */
public enum ATDisplayItem {
    Time(0x01),
    Date(0x02),
    Week(0x04),
    Step(0x08),
    Power(0x10),
    Bluetooth(0x20);

    public int value;

    ATDisplayItem(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
