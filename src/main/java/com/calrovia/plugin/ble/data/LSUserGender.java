package com.calrovia.plugin.ble.data;

public enum LSUserGender {
    Male(1),
    Female(2);

    public int command;

    LSUserGender(int command) {
        this.command = command;
    }

    public int getCommand() {
        return command;
    }
}
