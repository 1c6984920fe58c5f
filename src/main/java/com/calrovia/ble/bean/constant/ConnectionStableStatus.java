package com.calrovia.ble.bean.constant;

/**
 * 通信稳定状态
 *
 */
public enum ConnectionStableStatus {

	/**
	 * 未知状态
	 */
	UNKNOWN(0),
	/**
	 * 通讯稳定
	 */
	CONNECTION_STABLE(208),
	/**
	 * 通讯不稳定 类型1
	 */
	CONNECTION_UNSTABLE_1(209),
	/**
	 * 通讯不稳定 类型2
	 */
	CONNECTION_UNSTABLE_2(210);
	
	public int statusValue;

	private ConnectionStableStatus(int command) {
		this.statusValue = command;
	}

	/**
	 * 获取通信稳定状态描述.
	 * 
	 * @return 通信稳定状态描述.
	 */
	public String getStatusStringValue() {
		// Gives the hex form with D replaced by S: 208 is D0 and becomes S0, 209 becomes S1, and 0
		// gives SS.
		return statusValue == 0 ? "SS" : Integer.toHexString(statusValue).toUpperCase().replace("D", "S");
	}
	/**
	 * 获取数值.
	 * 
	 * @return 数值.
	 */
	public int getStatusValue() {
		return statusValue;
	}

}
