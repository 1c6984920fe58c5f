package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.CommonProtos;

import java.io.Serializable;

/**
 * A date and time sent by a watch.
 */
public class TimeBean implements Serializable {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;

    public TimeBean(CommonProtos.SETime time) {
        year = time.getYear();
        month = time.getMonth();
        day = time.getDay();
        hour = time.getHour();
        minute = time.getMinute();
        second = time.getSecond();
    }

    @Override
    public String toString() {
        return String.format(java.util.Locale.US, "%04d-%02d-%02d %02d:%02d:%02d", year, month, day, hour, minute, second);
    }
}
