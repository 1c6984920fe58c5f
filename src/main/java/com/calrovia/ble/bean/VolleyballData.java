/*
 * Holds one volleyball session reported by a device as a mutable bean: public fields carry device
 * identity, duration, heart rate, calories and a list of movement states, and the inherited sports
 * mode is fixed to volleyball at construction. Callers may write fields directly or through the
 * setters, none of which checks its input, and add appends states to the list, recreating it if it
 * was set to null. Several deprecated metrics keep setters and appear in toString but have no
 * getters here.
 */
package com.calrovia.ble.bean;

import com.calrovia.ble.bean.constant.PedometerSportsType;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName VolleyballData  (排球运动数据)
 *
 */
public class VolleyballData extends PedometerSportsStatus
{

    /**
     * 数据类型 - 手动上报数据
     */
    public static final int DATA_TYPE_MANUAL = 0;
    /**
     * 数据类型 - 自动上报数据
     */
    public static final int DATA_TYPE_AUTO = 1;

    /**
     * Identifier of the reporting device; like every field here it is public and stays null until
     * set.
     */
    public String deviceId;

    /**
     * 设备广播ID
     */
    public String broadcastId;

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
     * 最大心率
     */
    public int maxHeartRate;


    /**
     * 平均心率
     */
    public int avgHeartRate;

    /**
     * 总卡路里
     */
    public float totalCalories;

    /**
     * 最大速度
     */
    @Deprecated
    public float maxSpeed;

    /**
     * 平均速度
     */
    @Deprecated
    public float avgSpeed;

    /**
     * 移动距离
     */
    @Deprecated
    public int distance;


    @Deprecated
    public int maxPitch;

    @Deprecated
    public int avgPitch;


    /**
     * 运动状态集合
     */
    public List<SportsWalkingState> stateList = new ArrayList<SportsWalkingState>();

    public VolleyballData()
    {
        super();
        // sportsMode is inherited from PedometerSportsStatus; assigning it after super() makes
        // volleyball the value any new instance starts with.
        sportsMode = PedometerSportsType.VOLLEYBALL;
    }

    public void add(SportsWalkingState state)
    {
        // The list can be null after setStateList(null), so it is rebuilt empty before appending;
        // a null state is still appended as given.
        if (stateList == null)
            stateList = new ArrayList<SportsWalkingState>();
        stateList.add(state);
    }

    public int getAvgHeartRate()
    {
        return avgHeartRate;
    }

    public String getBroadcastId()
    {
        return broadcastId;
    }

    public float getTotalCalories()
    {
        return totalCalories;
    }

    public String getDeviceId()
    {
        return deviceId;
    }


    public int getMaxHeartRate()
    {
        return maxHeartRate;
    }


    public int getSportTime()
    {
        return sportTime;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made by the caller show up in
     * this object and in toString.
     */
    public List<SportsWalkingState> getStateList()
    {
        return stateList;
    }

    public void setAvgHeartRate(int avgHeartRate)
    {
        this.avgHeartRate = avgHeartRate;
    }

    public void setAvgPitch(int avgPitch)
    {
        this.avgPitch = avgPitch;
    }

    public void setAvgSpeed(float avgSpeed)
    {
        this.avgSpeed = avgSpeed;
    }

    public void setBroadcastId(String broadcastId)
    {
        this.broadcastId = broadcastId;
    }

    public void setTotalCalories(float totalCalories)
    {
        this.totalCalories = totalCalories;
    }

    public void setDeviceId(String deviceId)
    {
        this.deviceId = deviceId;
    }

    public void setDistance(int distance)
    {
        this.distance = distance;
    }

    public void setMaxHeartRate(int maxHeartRate)
    {
        this.maxHeartRate = maxHeartRate;
    }

    public void setMaxPitch(int maxPitch)
    {
        this.maxPitch = maxPitch;
    }

    public void setMaxSpeed(float maxSpeed)
    {
        this.maxSpeed = maxSpeed;
    }

    public void setSportTime(int sportTime)
    {
        this.sportTime = sportTime;
    }

    /**
     * Stores the reference as given, without copying; null is accepted and add recovers from it.
     */
    public void setStateList(List<SportsWalkingState> stateList)
    {
        this.stateList = stateList;
    }

    public void setTotalSteps(int totalSteps)
    {
        this.totalSteps = totalSteps;
    }

    @Override
    public String toString()
    {
        // The calories entry prints totalCalories, and stateList is printed through the list's own
        // toString, so output grows with the number of states.
        return "VolleyballData [deviceId=" + deviceId + ", broadcastId="
                + broadcastId + ", stateList=" + stateList + ", sportTime="
                + sportTime + ", totalSteps=" + totalSteps + ", calories="
                + totalCalories + ", maxHeartRate=" + maxHeartRate
                + ", avgHeartRate=" + avgHeartRate + ", maxSpeed=" + maxSpeed
                + ", avgSpeed=" + avgSpeed + ", distance=" + distance
                + ", maxPitch=" + maxPitch + ", avgPitch=" + avgPitch + "]";
    }
}
