/*
 * Holds one step record: walking and running step counts, total steps, distance, calories,
 * exercise time, battery, user number, and start and end times. Setting the start time also
 * derives the hour-of-day bucket. Calling setTime afterwards overrides that bucket, and a later
 * setStartTime replaces whatever setTime stored.
 */
package com.calrovia.ble.bean;

import java.util.Calendar;

@Deprecated
public class StepInfo {

	public int getBattery() {
		return battery;
	}
	public double getCalories() {
		return calories;
	}
	public String getDeviceId() {
		return deviceId;
	}
	public double getDistance() {
		return distance;
	}
	public long getEndTime() {
		return endTime;
	}
	public long getExerciseTime() {
		return exerciseTime;
	}
	public int getRunStep() {
		return RunStep;
	}
	public long getStartTime() {
		return startTime;
	}
	public int getSteps() {
		return steps;
	}
	public int getTime() {
		return time;
	}
	public int getUserNo() {
		return userNo;
	}
	public int getWalkStep() {
		return WalkStep;
	}
	public void setBattery(int battery) {
		this.battery = battery;
	}
	public void setCalories(double calories) {
		this.calories = calories;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public void setDistance(double distance) {
		this.distance = distance;
	}
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
	/**
	 * Takes an int, while getExerciseTime returns it widened to long.
	 */
	public void setExerciseTime(int exerciseTime) {
		this.exerciseTime = exerciseTime;
	}
	public void setRunStep(int runStep) {
		RunStep = runStep;
	}
	public void setStartTime(long startTime) {
		this.startTime = startTime;
		// The hour is read in the JVM's default time zone. For example, a start of 0 ms gives 0
		// under UTC but 8 under a UTC+8 default.
		Calendar calender = Calendar.getInstance();
		calender.setTimeInMillis(startTime);
		this.time = calender.get(Calendar.HOUR_OF_DAY);
	}
	public void setSteps(int steps) {
		this.steps = steps;
	}
	public void setTime(int time) {
		this.time = time;
	}
	public void setUserNo(int userNo) {
		this.userNo = userNo;
	}
	public void setWalkStep(int walkStep) {
		WalkStep = walkStep;
	}
	public int battery;
	public double calories;
	public String deviceId;
	public double distance;
	public long endTime;
	/**
	 * 运动时间
	 * */
	public int exerciseTime;
	public int RunStep;
	
	public long startTime;
	public int steps;
	/**
	 * 时间段 每天的时段 1 取值：(0-23)
	 * */
	public int time;
	
	public int userNo;
	public int WalkStep;
}
