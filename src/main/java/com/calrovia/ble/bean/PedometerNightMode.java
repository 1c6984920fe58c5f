/*
 * Splits a start time string and an end time string into hours and minutes with AlarmTimeUtil, and
 * marks the pair as an error when any part is out of range.
 */
package com.calrovia.ble.bean;

import com.calrovia.ble.device.AlarmTimeUtil;

public class PedometerNightMode {
	public boolean error=false;
	public int startHour;
	public int startMinute;
	public int endHour;
	public int endMinute;
	
	public PedometerNightMode(String startDetectionTime, String endTime) {
		startHour = AlarmTimeUtil.parseHour(startDetectionTime);
		startMinute = AlarmTimeUtil.parseMinute(startDetectionTime);
		
		endHour = AlarmTimeUtil.parseHour(endTime);
		endMinute =AlarmTimeUtil.parseMinute(endTime);
		// The parsed values are kept even when error is set. An hour below 0 or above 24, or a
		// minute below 0 or above 60, sets error.
		if(isHourError(startHour) || isHourError(endHour) || isMinute(startMinute) || isMinute(endMinute)) {
			this.error=true;
		}
	}
	
	private boolean isHourError(int time) {
		return time<0 || time>24;
	}
	
	private boolean isMinute(int time) {
		return time<0 || time>60;
	}
	
	public int getEndHour() {
		return endHour;
	}
	
	public int getEndMinute() {
		return endMinute;
	}
	
	public int getStartHour() {
		return startHour;
	}
	
	public int getStartMinute() {
		return startMinute;
	}
	
	public boolean isError() {
		return error;
	}
	
}
