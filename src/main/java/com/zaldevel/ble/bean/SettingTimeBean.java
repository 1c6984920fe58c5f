package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.CommonProtos;

import java.io.Serializable;

/**
 * A time of day of a watch setting.
 */
public class SettingTimeBean implements Serializable {
    public int hour;
    public int minute;

    public SettingTimeBean(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public SettingTimeBean(CommonProtos.SESettingTime time) {
        this(time.getHour(), time.getMinute());
    }

    @Override
    public String toString() {
        return String.format(java.util.Locale.US, "%02d:%02d", hour, minute);
    }
}
