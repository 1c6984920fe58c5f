package com.calrovia.ble.bean.constant;

/**
 * Weight unit; the command is the two-bit unit code of a weight record (flag & 3).
 */
public enum UnitType {
    UNIT_KG(0),
    UNIT_LB(1),
    UNIT_ST(2),
    UNIT_JIN(3);

    public int command;

    UnitType(int command) {
        this.command = command;
    }

    public int getCommand() {
        return command;
    }

    public static UnitType getUnitType(int value) {
        for (UnitType item : values()) {
            if (item.command == value) return item;
        }
        return UNIT_KG;
    }
}
