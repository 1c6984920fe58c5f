/*
 * Binding modes, each carrying the fixed integer returned by getValue, from 3 to 6.
 */
package com.hb.devices.enums;

public enum BindModeEnum {

    RANDOM_MODE(3),
    CODE_MODE(4),
    HAND_MODE(5),
    RE_CONNECT(6);

    private int value;

    BindModeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
