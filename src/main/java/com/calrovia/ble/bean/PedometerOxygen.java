/*
 * Holds one batch of oxygen readings from a device, with its time kept as utc seconds and as a
 * Date. Readings are appended through addOxygenData to the list built by the constructor, or
 * setOxygens replaces the list. Equality and hash code use broadcastId, deltaUtc, deviceId and
 * utc, so the readings, sendingPeriod and remainCount never affect them.
 */
package com.calrovia.ble.bean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PedometerOxygen {
	public String deviceId;
	public String broadcastId;
	public int sendingPeriod;
	public long utc;
	public int remainCount;
	public int deltaUtc;
	public List oxygens;
	public Date measureTime;
	
	 

	public PedometerOxygen() {
		super();
		oxygens=new ArrayList<Integer>();
		measureTime=new Date();
	}
	public void addOxygenData(int oxygen){
		this.oxygens.add(oxygen);
	}
	
	 
	/**
	 * The string ids are compared so that two nulls match and a null never matches a non-null
	 * value. Only an object whose runtime class is exactly PedometerOxygen can be equal.
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (PedometerOxygen.class != obj.getClass())
			return false;
		PedometerOxygen other = (PedometerOxygen) obj;
		if (broadcastId == null) {
			if (other.broadcastId != null)
				return false;
		} else if (!broadcastId.equals(other.broadcastId))
			return false;
		if (deltaUtc != other.deltaUtc)
			return false;
		if (deviceId == null) {
			if (other.deviceId != null)
				return false;
		} else if (!deviceId.equals(other.deviceId))
			return false;
		if (utc != other.utc)
			return false;
		return true;
	}
	public String getBroadcastId() {
		return broadcastId;
	}
	public int getDeltaUtc() {
		return deltaUtc;
	}
	public String getDeviceId() {
		return deviceId;
	}
	/**
	 * Counts the current list, so it throws after setOxygens(null).
	 */
	public int getLength(){
		return this.oxygens.size();
	}
	public Date getMeasureTime() {
		return measureTime;
	}
	public List getOxygens() {
		return oxygens;
	}
	public int getRemainCount() {
		return remainCount;
	}
	public int getSendingPeriod() {
		return sendingPeriod;
	}
	
	public long getUtc() {
		return utc;
	}
	 
	/**
	 * Hashes the same four fields that equals checks, with a null id counting as 0, so equal
	 * objects share a hash.
	 */
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((broadcastId == null) ? 0 : broadcastId.hashCode());
		result = prime * result + deltaUtc;
		result = prime * result + ((deviceId == null) ? 0 : deviceId.hashCode());
		result = prime * result + (int) (utc ^ (utc >>> 32));
		return result;
	}
	public void setBroadcastId(String broadcastId) {
		this.broadcastId = broadcastId;
	}
	public void setDeltaUtc(int deltaUtc) {
		this.deltaUtc = deltaUtc;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	/**
	 * Keeps the given Date and sets utc to its milliseconds divided by 1000. There is no null
	 * check here, so a null argument throws NullPointerException at getTime.
	 */
	public void setMeasureTime(Date measureTime) {
		this.measureTime = measureTime;
		this.utc=measureTime.getTime()/1000;
	}
	public void setOxygens(List oxygens) {
		this.oxygens = oxygens;
	}
	public void setRemainCount(int remainCount) {
		this.remainCount = remainCount;
	}
	public void setSendingPeriod(int sendingPeriod) {
		this.sendingPeriod = sendingPeriod;
	}
	/**
	 * Writes into the held Date in place, so a Date given to setMeasureTime changes as well; utc
	 * 1500 gives 1,500,000 ms.
	 */
	public void setUtc(long utc) {
		this.utc = utc;
		this.measureTime.setTime(utc*1000);
	}
	public String toString() {
		StringBuilder builder = new StringBuilder("PedometerOxygen [deviceId=").append(this.deviceId);
		builder.append(", broadcastId=").append(this.broadcastId);
		builder.append(", sendingPeriod=").append(this.sendingPeriod);
		builder.append(", utc=").append(this.utc);
		builder.append(", remainCount=").append(this.remainCount);
		builder.append(", deltaUtc=").append(this.deltaUtc);
		builder.append(", oxygens=").append(this.oxygens);
		builder.append(", measureTime=").append(this.measureTime);
		builder.append("]");
		return builder.toString();
	}
}
