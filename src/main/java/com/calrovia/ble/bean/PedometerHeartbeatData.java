/*
 * Collects HeartbeatData records from a device, along with ids, a flag, a utc value and two upload
 * counters. Records are added to the list built by the constructor through addHeartBeat, or
 * setHeartBeats replaces the whole list.
 */
package com.calrovia.ble.bean;

import java.util.ArrayList;
import java.util.List;

public class PedometerHeartbeatData {
	public String deviceId;
	public String broadcastId;
	public int flag;
	public List heartBeats;
	public long utc;
	public int remainCount;
	public int currentUploadingCount;
	
	public PedometerHeartbeatData() {
		super();
		heartBeats=new ArrayList<HeartbeatData>();
	}

	/**
	 * Appends to whatever list is current, so after setHeartBeats(null) this throws
	 * NullPointerException.
	 */
	public void addHeartBeat(HeartbeatData record){
		heartBeats.add(record);
	}
	public String getBroadcastId() {
		return broadcastId;
	}
	
	public int getCurrentUploadingCount() {
		return currentUploadingCount;
	}

	public String getDeviceId() {
		return deviceId;
	}

	 
	public List getHeartBeats() {
		return heartBeats;
	}
	public int getRemainCount() {
		return remainCount;
	}
	public long getUtc() {
		return utc;
	}
	public void setBroadcastId(String broadcastId) {
		this.broadcastId = broadcastId;
	}
	
	public void setCurrentUploadingCount(int currentUploadingCount) {
		this.currentUploadingCount = currentUploadingCount;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	/**
	 * flag has a setter but no getter; it is read through the public field or seen in toString.
	 */
	public void setFlag(int flag) {
		this.flag = flag;
	}
	 
	public void setHeartBeats(List heartBeats) {
		this.heartBeats = heartBeats;
	}  
	public void setRemainCount(int remainCount) {
		this.remainCount = remainCount;
	}
	public void setUtc(long utc) {
		this.utc = utc;
	}
	/**
	 * The output label is HeartBeatData, which is not this class's name.
	 */
	public String toString() {
		StringBuilder builder = new StringBuilder("HeartBeatData [deviceId=").append(this.deviceId);
		builder.append(", broadcastId=").append(this.broadcastId);
		builder.append(", flag=").append(this.flag);
		builder.append(", utc=").append(this.utc);
		builder.append(", remainCount=").append(this.remainCount);
		builder.append(", currentUploadingCount=").append(this.currentUploadingCount);
		builder.append(", heartBeats=").append(this.heartBeats);
		builder.append("]");
		return builder.toString();
	}
}
