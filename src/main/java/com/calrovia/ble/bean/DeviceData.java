/*
 * Mutable holder pairing a user number with a clear type, with plain accessors and a toString that
 * prints both; each int is 0 until it is set.
 */
package com.calrovia.ble.bean;

/**
 * 设备状态码
 */
public class DeviceData {
	/**用户编号*/
	public int userNumber;
	/**清除类型*/
	public int clearType;
	public int getClearType() {
		return clearType;
	}
	public int getUserNumber() {
		return userNumber;
	}
	public void setClearType(int clearType) {
		this.clearType = clearType;
	}
	public void setUserNumber(int userNumber) {
		this.userNumber = userNumber;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("DeviceData [userNumber=");
		builder.append(userNumber);
		builder.append(", clearType=");
		builder.append(clearType);
		builder.append("]");
		return builder.toString();
	}
	
	
}
