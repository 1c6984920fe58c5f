package com.calrovia.plugin.ble.data;

/**
 * State of a file push (firmware or dial) as reported to OnSettingListener.onStateChanged.
 */
public enum LSUpgradeState {
    Unknown(0),
    Upgrading(1),
    UpgradeSuccess(2),
    UpgradeFailure(3),
    VerifyFailure(4);

    public int value;

    LSUpgradeState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static LSUpgradeState getUpgradeState(int value) {
        for (LSUpgradeState state : values()) {
            if (state.value == value) return state;
        }
        return Unknown;
    }
}
