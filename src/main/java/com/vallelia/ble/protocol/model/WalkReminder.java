package com.vallelia.ble.protocol.model;

/** Band SDK data: walk reminder. */
public class WalkReminder {
    public int endHour;
    public int endMinute;
    public int goalStep;
    public int onOff;
    public int repeat;
    public int startHour;
    public int startMinute;
    public boolean[] weeks;

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public void setGoalStep(int goalStep) {
        this.goalStep = goalStep;
    }

    public void setOnOff(int onOff) {
        this.onOff = onOff;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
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
