/*
 * Links a user number and a nickname to a device id. The constructor sets only the number and the
 * name, so deviceId stays null until setDeviceId is called.
 */
package com.calrovia.ble.bean;

/**
 * 设备用户信息
 */
public class DeviceUserInfo {
	public int userNumber;//用户编号
	public String userName;//用户昵称
	public String deviceId;//设备id
	/**
	 * Takes no device id; callers that need one must call setDeviceId afterwards.
	 */
	public DeviceUserInfo(int userNumber,String userName){
		this.userName=userName;
		this.userNumber=userNumber;
	}

	public String getDeviceId() {
		return deviceId;
	}
	public String getUserName() {
		return userName;
	}
	public int getUserNumber() {
		return userNumber;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setUserNumber(int userNumber) {
		this.userNumber = userNumber;
	}
	
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("DeviceUserInfo [userNumber=");
		builder.append(userNumber);
		builder.append(", userName=");
		builder.append(userName);
		// Prints "null" when no device id has been set.
		builder.append(", deviceId=");
		builder.append(deviceId);
		builder.append("]");
		return builder.toString();
	}
	
	
}
