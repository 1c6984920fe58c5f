package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.tracker.config.ATConfigItem;
import com.calrovia.plugin.ble.data.tracker.config.ATNapRemind;
import com.calrovia.plugin.ble.data.tracker.config.ATSleepWakeup;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * One alarm: index, state, time, repeat days, reminder type, vibration, light-sleep wake-up, nap
 * reminder and title. Written as index, state, hour, minute, repeat mask, reminder type,
 * vibration mode, vibration time, two strengths, wake-up on and minutes, nap on and minutes, then
 * the title as a length byte and UTF-8 text.
 */
public class ATEventClockItem {
    public int index;
    public ATEventClockState state = ATEventClockState.Disable;
    public String time = "0:0";
    public String title;
    public List<ATWeekDay> repeatDay = new ArrayList<>();
    public ATEventReminderType reminderType = ATEventReminderType.AlarmClock;
    public ATVibrationMode vibrationMode = ATVibrationMode.Continuous;
    public int vibrationTime;
    public int vibrationStrength1;
    public int vibrationStrength2;
    public ATSleepWakeup wakeupRemind;
    public ATNapRemind napRemind;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public ATEventClockState getState() {
        return state;
    }

    public void setState(ATEventClockState state) {
        this.state = state;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ATWeekDay> getRepeatDay() {
        return repeatDay;
    }

    public void setRepeatDay(List<ATWeekDay> repeatDay) {
        this.repeatDay = repeatDay;
    }

    public void setReminderType(ATEventReminderType reminderType) {
        this.reminderType = reminderType;
    }

    public void setVibrationMode(ATVibrationMode vibrationMode) {
        this.vibrationMode = vibrationMode;
    }

    public int getVibrationTime() {
        return vibrationTime;
    }

    public void setVibrationTime(int vibrationTime) {
        this.vibrationTime = vibrationTime;
    }

    public void setVibrationStrength1(int vibrationStrength1) {
        this.vibrationStrength1 = vibrationStrength1;
    }

    public void setVibrationStrength2(int vibrationStrength2) {
        this.vibrationStrength2 = vibrationStrength2;
    }

    public ATSleepWakeup getWakeupRemind() {
        return wakeupRemind;
    }

    public void setWakeupRemind(ATSleepWakeup wakeupRemind) {
        this.wakeupRemind = wakeupRemind;
    }

    public ATNapRemind getNapRemind() {
        return napRemind;
    }

    public void setNapRemind(ATNapRemind napRemind) {
        this.napRemind = napRemind;
    }

    public byte[] toBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] clock = ATConfigItem.timeBytes(time);
        out.write(index);
        out.write(state.getValue());
        out.write(clock, 0, 2);
        out.write(ATWeekDay.toMask(repeatDay));
        out.write(reminderType.getValue());
        out.write(vibrationMode.getValue());
        out.write(vibrationTime);
        out.write(vibrationStrength1);
        out.write(vibrationStrength2);
        out.write(wakeupRemind != null && wakeupRemind.isEnable() ? 1 : 0);
        out.write(wakeupRemind != null ? wakeupRemind.getWakeupTime() : 0);
        out.write(napRemind != null && napRemind.isEnable() ? 1 : 0);
        out.write(napRemind != null ? napRemind.getNapTime() : 0);
        byte[] text = (title != null ? title : "").getBytes(StandardCharsets.UTF_8);
        int length = Math.min(text.length, 32);
        out.write(length);
        out.write(text, 0, length);
        return out.toByteArray();
    }

    /**
     * Reads one alarm at the start of bytes; the count of bytes read is bytes.length when it fits.
     */
    public static ATEventClockItem parse(byte[] bytes) {
        if (bytes == null || bytes.length < 15) return null;
        ATEventClockItem item = new ATEventClockItem();
        item.index = bytes[0] & 0xFF;
        item.state = ATEventClockState.getState(bytes[1] & 0xFF);
        item.time = ATConfigItem.timeText(bytes[2], bytes[3]);
        item.repeatDay = ATWeekDay.fromMask(bytes[4] & 0xFF);
        item.reminderType = ATEventReminderType.getType(bytes[5] & 0xFF);
        item.vibrationMode = ATVibrationMode.getMode(bytes[6] & 0xFF);
        item.vibrationTime = bytes[7] & 0xFF;
        item.vibrationStrength1 = bytes[8] & 0xFF;
        item.vibrationStrength2 = bytes[9] & 0xFF;
        item.wakeupRemind = new ATSleepWakeup(bytes[10] != 0, bytes[11] & 0xFF);
        ATNapRemind nap = new ATNapRemind();
        nap.setEnable(bytes[12] != 0);
        nap.setNapTime(bytes[13] & 0xFF);
        item.napRemind = nap;
        int length = Math.min(bytes[14] & 0xFF, bytes.length - 15);
        item.title = new String(bytes, 15, length, StandardCharsets.UTF_8);
        return item;
    }

    @Override
    public String toString() {
        return "ATEventClockItem{index=" + index + ", state=" + state + ", time=" + time + ", title=" + title + ", repeatDay=" + repeatDay + "}";
    }
}
