package com.vallelia.ble.protocol.model;

/** Band SDK data: alarm. */
public class Alarm {
    public int alarmHour;
    public int alarmId;
    public int alarmMinute;
    public int alarmType;
    public boolean on_off;
    public boolean[] weekRepeat;

    public void setAlarmHour(int alarmHour) {
        this.alarmHour = alarmHour;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public void setAlarmMinute(int alarmMinute) {
        this.alarmMinute = alarmMinute;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public void setOn_off(boolean on_off) {
        this.on_off = on_off;
    }

    public void setWeekRepeat(boolean[] weekRepeat) {
        this.weekRepeat = weekRepeat;
    }
}
