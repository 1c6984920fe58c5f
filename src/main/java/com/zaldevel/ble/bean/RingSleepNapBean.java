/*
 * Represents one nap entry from the ring's sleep-nap list, copied from its protobuf entry; the
 * date field comes from BaseBean.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.FitnessProtos;

public class RingSleepNapBean extends BaseBean {

    /**
     * 是否存在小睡
     */
    public boolean existSleepNap;
    /**
     * 小睡开始时间(时间戳秒)
     */
    public int asleepNapTime;
    /**
     * 小睡结束时间(时间戳秒)
     */
    public int wakeupNapTime;
    /**
     * 小睡时长(单位:秒)
     */
    public int sleepNapDuration;

    public RingSleepNapBean() {
    }

    /**
     * existSleepNap is true only when the flag is present and true. Absent times and duration
     * become 0, so a missing nap reads as start 0, end 0 and duration 0.
     */
    public RingSleepNapBean(FitnessProtos.SERingSleepNapData.SESleepNapListData data) {
        this.existSleepNap = data.hasExsitSleepNap() && data.getExsitSleepNap();
        this.asleepNapTime = data.hasAsleepnapTime() ? data.getAsleepnapTime() : 0;
        this.wakeupNapTime = data.hasWakeupnapTime() ? data.getWakeupnapTime() : 0;
        this.sleepNapDuration = data.hasSleepnapDuration() ? data.getSleepnapDuration() : 0;
    }

    /**
     * Timestamps print as raw seconds.
     */
    @Override
    public String toString() {
        return "RingSleepNapBean{" +
                "existSleepNap=" + existSleepNap +
                ", asleepNapTime=" + asleepNapTime +
                ", wakeupNapTime=" + wakeupNapTime +
                ", sleepNapDuration=" + sleepNapDuration +
                ", date='" + date + '\'' +
                '}';
    }
}
