package com.calrovia.plugin.ble.data.tracker.setting;

/**
 * Kinds of recorded data the app asks the watch to upload; the value is the data command the
 * watch answers with (see ATDataProfile).
 */
public enum ATDataQueryCmd {
    ExerciseSpeed(0x11),
    ExerciseSpeedWithImperial(0x12),
    StepOfDay(0x1B),
    StepRecord(0x51),
    HeartRate(0x53),
    SleepReport(0x55),
    HeartRateZone(0x56),
    StepOfHour(0x57),
    HeartRateRecord(0x58),
    Exercise(0x5A),
    ExerciseHeartRate(0x5B),
    ExerciseCalories(0x5C),
    ExerciseStep(0x5D),
    ContinuousBloodOxygen(0x5E),
    BuriedPointSummary(0x5F);

    public int value;

    ATDataQueryCmd(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ATDataQueryCmd getQueryCmd(int value) {
        for (ATDataQueryCmd cmd : values()) {
            if (cmd.value == value) return cmd;
        }
        return null;
    }
}
