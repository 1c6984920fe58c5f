/*
 * Holds do-not-disturb settings: a main switch, a start and end time, and a smart switch, built
 * from a settings protobuf message or from app values.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.SettingMenuProtos;

import java.io.Serializable;

public class DoNotDisturbModeBean implements Serializable {
    /**
     * 勿扰模式开关
     */
    public boolean isSwitch;

    /**
     * 勿扰开始时间
     */
    public SettingTimeBean startTime;

    /**
     * 勿扰结束时间
     */
    public SettingTimeBean endTime;

    /**
     * 智能勿扰开关
     */
    public boolean isSmartSwitch;


    public DoNotDisturbModeBean() {
    }


    /**
     * The switches are copied without presence checks, so unset ones read false; both times are
     * always wrapped, from default messages when unset.
     */
    public DoNotDisturbModeBean(SettingMenuProtos.SEDoNotDisturbMode sdk) {
        this.isSwitch = sdk.getDoNotDisturbSwitch();
        this.startTime = new SettingTimeBean(sdk.getStartTime());
        this.endTime = new SettingTimeBean(sdk.getEndTime());
        this.isSmartSwitch = sdk.getDoNotDisturbSmartSwitch();
    }


    /**
     * Stores the given time objects by reference; null times are accepted and stay null.
     */
    public DoNotDisturbModeBean(boolean isSwitch, SettingTimeBean startTime, SettingTimeBean endTime, boolean isSmartSwitch) {
        this.isSwitch = isSwitch;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isSmartSwitch = isSmartSwitch;
    }


    @Override
    public String toString() {
        return "DoNotDisturbModeBean{\n" +
                "isSwitch=" + isSwitch + ",\n" +
                "startTime=" + startTime + ",\n" +
                "endTime=" + endTime + ",\n" +
                "isSmartSwitch=" + isSmartSwitch + "\n" +
                '}';
    }

}
