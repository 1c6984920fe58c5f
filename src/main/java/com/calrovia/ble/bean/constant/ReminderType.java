package com.calrovia.ble.bean.constant;

/**
 * Kinds of pedometer event reminder.
 */
public enum ReminderType {
    AlarmClock(0),
    DrinkWater(1),
    AddMeal(2),
    Sleep(3);

    public int value;

    ReminderType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
