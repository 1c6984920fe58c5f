/*
 * Holds three heart rate range values for one device at one moment. Time is kept as utc seconds
 * and as a Date, and the two setters keep these in step. Equality and hash code depend on utc
 * alone, so two records for the same second are equal whatever their device or ranges.
 */
package com.calrovia.ble.bean;

import java.util.Date;

public class PedometerHeartRateStatisticsData {
	public String deviceId;
	public String broadcastId;
	public long utc;
	public Date measureTime;
	public int heartRateRange1;
	public int heartRateRange2;
	public int heartRateRange3;
	public PedometerHeartRateStatisticsData() {
		super();
		measureTime = new Date();
	}

	/**
	 * Apart from the same reference, only an object whose runtime class is exactly
	 * PedometerHeartRateStatisticsData can be equal.
	 */
	public boolean equals(Object obj) {
		if(this == obj) {
			return true;
		} else if(obj == null) {
			return false;
		} else if(PedometerHeartRateStatisticsData.class != obj.getClass()) {
			return false;
		} else {
			PedometerHeartRateStatisticsData other = (PedometerHeartRateStatisticsData) obj;
			if(this.utc != other.utc) {
				return false;
			} else {
				return true;
			}
		}
	}

	public String getBroadcastId() {
		return broadcastId;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public int getHeartRateRange1() {
		return heartRateRange1;
	}

	public int getHeartRateRange2() {
		return heartRateRange2;
	}

	public int getHeartRateRange3() {
		return heartRateRange3;
	}

	public Date getMeasureTime() {
		return measureTime;
	}

	public long getUtc() {
		return utc;
	}

	/**
	 * For utc 1000 the result is 31*1+1000 = 1031. The XOR with utc>>>32 folds the high bits of
	 * utc in.
	 */
	public int hashCode() {
		int byte0 = 1;
		byte byte1 = 31;
		int i = byte1 * byte0 + (int) (this.utc ^ this.utc >>> 32);
		return i;
	}

	public void setBroadcastId(String broadcastId) {
		this.broadcastId = broadcastId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setHeartRateRange1(int heartRateRange1) {
		this.heartRateRange1 = heartRateRange1;
	}

	public void setHeartRateRange2(int heartRateRange2) {
		this.heartRateRange2 = heartRateRange2;
	}

	public void setHeartRateRange3(int heartRateRange3) {
		this.heartRateRange3 = heartRateRange3;
	}

	/**
	 * A null date is ignored. Otherwise utc becomes the date's milliseconds divided by 1000,
	 * dropping the remainder.
	 */
	public void setMeasureTime(Date measureTime) {
		if(measureTime==null) return;
		this.measureTime = measureTime;
		utc=measureTime.getTime()/1000;
	}

	/**
	 * Updates the held Date in place, which may be the same object passed in through
	 * setMeasureTime.
	 */
	public void setUtc(long utc) {
		this.utc = utc;
		this.measureTime.setTime(utc*1000);
	}

	public String toString() {
		StringBuilder builder = new StringBuilder("PedometerHeartRateStatisticsData [deviceId=").append(this.deviceId);
		builder.append(", broadcastId=").append(this.broadcastId);
		builder.append(", utc=").append(this.utc);
		builder.append(", measureTime=").append(this.measureTime);
		builder.append(", heartRateRange1=").append(this.heartRateRange1);
		builder.append(", heartRateRange2=").append(this.heartRateRange2);
		builder.append(", heartRateRange3=");
		return builder.append(this.heartRateRange3).append("]").toString();
	}
}
