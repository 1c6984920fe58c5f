/*
 * Snapshot of the ring's on-device workout status, built from the protobuf sport-status message.
 * It holds the sync and in-progress flags, the end, start and status codes, the sport type, the
 * start time and the duration.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.SportingProtos;

import java.io.Serializable;

/**
 * description : 戒指运动数据Bean
 */
public class RingSportStatusBean implements Serializable {

    /**
     * 是否有运动数据未同步
     */
    public boolean isSportNoSync;
    /**
     * 是否正在进行戒指本地运动
     */
    public boolean isSporting;
    /**
     * 结束原因
     */
    public int endReason;
    /**
     * 运动状态
     */
    public int sportStatus;
    /**
     * 开始结果
     */
    public int startResult;
    /**
     * 运动类型
     */
    public int sportType;
    /**
     * 运动开始时间
     */
    public long startTime;
    /**
     * 运动时长
     */
    public int duration;

    /**
     * Leaves every flag false and every code 0.
     */
    public RingSportStatusBean() {
    }

    /**
     * Reads getters without has-checks, so unset fields give protobuf defaults. The three status
     * fields store the enum's wire number through getNumber rather than the enum itself, so
     * callers compare plain ints.
     */
    public RingSportStatusBean(SportingProtos.SERingSportStatusData data) {
        this.isSportNoSync = data.getIsSportNoSync();
        this.isSporting = data.getIsSportIng();
        this.endReason = data.getSportEndStatus().getNumber();
        this.sportStatus = data.getSportStatus().getNumber();
        this.startResult = data.getSportStartStatus().getNumber();
        this.sportType = data.getStartsportType();
        this.startTime = data.getStartsportStarttime();
        this.duration = data.getStartsportDuration();
    }

    @Override
    public String toString() {
        return "RingSportStatusBean{" +
                "isSportNoSync=" + isSportNoSync +
                ", isSporting=" + isSporting +
                ", endReason=" + endReason +
                ", sportStatus=" + sportStatus +
                ", sportType=" + sportType +
                ", startTime=" + startTime +
                ", duration=" + duration +
                '}';
    }
}
