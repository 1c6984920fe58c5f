/*
 * Holds one swimming session reported by a device: ids, start and end times, total time, lap count
 * and calories. It extends PedometerSportsStatus, from which it gets the dataType field that
 * toString also prints. The two constants give codes 0 and 1 for swimming and auto-swimming data.
 * All fields are public, with plain getters and setters and no checks.
 */
package com.calrovia.ble.bean;

public class SwimmingData extends PedometerSportsStatus{
	
	public static final int DATA_TYPE_SWIMMING = 0;
	
	public static final int DATA_TYPE_AUTO_SWIMMING = 1;
	
	/**
	 * 设备ID
	 */
	public String deviceId;
	public String broadcastId;
	/**
	 * 游泳开始时间
	 */
	public long startTime;
	/**
	 * 游泳结束时间
	 */
	public long endTime;
	/**
	 * 游泳总时间
	 */
	public int totalTime;
	
	/**
	 * 游泳总趟数
	 */
	public int laps;
	/**
	 * 游泳卡路里
	 */
	public float totalCalories;
	
	public String getBroadcastId() {
		return broadcastId;
	}
	public String getDeviceId() {
		return deviceId;
	}
	public long getEndTime() {
		return endTime;
	}
	public int getLaps() {
		return laps;
	}
	public long getStartTime() {
		return startTime;
	}
	public float getTotalCalories() {
		return totalCalories;
	}
	public int getTotalTime() {
		return totalTime;
	}
	public void setBroadcastId(String broadcastId) {
		this.broadcastId = broadcastId;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
	public void setLaps(int laps) {
		this.laps = laps;
	}
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	public void setTotalCalories(float totalCalories) {
		this.totalCalories = totalCalories;
	}
	public void setTotalTime(int totalTime) {
		this.totalTime = totalTime;
	}
	@Override
	public String toString() {
		// The dataType value comes from PedometerSportsStatus; every other value printed is one of
		// this class's own fields.
		return "SwimmingData [deviceId=" + deviceId + ", broadcastId="
				+ broadcastId + ", startTime=" + startTime + ", endTime="
				+ endTime + ", totalTime=" + totalTime + ", laps=" + laps
				+ ", totalCalories=" + totalCalories + ", dataType=" + dataType
				+ "]";
	}
	
	
	
	

}
