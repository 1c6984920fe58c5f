package com.calrovia.ble.bean.constant;

/**
 * Wrist a pedometer is worn on; the command is the code sent.
 */
public enum PedometerWearingStyles {
    LEFT(0),
    RIGHT(1);

    public int command;

    PedometerWearingStyles(int command) {
        this.command = command;
    }

    public int getCommand() {
        return command;
    }
}
