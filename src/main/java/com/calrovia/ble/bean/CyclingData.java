/*
 * Holds the summary of one cycling session together with an optional list of SportsWalkingState
 * records, as a mutable bean that extends PedometerSportsStatus. The constructor sets the
 * inherited sportsMode to CYCLING. The list starts as null and is created on the first add call,
 * so getStateList returns null until add or setStateList has run. Every field is public and also
 * has a plain getter and setter, none of them synchronized.
 */
package com.calrovia.ble.bean;

import com.calrovia.ble.bean.constant.PedometerSportsType;

import java.util.ArrayList;
import java.util.List;

/**
 * 骑车数据
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class CyclingData extends PedometerSportsStatus{
	public final static int DATA_TYPE_RIDING = 0;
	public final static int DATA_TYPE_AUTO_RIDING = 1;
	public String deviceId;
	public String broadcastId;
	// Raw list that add fills with SportsWalkingState objects; it stays null until add or
	// setStateList runs.
	public List stateList;
	public int sportTime;//运动时间
	public float totalCalories;//运动总热能
	public int maxHeartRate;//最大心率
	public int avgHeartRate;//平均心率
	public float maxSpeed;//最大速度
	public float avgSpeed;//平均速度
	public int distance;//骑行距离
	public CyclingData(){
		sportsMode = PedometerSportsType.CYCLING;
	}
	
	
	/**
	 * 添加一条骑行数据到列表中
	 */
	public void add(SportsWalkingState data){
		// Creates the list lazily, so the first add works on a new instance, or after
		// setStateList(null).
		if(null==stateList){
			stateList= new ArrayList<SportsWalkingState>();
		}
		stateList.add(data);
	}
	
	
	
	
	public int getAvgHeartRate() {
		return avgHeartRate;
	}
	public float getAvgSpeed() {
		return avgSpeed;
	}
	public String getBroadcastId() {
		return broadcastId;
	}
	public String getDeviceId() {
		return deviceId;
	}
	public int getDistance() {
		return distance;
	}
	public int getMaxHeartRate() {
		return maxHeartRate;
	}
	public float getMaxSpeed() {
		return maxSpeed;
	}
	public int getSportTime() {
		return sportTime;
	}
	// Returns the live list rather than a copy, or null if nothing was ever added or set.
	public List getStateList() {
		return stateList;
	}
	public float getTotalCalories() {
		return totalCalories;
	}
	public void setAvgHeartRate(int avgHeartRate) {
		this.avgHeartRate = avgHeartRate;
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
	public void setMaxSpeed(float maxSpeed) {
		this.maxSpeed = maxSpeed;
	}
	public void setSportTime(int sportTime) {
		this.sportTime = sportTime;
	}
	// Replaces the list reference; later add calls append to the list passed in here.
	public void setStateList(List stateList) {
		this.stateList = stateList;
	}
	public void setTotalCalories(float totalCalories) {
		this.totalCalories = totalCalories;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("CyclingData [deviceId=");
		builder.append(deviceId);
		builder.append(", broadcastId=");
		builder.append(broadcastId);
		builder.append(", stateList=");
		// A null list prints as "null", and a filled list prints through each element's own
		// toString.
		builder.append(stateList);
		builder.append(", sportTime=");
		builder.append(sportTime);
		builder.append(", totalCalories=");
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
		builder.append("]");
		return builder.toString();
	}
	
	
}
