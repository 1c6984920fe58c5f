/*
 * Holds a heart rate alert setting: an on/off flag and lower and upper heart rate bounds, stored
 * as given with no range check and no check that min is below max.
 */
package com.calrovia.ble.bean;

public class PedometerHeartRateAlert {
	public boolean enable;
	public int minHeartRate;
	public int maxHeartRate;
	public boolean isEnable() {
		return enable;
	}
	public void setEnable(boolean enable) {
		this.enable = enable;
	}
	public int getMinHeartRate() {
		return minHeartRate;
	}
	public void setMinHeartRate(int minHeartRate) {
		this.minHeartRate = minHeartRate;
	}
	public int getMaxHeartRate() {
		return maxHeartRate;
	}
	public void setMaxHeartRate(int maxHeartRate) {
		this.maxHeartRate = maxHeartRate;
	}
	/**
	 * Prints enable, then the minimum, then the maximum on one bracketed line.
	 */
	public String toString() {
		StringBuilder builder = new StringBuilder("PedometerHeartRateAlert [enable=").append(this.enable);
		builder.append(", minHeartRate=").append(this.minHeartRate);
		builder.append(", maxHeartRate=");
		return builder.append(this.maxHeartRate).append("]").toString();
	}
}
