package com.calrovia.ble.bean.constant;

/**
 * 恢复出厂数据.
 *
 */
public enum ClearDataType {

	/**
	 * 所有数据.
	 */
	ALL(0x01),
	/**
	 * 用户信息.
	 */
	USER_INFO(0x02),
	/**
	 * 设置信息.
	 */
	SETTING_INFO(0x04),
	/**
	 * 测量数据.
	 */
	MEASURE_DATA(0x08);

	public int value;

	/**
	 * Each value is a distinct single bit: 0x01, 0x02, 0x04, 0x08.
	 */
	private ClearDataType(int value) {
		this.value = value;
	}

	/**
	 * 获取数值.
	 * 
	 * @return 数值.
	 */
	public int getValue() {
		return value;
	}

}
