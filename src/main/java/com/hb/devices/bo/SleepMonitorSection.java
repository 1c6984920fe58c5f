/*
 * Holds a sleep monitoring window and two alarm switches. By default both switches are on and the
 * window runs from 23:00 to 07:00, crossing midnight.
 */
package com.hb.devices.bo;

public class SleepMonitorSection {

	public boolean getUpAlarmStatus = true;
	public boolean sleepAlarmStatus = true;
	public int startHour = 23;
	public int startMin=0;
	public int endHour=7;
	public int endMin=0;

	/**
	 * Formats every field as name=value pairs for logging.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("SleepMonitorSection{");
		sb.append("getUpAlarmStatus=").append(getUpAlarmStatus);
		sb.append(", sleepAlarmStatus=").append(sleepAlarmStatus);
		sb.append(", startHour=").append(startHour);
		sb.append(", startMin=").append(startMin);
		sb.append(", endHour=").append(endHour);
		sb.append(", endMin=").append(endMin);
		sb.append('}');
		return sb.toString();
	}
}
