/*
 * Distance unit device codes: 0x00 for kilometres and 0x01 for miles.
 */
package com.calrovia.ble.bean.constant;

/**
 * 长度单位.
 * 
 *
 */
public enum LengthUnit {
	/**
	 * 公里.
	 */
	KILOMETER(0x00),
	/**
	 * 英里.
	 */
	MILE(0x01);

	public int command;

	private LengthUnit(int command) {
		this.command = command;
	}

	/**
	 * 获取单位数值.
	 * 
	 * @return 单位数值.
	 */
	public int getCommand() {
		return command;
	}

}
