/*
 * Collects the results of one badminton session: device identifiers, duration, calories,
 * heart-rate figures and a list of SportsWalkingState entries. The constructor tags the inherited
 * sportsMode as badminton, and add appends states to stateList. toString prints every field,
 * including the deprecated step, speed, distance and pitch values.
 */
package com.calrovia.ble.bean;

import com.calrovia.ble.bean.constant.PedometerSportsType;

import java.util.ArrayList;
import java.util.List;

public class BadmintonData extends PedometerSportsStatus {
	public static final int DATA_TYPE_MANUAL =0;
	public static final int DATA_TYPE_AUTO =1;

	/**
	 * Raw List that add fills with SportsWalkingState entries; setStateList can replace it with
	 * any list, including null.
	 */
	public List stateList=new ArrayList();

	public String deviceId;
	public String broadcastId;
	
	public int sportTime;
	/**
	 * Set only through setTotalSteps; add does not count steps from the states it receives.
	 */
	@Deprecated
	public int totalSteps; // 运动的总步数
	
	
	public float totalCalories; // 总卡路里
	
	public int maxHeartRate; // 最大心率
	public int avgHeartRate; // 平均心率

	/**
	 * The deprecated speed, distance and pitch fields still have setters and appear in toString,
	 * but they have no getters.
	 */
	@Deprecated
	public float maxSpeed; // 最大速度
	@Deprecated
	public float avgSpeed; // 平均速度
	@Deprecated
	public int distance; // 运动距离
	@Deprecated
	public int maxPitch;
	@Deprecated
	public int avgPitch;
	
    public BadmintonData(){
    	this.sportsMode = PedometerSportsType.BADMINTON;
    }
    public void add(SportsWalkingState state){
    	// Recreates the list if setStateList left it null, so add does not fail on a null list.
    	if(this.stateList == null){
    		stateList = new ArrayList();
    	}
    	this.stateList.add(state);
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

	/**
	 * Returns the field itself, so any change the caller makes to the list shows up in this
	 * object.
	 */
	public List getStateList() {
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
	public void setStateList(List stateList) {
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
		return "BadmintonData [deviceId=" + deviceId
				+ ", broadcastId=" + broadcastId + ", stateList=" + stateList
				+ ", sportTime=" + sportTime + ", totalSteps=" + totalSteps
				+ ", calories=" + totalCalories
				+ ", maxHeartRate=" + maxHeartRate + ", avgHeartRate="
				+ avgHeartRate + ", maxSpeed=" + maxSpeed + ", avgSpeed="
				+ avgSpeed + ", distance=" + distance + ", maxPitch="
				+ maxPitch + ", avgPitch=" + avgPitch + "]";
	}
	
}
