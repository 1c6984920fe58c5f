package com.calrovia.ble.bean.constant;

/**
 * Language of a pedometer; the command is the language code sent (this SDK's own codes).
 */
public enum DeviceLanguage {
    ENGLISH(0),
    CHINESE(1);

    public int command;

    DeviceLanguage(int command) {
        this.command = command;
    }

    public int getCommand() {
        return command;
    }
}
