/*
 * Holds one exercise session reported by a device: identifiers, a growing list of
 * SportsWalkingState entries, and session totals such as time, calories and heart rate. The
 * constructor sets the inherited sportsMode to PedometerSportsType.BODY_BUILDING, so every new
 * instance starts in that mode. Entries are appended one at a time with add, which also rebuilds
 * the list if it was set to null. Only the non-deprecated totals have getters. The deprecated ones
 * are written through setters or the public fields, and can be read back only directly or through
 * toString.
 */
package com.calrovia.ble.bean;

import com.calrovia.ble.bean.constant.PedometerSportsType;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏数据
 */
public class GamingData extends PedometerSportsStatus {

    //手动录入
    public static final int DATA_TYPE_MANUAL = 0;
    //自动录入
    public static final int DATA_TYPE_AUTO = 1;

    /**
     * 设备ID
     */
    public String deviceId;
    /**
     * 广播ID
     */
    public String broadcastId;
    /**
     * 状态列表
     */
    public List<SportsWalkingState> stateList = new ArrayList<SportsWalkingState>();
    /**
     * 运动时间
     */
    public int sportTime;
    /**
     * 总步数
     */
    @Deprecated
    public int totalSteps;
    /**
     * 总卡路里消耗
     */
    public float totalCalories;
    /**
     * 最大心率
     */
    public int maxHeartRate;
    /**
     * 平均心率
     */
    public int avgHeartRate;
    /**
     * 最快速度
     */
    @Deprecated
    public float maxSpeed;
    /**
     * 平均速度
     */
    @Deprecated
    public float avgSpeed;
    /**
     * 总运动距离
     */
    @Deprecated
    public int distance;
    /**
     * 最大pitch值
     */
    @Deprecated
    public int maxPitch;
    /**
     * 平均pitch值
     */
    @Deprecated
    public int avgPitch;


    /**
     * super() runs first, so this assignment replaces whatever sportsMode the parent constructor
     * left.
     */
    public GamingData() {
        super();
        sportsMode = PedometerSportsType.BODY_BUILDING;
    }

    public void add(SportsWalkingState sportsState) {
        // setStateList may have stored null, so the list is recreated before appending; entries
        // keep call order, and neither null nor duplicate entries are filtered.
        if (stateList == null) stateList = new ArrayList<SportsWalkingState>();
        stateList.add(sportsState);
    }

    public int getAvgHeartRate() {
        return avgHeartRate;
    }

    public String getBroadcastId() {
        return broadcastId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getMaxHeartRate() {
        return maxHeartRate;
    }

    public int getSportTime() {
        return sportTime;
    }

    public List<SportsWalkingState> getStateList() {
        // Returns the live list held by this object, so any change the caller makes to it shows up
        // here.
        return stateList;
    }

    public float getTotalCalories() {
        return totalCalories;
    }


    public void setAvgHeartRate(int avgHeartRate) {
        this.avgHeartRate = avgHeartRate;
    }

    public void setAvgPitch(int avgPitch) {
        this.avgPitch = avgPitch;
    }

    public void setAvgSpeed(float avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setBroadcastId(String broadcastId) {
        this.broadcastId = broadcastId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setMaxHeartRate(int maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public void setMaxPitch(int maxPitch) {
        this.maxPitch = maxPitch;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setSportTime(int sportTime) {
        this.sportTime = sportTime;
    }

    public void setStateList(List<SportsWalkingState> stateList) {
        // Keeps the caller's list reference as is; null is tolerated because add rebuilds the list
        // on its next call.
        this.stateList = stateList;
    }

    public void setTotalCalories(float totalCalories) {
        this.totalCalories = totalCalories;
    }

    public void setTotalSteps(int totalSteps) {
        this.totalSteps = totalSteps;
    }


    @Override
    public String toString() {
        // Prints only the fields declared in this class, none inherited from the parent, and
        // renders stateList through each entry's own toString.
        return "GamingData [deviceId=" + deviceId + ", broadcastId=" + broadcastId + ", stateList=" + stateList
                + ", sportTime=" + sportTime + ", totalSteps=" + totalSteps + ", totalCalories=" + totalCalories
                + ", maxHeartRate=" + maxHeartRate + ", avgHeartRate=" + avgHeartRate + ", maxSpeed=" + maxSpeed
                + ", avgSpeed=" + avgSpeed + ", distance=" + distance + ", maxPitch=" + maxPitch + ", avgPitch="
                + avgPitch + "]";
    }


}
