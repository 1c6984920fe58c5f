/*
 * Holds the summary of one yoga session and an ordered list of motion-state records. The
 * constructor sets the inherited sports mode to YOGA, and add appends states in call order,
 * creating a new list if setStateList left it null. Fields for walking-style sessions are
 * deprecated but can still be set and are printed by toString.
 */
package com.calrovia.ble.bean;

import com.calrovia.ble.bean.constant.PedometerSportsType;

import java.util.ArrayList;
import java.util.List;

/**
 * Data of a yoga session, with its list of motion states.
 */
public class YogaData extends PedometerSportsStatus {
	/**
	 * Codes 1 and 0 mark data recorded automatically or manually, and are public so callers can
	 * compare against them.
	 */
	public static final int DATA_TYPE_AUTO = 1;
	public static final int DATA_TYPE_MANUAL = 0;

	public String broadcastId;
	public String deviceId;
	/**
	 * A raw List, so elements are not type-checked. add only puts SportsWalkingState objects in,
	 * but setStateList can replace the list with any list or with null.
	 */
	public List stateList = new ArrayList();
	
	/**
	 * 动态心率
	 */
	public int avgHeartRate;
	public int maxHeartRate;


	//时长，卡路里
	public float totalCalories;
	public int sportTime;

	/**
	 * 不需要关注的数据
	 */
	@Deprecated
	public int totalSteps;
	
	@Deprecated
	public float maxSpeed;
	@Deprecated
	public float avgSpeed;
	@Deprecated
	public int distance;
	@Deprecated
	public int maxPitch;
	@Deprecated
	public int avgPitch;
	

	public YogaData() {
		// sportsMode is inherited, so every new instance reports YOGA until a caller changes it.
		sportsMode = PedometerSportsType.YOGA;
	}

	public void add(SportsWalkingState walkingSportsStatus) {
		// Covers a null list left by setStateList(null), so add does not throw in that case.
		if (stateList == null) {
			stateList = new ArrayList();
		}
		stateList.add(walkingSportsStatus);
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
	 * Returns the live list, not a copy, so a caller's changes appear in this object and in
	 * toString.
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
		StringBuilder builder = new StringBuilder();
		builder.append("YogaData [deviceId=").append(deviceId).append(", broadcastId=").append(broadcastId)
		.append(", stateList=").append(stateList)
		.append(", sportTime=").append(sportTime)
		.append(", totalSteps=").append(totalSteps)
		.append(", calories=").append(totalCalories)
		.append(", maxHeartRate=").append(maxHeartRate)
		.append(", avgHeartRate=").append(avgHeartRate)
		.append(", maxSpeed=").append(maxSpeed)
		.append(", avgSpeed=").append(avgSpeed)
		.append(", distance=").append(distance)
		.append(", maxPitch=").append(maxPitch)
		.append(", avgPitch=").append(avgPitch)
		.append("]");
		return builder.toString();
	}
}
