/*
 * Collects DeviceLogObject entries for one device, identified by deviceId and broadcastId,
 * together with an int flag. The constructor creates the list, so addLog works on a new instance.
 * There is no setter for logs, and getLogs returns the live list, so callers can change its
 * contents directly.
 */
package com.calrovia.ble.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备日志
 */
@SuppressWarnings({"unchecked"})
public class DeviceLogData {
	public int flag;	
	public String deviceId;
	public String broadcastId;
	public List logs;
	// Depends on the list created in the constructor; because logs is public, assigning null to it
	// makes this call throw NullPointerException.
	public void addLog(DeviceLogObject log){
		logs.add(log);
	}
	public DeviceLogData(){
		logs=new ArrayList();
	}
	public String getBroadcastId() {
		return broadcastId;
	}
	public String getDeviceId() {
		return deviceId;
	}
	public int getFlag() {
		return flag;
	}
	public List getLogs() {
		return logs;
	}
	public void setBroadcastId(String broadcastId) {
		this.broadcastId = broadcastId;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("DeviceLogData [deviceId=");
		builder.append(deviceId);
		builder.append(", broadcastId=");
		builder.append(broadcastId);
		builder.append(", flag=");
		builder.append(flag);
		builder.append(", logs=");
		builder.append(logs);
		builder.append("]");
		return builder.toString();
	}
	
	
}
