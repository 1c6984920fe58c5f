package com.calrovia.ble.bean.constant;

/**
 * What a device asks the phone to do (byte 1 of a remote control packet).
 */
public enum RemoteControlCmd {
    Unknown(0);

    public int value;

    RemoteControlCmd(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static RemoteControlCmd getRemoteControlCmd(int value) {
        for (RemoteControlCmd item : values()) {
            if (item.value == value) return item;
        }
        return Unknown;
    }
}
