/*
 * Collects the summary of a ping-pong session on top of PedometerSportsStatus, and the constructor
 * sets the inherited sportsMode to PING_PONG. It keeps device and broadcast ids, a list of
 * SportsWalkingState entries filled through add, total calories, sport time and heart-rate
 * figures. The step, speed, pitch and distance fields are deprecated but can still be set, and
 * toString still prints them along with every other field this class declares.
 */
package com.calrovia.ble.bean;

import com.calrovia.ble.bean.constant.PedometerSportsType;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 乒乓球数据
 *
 *
 */
public class PingPongData extends PedometerSportsStatus {


	public static final int DATA_TYPE_MANUAL = 0;
	public static final int DATA_TYPE_AUTO = 1;

	/**
	 * device id
	 */
	public String deviceId;
	/**
	 * broadcast id
	 */
	public String broadcastId;
	/**
	 * 运动状态列表
	 */
	public List stateList = new ArrayList();
	/**
	 * 总卡路里
	 */
	public float totalCalories;
	/**
	 * 运动的总时长
	 */
	public int sportTime;
	/**
	 * 最大心率
	 */
	public int maxHeartRate;
	/**
	 * 平均心率
	 */
	public int avgHeartRate;

	/**
	 * The deprecated fields below have setters but no getters in this class, yet toString still
	 * reads them.
	 */
	@Deprecated
	public int avgPitch;
	@Deprecated
	public float avgSpeed;
	@Deprecated
	public int distance;
	@Deprecated
	public int maxPitch;
	@Deprecated
	public float maxSpeed;
	@Deprecated
	public int totalSteps;

	public PingPongData() {
		this.sportsMode = PedometerSportsType.PING_PONG;
	}

	/**
	 * Appends one state, first creating a new list if setStateList left the field null. Duplicates
	 * are kept, and the list keeps the order of the add calls.
	 */
	public void add(SportsWalkingState sportsWalkingState) {
		if (this.stateList == null) {
			this.stateList = new ArrayList();
		}
		this.stateList.add(sportsWalkingState);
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
	 * Returns the stored list itself, not a copy, so a caller that changes it changes this
	 * object's state.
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

	/**
	 * Accepts null; the next add then replaces the field with a new empty list.
	 */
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
		StringBuilder builder = AppUtils.newBuilderString("PingPongData [deviceId=");
		builder.append(deviceId);
		builder.append(", broadcastId=");
		builder.append(broadcastId);
		builder.append(", stateList=");
		// The list is appended through its own toString, which includes each entry's toString.
		builder.append(stateList);
		builder.append(", sportTime=");
		builder.append(sportTime);
		builder.append(", totalSteps=");
		builder.append(totalSteps);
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
		builder.append(", maxPitch=");
		builder.append(maxPitch);
		builder.append(", avgPitch=");
		return AppUtils.appendIntString(builder,avgPitch,"]");
	}
}
