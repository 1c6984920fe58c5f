/*
 * Holds the continuous blood-oxygen monitoring setup: a mode number, a frequency, and a start and
 * end time, filled from app values or a settings protobuf message.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.SettingMenuProtos;

import java.io.Serializable;

public class ContinuousBloodOxygenSettingsBean implements Serializable {
    /**
     * 血氧监测模式
     */
    public int mode = 1;

    /**
     * 监测频率
     */
    public int frequency;

    /**
     *血氧开始时间
     */
    public SettingTimeBean startTime;

    /**
     * 血氧结束时间
     */
    public SettingTimeBean endTime;

    public ContinuousBloodOxygenSettingsBean() {
    }

    public ContinuousBloodOxygenSettingsBean(int mode, int frequency, SettingTimeBean startTime, SettingTimeBean endTime) {
        this.mode = mode;
        this.frequency = frequency;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public ContinuousBloodOxygenSettingsBean(SettingMenuProtos.SEContinuousBloodOxygenSetting sdk) {

        if (sdk.hasMode()) {
            // Keeps the enum's numeric value rather than the enum itself; a message without a mode
            // leaves the field at its initial 1.
            this.mode = sdk.getMode().getNumber();
        }

        // Without a frequency in the message the field stays 0.
        if (sdk.hasFrequency()) {
            this.frequency = sdk.getFrequency();
        }

        // Both times are wrapped unconditionally; protobuf returns a default message for an unset
        // field, so neither is null after this constructor.
        this.startTime = new SettingTimeBean(sdk.getStartTime());
        this.endTime = new SettingTimeBean(sdk.getEndTime());
    }

    @Override
    public String toString() {
        return "ContinuousBloodOxygenSettingsBean{" +
                "mode=" + mode +
                ", frequency=" + frequency +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                '}';
    }
}
