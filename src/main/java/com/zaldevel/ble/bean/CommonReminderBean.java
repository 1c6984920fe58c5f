/*
 * Holds one timed reminder setting: an on flag, an active window, an interval and an optional
 * lunch-break quiet window. It is built either from one of five wearable protobuf reminder
 * messages or from app values. All five message constructors copy the same core fields. Only the
 * drink-water, sedentary and hand-wash variants also copy the lunch-break flag and its two times.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.SettingMenuProtos;

import java.io.Serializable;

public class CommonReminderBean implements Serializable {
    /**
     * 提醒开关
     */
    public boolean isOn;

    /**
     * 提醒开始时间
     */
    public SettingTimeBean startTime;

    /**
     * 提醒结束时间
     */
    public SettingTimeBean endTime;

    /**
     * 提醒时间间隔
     */
    public int frequency;

    /**
     * 午休免打扰
     */
    public boolean noDisturbInLaunch;

    /**
     * 午休开始时间
     */
    public SettingTimeBean startNoonTime;

    /**
     * 午休结束时间
     */
    public SettingTimeBean endNoonTime;

    /**
     * Prints one field per line and leaves out startNoonTime and endNoonTime, so output shows the
     * lunch-break flag without its window.
     */
    @Override
    public String toString() {
        return "CommonReminderBean{\n" +
                "isOn=" + isOn + "," + "\n" +
                "startTime=" + startTime + "," + "\n" +
                "endTime=" + endTime + "," + "\n" +
                "frequency=" + frequency + "," + "\n" +
                "noDisturbInLaunch=" + noDisturbInLaunch + "\n" +
                '}';
    }

    /**
     * Leaves every field at its Java default (false, null, 0); callers then assign the public
     * fields directly.
     */
    public CommonReminderBean() {
    }


    public CommonReminderBean(SettingMenuProtos.SEDrinkWaterReminder sdk) {
        this.isOn = sdk.getOn();
        this.startTime = new SettingTimeBean(sdk.getStartTime());
        this.endTime = new SettingTimeBean(sdk.getEndTime());
        this.frequency = sdk.getFrequency();
        this.noDisturbInLaunch = sdk.getNoDisturbInLaunchBreak();
        this.startNoonTime = new SettingTimeBean(sdk.getNoDisturbInLaunchBreakStartTime());
        this.endNoonTime = new SettingTimeBean(sdk.getNoDisturbInLaunchBreakEndTime());
    }

    /**
     * Meal messages are mapped without lunch-break fields, so noDisturbInLaunch stays false and
     * both noon times stay null.
     */
    public CommonReminderBean(SettingMenuProtos.SEHaveMealsReminder she) {
        this.isOn = she.getOn();
        this.startTime = new SettingTimeBean(she.getStartTime());
        this.endTime = new SettingTimeBean(she.getEndTime());
        this.frequency = she.getFrequency();
    }

    /**
     * Same four-field mapping as the meal constructor; the lunch-break fields stay false and null.
     */
    public CommonReminderBean(SettingMenuProtos.SEMedicationReminder she) {
        this.isOn = she.getOn();
        this.startTime = new SettingTimeBean(she.getStartTime());
        this.endTime = new SettingTimeBean(she.getEndTime());
        this.frequency = she.getFrequency();
    }

    public CommonReminderBean(SettingMenuProtos.SESedentaryReminder see) {
        this.isOn = see.getOn();
        this.startTime = new SettingTimeBean(see.getStartTime());
        this.endTime = new SettingTimeBean(see.getEndTime());
        this.frequency = see.getFrequency();
        this.noDisturbInLaunch = see.getNoDisturbInLaunchBreak();
        this.startNoonTime = new SettingTimeBean(see.getNoDisturbInLaunchBreakStartTime());
        this.endNoonTime = new SettingTimeBean(see.getNoDisturbInLaunchBreakEndTime());
    }

    public CommonReminderBean(SettingMenuProtos.SEWashHandReminder see) {
        this.isOn = see.getOn();
        this.startTime = new SettingTimeBean(see.getStartTime());
        this.endTime = new SettingTimeBean(see.getEndTime());
        this.frequency = see.getFrequency();
        this.noDisturbInLaunch = see.getNoDisturbInLaunchBreak();
        this.startNoonTime = new SettingTimeBean(see.getNoDisturbInLaunchBreakStartTime());
        this.endNoonTime = new SettingTimeBean(see.getNoDisturbInLaunchBreakEndTime());
    }


    /**
     * Stores the given time objects by reference and leaves startNoonTime and endNoonTime null, so
     * a lunch-break window must be assigned to those fields afterwards.
     */
    public CommonReminderBean(boolean isOn, SettingTimeBean startTime, SettingTimeBean endTime, int frequency, boolean noDisturbInLaunch) {
        this.isOn = isOn;
        this.startTime = startTime;
        this.endTime = endTime;
        this.frequency = frequency;
        this.noDisturbInLaunch = noDisturbInLaunch;
    }
}
