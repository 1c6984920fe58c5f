/*
 * Vibration strength levels, LOW to HIGH, mapped to commands 0x01 through 0x03.
 */
package com.hb.devices.enums;

/**
 * @Description 震动强度
 */
public enum VibrationLevelEnum {
 LOW(0x01),
 MIDDLE(0x02),
 HIGH(0x03);

    private int command;

   VibrationLevelEnum(int command) {
        this.command = command;
    }

    public int getCommand() {
        return command;
    }
}
