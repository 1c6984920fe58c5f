/*
 * Bluetooth pairing modes, each carrying the int code stored in value.
 */
package app.device.enums;

/**
 * Describe: 蓝牙的配对模式
 */

public enum PairingMode {
    RANDOM_MODE(3),
    CODE_MODE(4),
    HAND_MODE(5);

    public int value;

    PairingMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
