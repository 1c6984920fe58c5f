package com.calrovia.ble.bean.constant;

/**
 * State of the phone's call, for the call reminder.
 */
public enum PhoneState {
    IDLE(0),
    RINGING(1),
    OFFHOOK(2);

    public int command;

    PhoneState(int command) {
        this.command = command;
    }

    public int getCommand() {
        return command;
    }
}
