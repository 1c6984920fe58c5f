/*
 * Holds the all-day sleep setting, a switch with start and stop times behind getters and setters,
 * and builds it from constructor arguments or from the protobuf all-day-sleep message.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.UserProfilesProtos;

import java.io.Serializable;

/**
 * description :戒指睡眠配置数据类
 */
public class RingSleepConfigBean implements Serializable {
    private boolean allDaySleepSwitch;
    private int sleepStartTime;
    private int sleepStopTime;

    public RingSleepConfigBean() {
    }

    /**
     * Only the switch is set; both times remain 0.
     */
    public RingSleepConfigBean(boolean allDaySleepSwitch) {
        this.allDaySleepSwitch = allDaySleepSwitch;
    }

    public RingSleepConfigBean(boolean allDaySleepSwitch, int sleepStartTime, int sleepStopTime) {
        this.allDaySleepSwitch = allDaySleepSwitch;
        this.sleepStartTime = sleepStartTime;
        this.sleepStopTime = sleepStopTime;
    }

    /**
     * Reads each field only if it is present, and otherwise uses false or 0. An empty message
     * therefore yields the switch off and both times 0, the same as the no-argument constructor.
     */
    public RingSleepConfigBean(UserProfilesProtos.SEGoMoreAlldaySleep data) {
        this.allDaySleepSwitch = data.hasGomoreAlldaysleepSwitch() && data.getGomoreAlldaysleepSwitch();
        this.sleepStartTime = data.hasGomoreAlldaysleepStarttime() ? data.getGomoreAlldaysleepStarttime() : 0;
        this.sleepStopTime = data.hasGomoreAlldaysleepStoptime() ? data.getGomoreAlldaysleepStoptime() : 0;
    }

    public int getSleepStartTime() {
        return sleepStartTime;
    }

    public int getSleepStopTime() {
        return sleepStopTime;
    }

    public boolean isAllDaySleepSwitch() {
        return allDaySleepSwitch;
    }

    public void setAllDaySleepSwitch(boolean allDaySleepSwitch) {
        this.allDaySleepSwitch = allDaySleepSwitch;
    }

    /**
     * The value is stored as given; nothing here checks it against the stop time.
     */
    public void setSleepStartTime(int sleepStartTime) {
        this.sleepStartTime = sleepStartTime;
    }

    public void setSleepStopTime(int sleepStopTime) {
        this.sleepStopTime = sleepStopTime;
    }

    @Override
    public String toString() {
        return "RingSleepConfigBean{" +
                "allDaySleepSwitch=" + allDaySleepSwitch +
                ", sleepStartTime=" + sleepStartTime +
                ", sleepStopTime=" + sleepStopTime +
                '}';
    }
}
