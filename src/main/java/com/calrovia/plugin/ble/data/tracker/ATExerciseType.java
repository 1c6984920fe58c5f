package com.calrovia.plugin.ble.data.tracker;

/**
 * Exercise category byte of the exercise records and notifications.
 */
public enum ATExerciseType {
    Unknown(0),
    Walking(1),
    Running(2),
    Cycling(3),
    Swimming(4),
    BodyBuilding(5),
    Basketball(6),
    Football(7),
    Badminton(8),
    Pingpong(9),
    Yoga(10),
    IndoorRunning(11),
    Elliptical(12),
    Boating(13),
    IndoorCycling(14),
    SpinningBike(15),
    NewRunning(16);

    public int value;

    ATExerciseType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ATExerciseType getDataType(int value) {
        for (ATExerciseType type : values()) {
            if (type.value == value) return type;
        }
        return Unknown;
    }
}
