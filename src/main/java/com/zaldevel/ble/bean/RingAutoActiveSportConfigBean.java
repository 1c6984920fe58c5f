/*
 * Holds the automatic workout detection setting, which is an on/off switch plus start and stop
 * times kept private behind getters and setters. It is filled either from constructor arguments or
 * from the protobuf auto-active-sport message, and it implements Serializable.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.UserProfilesProtos;

import java.io.Serializable;

/**
 * description :自动锻炼识别配置数据类
 */
public class RingAutoActiveSportConfigBean implements Serializable {
    private boolean autoActiveSportSwitch;
    private int autoActiveSportStarttime;
    private int autoActiveSportStoptime;

    public RingAutoActiveSportConfigBean() {
    }

    /**
     * Sets only the switch; the start and stop times stay 0.
     */
    public RingAutoActiveSportConfigBean(boolean autoActiveSportSwitch) {
        this.autoActiveSportSwitch = autoActiveSportSwitch;
    }

    public RingAutoActiveSportConfigBean(boolean autoActiveSportSwitch, int autoActiveSportStarttime, int autoActiveSportStoptime) {
        this.autoActiveSportSwitch = autoActiveSportSwitch;
        this.autoActiveSportStarttime = autoActiveSportStarttime;
        this.autoActiveSportStoptime = autoActiveSportStoptime;
    }

    /**
     * Each field is taken only when its has-flag is set, and otherwise becomes false or 0. For
     * example, a message carrying just the switch set to true gives switch true with both times 0,
     * and an empty message gives a disabled config.
     */
    public RingAutoActiveSportConfigBean(UserProfilesProtos.SEGoMoreAutoActiveSport data) {
        this.autoActiveSportSwitch = data.hasGomoreAutoActiveSportSwitch() && data.getGomoreAutoActiveSportSwitch();
        this.autoActiveSportStarttime = data.hasGomoreAutoActiveSportStarttime() ? data.getGomoreAutoActiveSportStarttime() :0;
        this.autoActiveSportStoptime = data.hasGomoreAutoActiveSportStoptime() ?data.getGomoreAutoActiveSportStoptime() : 0;
    }

    public int getAutoActiveSportStarttime() {
        return autoActiveSportStarttime;
    }

    public int getAutoActiveSportStoptime() {
        return autoActiveSportStoptime;
    }

    public boolean isAutoActiveSportSwitch() {
        return autoActiveSportSwitch;
    }

    /**
     * The value is stored as given; nothing here checks it against the stop time.
     */
    public void setAutoActiveSportStarttime(int autoActiveSportStarttime) {
        this.autoActiveSportStarttime = autoActiveSportStarttime;
    }

    public void setAutoActiveSportStoptime(int autoActiveSportStoptime) {
        this.autoActiveSportStoptime = autoActiveSportStoptime;
    }

    public void setAutoActiveSportSwitch(boolean autoActiveSportSwitch) {
        this.autoActiveSportSwitch = autoActiveSportSwitch;
    }

    @Override
    public String toString() {
        return "RingSleepConfigBean{" +
                "autoActiveSportSwitch=" + autoActiveSportSwitch +
                ", autoActiveSportStarttime=" + autoActiveSportStarttime +
                ", autoActiveSportStoptime=" + autoActiveSportStoptime +
                '}';
    }
}
