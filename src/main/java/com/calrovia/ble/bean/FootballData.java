/*
 * Holds the summary of one football session and its list of SportsWalkingState records, as a
 * mutable bean that extends PedometerSportsStatus. The constructor creates the list and sets the
 * inherited sportsMode to FOOTBALL, so add and getStateList can be used at once. Six deprecated
 * fields (steps, speeds, distance, pitches) keep setters but have no getters here; they can still
 * be read directly, and toString still prints them.
 */
package com.calrovia.ble.bean;

import com.calrovia.ble.bean.constant.PedometerSportsType;

import java.util.ArrayList;
import java.util.List;

/**
 *  踢球 数据
 */
@SuppressWarnings({ "unchecked", "rawtypes" })

public class FootballData extends PedometerSportsStatus{
	public final static int DATA_TYPE_MANUAL = 0;
	public final static int DATA_TYPE_AUTO = 1;
	/** device id */
	public String deviceId;
	/** broadcast id */
	public String broadcastId;
	// Raw list that add fills with SportsWalkingState objects; it is created in the constructor.
	public List stateList;
	/**总运动时间**/
	public int sportTime;
	/**总步数**/
	@Deprecated
	public int totalSteps;
	/**总运动热能**/
	public float totalCalories;
	/**最大心率**/
	public int maxHeartRate;
	/**平均心率**/
	public int avgHeartRate;
	/**最大速度**/
	@Deprecated
	public float maxSpeed;
	/**平均速度**/
	@Deprecated
	public float avgSpeed;
	// Deprecated like the speed fields, and it has a setter but no getter in this class.
	@Deprecated
	public int distance;
	@Deprecated
	public int maxPitch;
	@Deprecated
	public int avgPitch;
	// Creating the list here means getStateList returns an empty list, not null, before any add.
	public FootballData(){
		stateList=new ArrayList<SportsWalkingState>();
		sportsMode = PedometerSportsType.FOOTBALL;
	}
	
	/**
	 * 添加一条踢球数据到列表中
	 */
	public void add(SportsWalkingState data) {
		// Still needed because setStateList can replace the list with null, after which add makes
		// a new one.
		if (null == stateList) {
			stateList = new ArrayList<SportsWalkingState>();
		}
		stateList.add(data);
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
	// Returns the live list, not a copy, so changes by the caller show up in this object.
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

	// Any list passed here, including null, becomes the target of later add calls.
	public void setStateList(List stateList) {
		this.stateList = stateList;
	}

	public void setTotalCalories(float totalCalories) {
		this.totalCalories = totalCalories;
	}
	// Writes a deprecated field that no getter in this class returns.
	public void setTotalSteps(int totalSteps) {
		this.totalSteps = totalSteps;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("FootballData [deviceId=");
		builder.append(deviceId);
		builder.append(", broadcastId=");
		builder.append(broadcastId);
		builder.append(", stateList=");
		builder.append(stateList);
		builder.append(", sportTime=");
		builder.append(sportTime);
		builder.append(", totalSteps=");
		builder.append(totalSteps);
		// The label printed here is "calories", although the field is totalCalories.
		builder.append(", calories=");
		builder.append(totalCalories);
		builder.append(", maxHeartRate=");
		builder.append(maxHeartRate);
		builder.append(", avgHeartRate=");
		builder.append(avgHeartRate);
		builder.append(", maxSpeed=");
		builder.append(maxSpeed);
		builder.append(", avgSpeed=");
		builder.append(avgSpeed);
		builder.append(", distance=");
		builder.append(distance);
		// Deprecated pitch values are printed even though no getter in this class returns them.
		builder.append(", maxPitch=");
		builder.append(maxPitch);
		builder.append(", avgPitch=");
		builder.append(avgPitch);
		builder.append("]");
		return builder.toString();
	}

	
	
}
