/*
 * Holds the summary of one walking session for a device: ids, duration, step and calorie totals,
 * heart rate, speed and pitch maxima and averages, distance, and a list of HealthWalkingState
 * records. Fields are public and mirrored by plain getters and setters. The only logic is the lazy
 * list creation in add and the text built by toString. Two int constants, 0 and 1, are defined for
 * callers, and this class never reads them.
 */
package com.calrovia.ble.bean;

import java.util.ArrayList;
import java.util.List;

public class PedometerHealthWalking extends PedometerSportsStatus {
	public static final int DATA_TYPE_Health_Walking=0;
	public static final int DATA_TYPE_AUTO_Health_Walking=1;
	public String deviceId;
	public String broadcastId;
	/**
	 * Stays null until add or setStateList supplies a list, so anyone reading getStateList must
	 * handle null.
	 */
	public List stateList;
	public int healthWalkingTime;
	public int totalSteps;
	public float totalCalories;
	public int maxHeartRate;
	public int avgHeartRate;
	public float maxSpeed;
	public float avgSpeed;
	public int distance;
	public int maxPitch;
	public int avgPitch;
	
	/**
	 * Creates the list on first use, so the first state added to a fresh object starts a new list.
	 * Later calls append in call order, and a null state is appended like any other element.
	 */
	public void add(HealthWalkingState state) {
		if(stateList == null){
			stateList = new ArrayList();
		}
		stateList.add(state);
	}
	public String getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public String getBroadcastId() {
		return broadcastId;
	}
	public void setBroadcastId(String broadcastId) {
		this.broadcastId = broadcastId;
	}
	public List getStateList() {
		return stateList;
	}
	/**
	 * Stores the given list itself; setting null makes the next add start a new empty list.
	 */
	public void setStateList(List stateList) {
		this.stateList = stateList;
	}
	public int getHealthWalkingTime() {
		return healthWalkingTime;
	}
	public void setHealthWalkingTime(int healthWalkingTime) {
		this.healthWalkingTime = healthWalkingTime;
	}
	public int getTotalSteps() {
		return totalSteps;
	}
	public void setTotalSteps(int totalSteps) {
		this.totalSteps = totalSteps;
	}
	public float getTotalCalories() {
		return totalCalories;
	}
	public void setTotalCalories(float totalCalories) {
		this.totalCalories = totalCalories;
	}
	public int getMaxHeartRate() {
		return maxHeartRate;
	}
	public void setMaxHeartRate(int maxHeartRate) {
		this.maxHeartRate = maxHeartRate;
	}
	public int getAvgHeartRate() {
		return avgHeartRate;
	}
	public void setAvgHeartRate(int avgHeartRate) {
		this.avgHeartRate = avgHeartRate;
	}
	public float getMaxSpeed() {
		return maxSpeed;
	}
	public void setMaxSpeed(float maxSpeed) {
		this.maxSpeed = maxSpeed;
	}
	public float getAvgSpeed() {
		return avgSpeed;
	}
	public void setAvgSpeed(float avgSpeed) {
		this.avgSpeed = avgSpeed;
	}
	public int getDistance() {
		return distance;
	}
	public void setDistance(int distance) {
		this.distance = distance;
	}
	public int getMaxPitch() {
		return maxPitch;
	}
	public void setMaxPitch(int maxPitch) {
		this.maxPitch = maxPitch;
	}
	public int getAvgPitch() {
		return avgPitch;
	}
	public void setAvgPitch(int avgPitch) {
		this.avgPitch = avgPitch;
	}
	/**
	 * Prints every field in declaration order. stateList appears through the list's own toString,
	 * or as null when no state was ever added.
	 */
	public String toString() {
		StringBuilder builder = new StringBuilder("PedometerHealthWalking [deviceId=").append(this.deviceId);
		builder.append(", broadcastId=").append(this.broadcastId);
		builder.append(", stateList=").append(this.stateList);
		builder.append(", healthWalkingTime=").append(this.healthWalkingTime);
		builder.append(", totalSteps=").append(this.totalSteps);
		builder.append(", totalCalories=").append(this.totalCalories);
		builder.append(", maxHeartRate=").append(this.maxHeartRate);
		builder.append(", avgHeartRate=").append(this.avgHeartRate);
		builder.append(", maxSpeed=").append(this.maxSpeed);
		builder.append(", avgSpeed=").append(this.avgSpeed);
		builder.append(", distance=").append(this.distance);
		builder.append(", maxPitch=").append(this.maxPitch);
		builder.append(", avgPitch=");
		return builder.append(this.avgPitch).append("]").toString();
	}
}
