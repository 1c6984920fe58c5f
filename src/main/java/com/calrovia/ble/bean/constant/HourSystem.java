/*
 * Clock format device codes: 0x00 for 24-hour time and 0x01 for 12-hour time.
 */
package com.calrovia.ble.bean.constant;

/**
 * 时间制式.
 * 
 *
 */
public enum HourSystem {
	/**
	 * 24小时制.
	 */
	HOUR_24(0x00),
	/**
	 * 12小时制.
	 */
	HOUR_12(0x01);

	public int command;

	private HourSystem(int command) {
		this.command = command;
	}

	/**
	 * 获取制式数值.
	 * 
	 * @return 制式数值.
	 */
	public int getCommand() {
		return command;
	}

}
