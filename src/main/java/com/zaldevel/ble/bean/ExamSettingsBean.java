/*
 * Holds one exam entry (name, duration, reminder interval, time and status), read from a nested
 * exam data protobuf record or given by the app.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.SettingMenuProtos;

import java.io.Serializable;

public class ExamSettingsBean implements Serializable {
    /*** 考试名称 */
    public String     name;
    /*** 持续时间 */
    public int duration;
    /**
     * 提醒间隔时间
     */
    public int nudges;
    /**
     * 考试时间
     */
    public TimeBean   time;
    /*** 考试状态 */
    public boolean status;

    public ExamSettingsBean() {
    }

    /**
     * Copies all five fields without presence checks, so unset ones arrive as protobuf defaults:
     * an empty name, 0, false, and a TimeBean from the default time message.
     */
    public ExamSettingsBean(SettingMenuProtos.SEExamData.SEData sdk) {
        this.name = sdk.getExamName();
        this.duration = sdk.getExamDuration();
        this.nudges = sdk.getExamDurationOfNudges();
        this.time = new TimeBean(sdk.getExamTime());
        this.status = sdk.getExamStatus();
    }

    public ExamSettingsBean(String name, int duration, int nudges, TimeBean time, boolean status) {
        this.name = name;
        this.duration = duration;
        this.nudges = nudges;
        this.time = time;
        this.status = status;
    }

    /**
     * The output puts each field on its own line.
     */
    @Override
    public String toString() {
        return "EventInfoBean{\n" +
                "name='" + name + '\'' + "\n" +
                "duration='" + duration + '\'' + "\n" +
                "nudges='" + nudges + '\'' +
                ",\ntime=" + time +
                ",\nstatus=" + status + "\n" +
                '}';
    }
}
