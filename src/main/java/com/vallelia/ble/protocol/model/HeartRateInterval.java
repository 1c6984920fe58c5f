package com.vallelia.ble.protocol.model;

/** Band SDK data: heart rate interval. */
public class HeartRateInterval {
    public int aerobicThreshold;
    public int anaerobicThreshold;
    public int burnFatThreshold;
    public int limintThreshold;
    public int maxHrRemind;
    public int remindStartHour;
    public int remindStartMinute;
    public int remindStopHour;
    public int remindStopMinute;
    public int userMaxHR;
    public int warmUpThreshold;

    public void setAerobicThreshold(int aerobicThreshold) {
        this.aerobicThreshold = aerobicThreshold;
    }

    public void setAnaerobicThreshold(int anaerobicThreshold) {
        this.anaerobicThreshold = anaerobicThreshold;
    }

    public void setBurnFatThreshold(int burnFatThreshold) {
        this.burnFatThreshold = burnFatThreshold;
    }

    public void setLimintThreshold(int limintThreshold) {
        this.limintThreshold = limintThreshold;
    }

    public void setMaxHrRemind(int maxHrRemind) {
        this.maxHrRemind = maxHrRemind;
    }

    public void setRemindStartHour(int remindStartHour) {
        this.remindStartHour = remindStartHour;
    }

    public void setRemindStartMinute(int remindStartMinute) {
        this.remindStartMinute = remindStartMinute;
    }

    public void setRemindStopHour(int remindStopHour) {
        this.remindStopHour = remindStopHour;
    }

    public void setRemindStopMinute(int remindStopMinute) {
        this.remindStopMinute = remindStopMinute;
    }

    public void setUserMaxHR(int userMaxHR) {
        this.userMaxHR = userMaxHR;
    }

    public void setWarmUpThreshold(int warmUpThreshold) {
        this.warmUpThreshold = warmUpThreshold;
    }
}
