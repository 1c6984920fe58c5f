package com.calrovia.ble.bean.constant;

/**
 * Functions of a pedometer that can be switched; the command is the function code sent (this SDK's own codes).
 */
public enum DeviceFunctionType {
    CALL_REMIND(1),
    MESSAGE_REMIND(2),
    SEDENTARY_REMIND(3),
    ANTI_LOST(4);

    public int command;

    DeviceFunctionType(int command) {
        this.command = command;
    }

    public int getCommand() {
        return command;
    }
}
