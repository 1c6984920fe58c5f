/*
 * Quick modes, each paired with a command value from 0x00 to 0x09, plus a lookup from a command
 * back to its mode.
 */
package com.hb.devices.enums;

public enum QuickModeEnum {

    TodayOverview(0x00),
    Exercise(0x01),
    BloodOxygen(0x02),
    HeartRate(0x03),
    AlarmClock(0x04),
    Meditation(0x05),
    Stopwatch(0x06),
    Music(0x07),
    Countdown(0x08),
    Setting(0x09);

    private int command;

    QuickModeEnum(int command) {
        this.command = command;
    }

    public int getCommand() {
        return command;
    }

    /**
     * Finds the mode whose command equals type; because all commands are distinct, the order of
     * the checks does not matter. TodayOverview has no branch of its own and is the fallback, so
     * 0x00 and any unknown value such as 0x0A both give TodayOverview, while 0x07 gives Music.
     */
    public static QuickModeEnum getQuickModeType(int type) {
        if (type == Exercise.command) {
            return Exercise;
        } else if (type == BloodOxygen.command) {
            return BloodOxygen;
        } else if (type == HeartRate.command) {
            return HeartRate;
        } else if (type == AlarmClock.command) {
            return AlarmClock;
        } else if (type == Meditation.command) {
            return Meditation;
        } else if (type == Countdown.command) {
            return Countdown;
        } else if (type == Stopwatch.command) {
            return Stopwatch;
        } else if (type == Music.command) {
            return Music;
        } else if (type == Setting.command) {
            return Setting;
        } else {
            //默认返回TodayOverview
            return TodayOverview;
        }

    }

}
