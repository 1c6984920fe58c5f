package com.calrovia.plugin.ble.data.tracker.setting;

/**
 * Built-in dial styles; the app indexes values() with its dial style value, so the order is the
 * style number.
 */
public enum ATDialStyle {
    Default,
    Style1,
    Style2,
    Style3,
    Style4,
    Style5,
    Style6;

    public int getValue() {
        return ordinal();
    }
}
