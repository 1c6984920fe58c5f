/*
 * Carries a sport-mode notification from a device: the device id, request and status codes, the
 * sport type and the raw payload bytes. It is a plain holder with no checks. SportNotifyConfirm
 * wraps one of these to build its reply.
 */
package com.calrovia.ble.bean;

import com.calrovia.ble.bean.constant.PedometerSportsType;

import java.util.Arrays;

public class SportNotify{
	/**
	 * 设备ID
	 */
	public String deviceId;
	public int requestType;
	public int sportStatus;
	
	public PedometerSportsType sportsType;
	
	public byte[] data;

	public byte[] getData() {
		return data;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public int getRequestType() {
		return requestType;
	}

	public int getSportStatus() {
		return sportStatus;
	}

	public PedometerSportsType getSportsType() {
		return sportsType;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setRequestType(int requestType) {
		this.requestType = requestType;
	}

	public void setSportStatus(int sportStatus) {
		this.sportStatus = sportStatus;
	}

	public void setSportsType(PedometerSportsType sportsType) {
		this.sportsType = sportsType;
	}

	@Override
	public String toString() {
		// Arrays.toString prints the payload contents, or "null" when no data is set. The label at
		// the start reads SportsNotify.
		return "SportsNotify [deviceId=" + deviceId + ", requestType="
				+ requestType + ", sportStatus=" + sportStatus
				+ ", sportsType=" + sportsType + ", data="
				+ Arrays.toString(data) + "]";
	}
	
	
}
