/*
 * Holds one batch of heart rate samples from a device, with its time kept twice: utc in seconds
 * and measureTime as a Date. setMeasureTime and setUtc keep the two in step. Samples are appended
 * through addHeartRates. Equality and hashing depend only on sendingPeriod and utc, so batches
 * with different samples can compare equal.
 */
package com.calrovia.ble.bean;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class PedometerHeartRateData {
	public static final int HEART_RATE_TYPE_NORMAL=0;
	public static final int HEART_RATE_TYPE_RUNNING=1;
	public String deviceId;
	public String broadcastId;
	/**
	 * Deprecated, yet equals and hashCode still use it.
	 */
	@Deprecated
	public int sendingPeriod;
	public long utc;
	public int remainCount;
	public int deltaUtc;
	public List heartRates;
	public Date measureTime;
	public int type=HEART_RATE_TYPE_NORMAL;
	/**
	 * Starts with an empty sample list and measureTime set to the moment of construction, while
	 * utc stays 0 until a setter runs.
	 */
	public PedometerHeartRateData() {
		super();
		heartRates = new ArrayList();
		measureTime = new Date();
	}

	public void addHeartRates(int heartRate){
		heartRates.add(heartRate);
	}
	
	public boolean equals(Object obj) {
		if(this == obj) {
			return true;
		} else if(obj == null) {
			return false;
		} else if(this.getClass() != obj.getClass()) {
			return false;
		} else {
			PedometerHeartRateData other = (PedometerHeartRateData) obj;
			if(this.sendingPeriod != other.sendingPeriod) {
				return false;
			} else if(this.utc != other.utc) {
				return false;
			} else {
				return true;
			}
		}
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
	
	
	public List getHeartRates() {
		return heartRates;
	}
	public int getLength(){
	  return heartRates.size();
	}
	public Date getMeasureTime() {
		return measureTime;
	}
	public int getRemainCount() {
		return remainCount;
	}
	public int getSendingPeriod() {
		return sendingPeriod;
	}
	public int getType() {
		return type;
	}
	public long getUtc() {
		return utc;
	}
	
	/**
	 * Mixes the two fields that equals compares: with sendingPeriod 0 and utc 1000, i is 31*1+0 =
	 * 31, then 31*31+1000 = 1961.
	 */
	public int hashCode() {
		int byte0 = 1;
		byte byte1 = 31;
		int i = byte1 * byte0 + this.sendingPeriod;
		i = byte1 * i + (int) (this.utc ^ this.utc >>> 32);
		return i;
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
	 * A null date is ignored. Otherwise the Date object is kept and utc becomes its milliseconds
	 * divided by 1000, so 1,500,999 ms gives 1500.
	 */
	public void setMeasureTime(Date measureTime) {
		if(measureTime==null) return;
		this.measureTime = measureTime;
		utc=measureTime.getTime()/1000;
	}
	public void setRemainCount(int remainCount) {
		this.remainCount = remainCount;
	}
	public void setSendingPeriod(int sendingPeriod) {
		this.sendingPeriod = sendingPeriod;
	}
	public void setType(int type) {
		this.type = type;
	}
	/**
	 * Changes the Date already held in place, so a Date passed earlier to setMeasureTime changes
	 * too. utc 1500 gives 1,500,000 ms and drops any sub-second part.
	 */
	public void setUtc(long utc) {
		this.utc = utc;
		this.measureTime.setTime(utc*1000);
	}
	/**
	 * Writes each sample followed by a semicolon, so [72, 75] gives 72;75;. A null or empty list
	 * gives the text null. The loop runs over a copy of the list.
	 */
	private String getHeartRateStatus() {
		if(heartRates!=null&&heartRates.size()!=0) {
		    StringBuffer sb=new StringBuffer();
		    List clone=new ArrayList(heartRates);  
		    Iterator iterator = clone.iterator();
		    while(iterator.hasNext()){
		    	Integer next=(Integer)iterator.next();
		    	sb.append(next+";");
		    }
			return sb.toString();
		}
		return "null";
	}
	public String toString() {
		StringBuilder builder = new StringBuilder("PedometerHeartRateData [deviceId=").append(this.deviceId);
		builder.append(", broadcastId=").append(this.broadcastId);
		builder.append(", sendingPeriod=").append(this.sendingPeriod);
		builder.append(", utc=").append(this.utc);
		builder.append(", remainCount=").append(this.remainCount);
		builder.append(", deltaUtc=").append(this.deltaUtc);
		builder.append(", heartRates=").append(this.getHeartRateStatus());
		builder.append(", measureTime=").append(this.measureTime);
		builder.append(", type=");
		return builder.append(this.type).append("]").toString();
	}
}
