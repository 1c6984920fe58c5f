/*
 * Collects one batch of device data through plain setters and getters: two identifiers, a
 * remaining amount, a count, a length and a list of records. Nothing ties count or length to the
 * list size, so callers set each field on its own.
 */
package com.calrovia.ble.bean;

import java.util.List;

public class MoodbeamData {

	public String deviceId;
	public String broadcastId;
	public int remainingAmount;
	public int count;
	public int length;
	/**
	 * The list is raw, so its element type is unchecked, and toString prints it through the list's
	 * own toString.
	 */
	public List records;

	public String getBroadcastId() {
		return broadcastId;
	}

	public int getCount() {
		return count;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public int getLength() {
		return length;
	}

	public List getRecords() {
		return records;
	}

	public int getRemainingAmount() {
		return remainingAmount;
	}

	public void setBroadcastId(String broadcastId) {
		this.broadcastId = broadcastId;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public void setRecords(List records) {
		this.records = records;
	}

	public void setRemainingAmount(int remainingAmount) {
		this.remainingAmount = remainingAmount;
	}

	@Override
	public String toString() {
		return "MoodbeamData [deviceId=" + deviceId + ", broadcastId=" + broadcastId + ", remainingAmount=" + remainingAmount + ", count=" + count + ", length=" + length + ", records=" + records + "]";
	}
}
