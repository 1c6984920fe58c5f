/*
 * Carries the real-time heart-rate switch, interval and auto-off time, built either from plain
 * values or from the device's protobuf settings message.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.SettingMenuProtos;

public class RealTimeHeartRateConfigBean {

    //是否开启
    public boolean status;
    //间隔时长
    public int frequency;
    //自动关闭时间，单位：s  ,3分钟=180s
    public int overtime;

    /**
     * Leaves every field false or 0, for callers that assign them afterwards.
     */
    public RealTimeHeartRateConfigBean() {
    }

    public RealTimeHeartRateConfigBean(boolean status, int frequency, int overtime) {
        this.status = status;
        this.frequency = frequency;
        this.overtime = overtime;
    }

    /**
     * Copies the three getters without has-checks, so fields missing from the message take
     * protobuf defaults, false and 0.
     */
    public RealTimeHeartRateConfigBean(SettingMenuProtos.SERealTimeHeartRateSettings data) {
        this.status = data.getRealTimeHeartRateSettingsSwitch();
        this.frequency = data.getRealTimeHeartRateSettingsFrequency();
        this.overtime = data.getRealTimeHeartRateSettingsAutomaticShutdownTime();
    }

    @Override
    public String toString() {
        return "DeviceBatteryInfo{" +
                "status='" + status + '\'' +
                ", frequency='" + frequency + '\'' +
                ", overtime='" + overtime + '\'' +
                '}';
    }
}
