package com.calrovia.ble.bean.constant;

/**
 * Screen orientation of a pedometer; the command is the code sent.
 */
public enum PedometerScreenMode {
    HORIZONTAL(0),
    VERTICAL(1);

    public int command;

    PedometerScreenMode(int command) {
        this.command = command;
    }

    public int getCommand() {
        return command;
    }
}
