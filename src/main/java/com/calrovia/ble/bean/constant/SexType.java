package com.calrovia.ble.bean.constant;

/**
 * Sex of a scale user; the command is the code the scale stores.
 */
public enum SexType {
    MALE(1),
    FEMALE(2);

    public int command;

    SexType(int command) {
        this.command = command;
    }

    public int getCommand() {
        return command;
    }
}
