package com.vallelia.ble.protocol.model;

/** Band SDK data: long sit. */
public class LongSit {
    public int endHour;
    public int endMinute;
    public int interval;
    public boolean onOff;
    public int startHour;
    public int startMinute;
    public boolean[] weeks;

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setOnOff(boolean onOff) {
        this.onOff = onOff;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public void setWeeks(boolean[] weeks) {
        this.weeks = weeks;
    }
}
