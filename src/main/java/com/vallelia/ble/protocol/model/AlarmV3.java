package com.vallelia.ble.protocol.model;

/** Band SDK data: alarm v3. */
public class AlarmV3 {
    public boolean[] weekRepeat;
    public boolean on_off;
    public int alarm_id;
    public int delay_min;
    public int hour;
    public int minute;
    public String name;
    public int repeat_times;
    public int shock_duration;
    public int show_ui_tsnooze;
    public int status;
    public int type;

    public boolean[] getWeekRepeat() {
        return weekRepeat;
    }

    public boolean isOn_off() {
        return on_off;
    }

    public void setOn_off(boolean on_off) {
        this.on_off = on_off;
    }

    public void setWeekRepeat(boolean[] weekRepeat) {
        this.weekRepeat = weekRepeat;
    }
}
