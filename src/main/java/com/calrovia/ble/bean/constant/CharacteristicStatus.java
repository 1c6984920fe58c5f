package com.calrovia.ble.bean.constant;

/**
 * GATT ON 完成后操作, 可能是修改写数据属性,也可能是读数据.
 * 
 *
 */
public enum CharacteristicStatus {
	/**
	 * 未知状态.
	 */
	UNKNOWN,
	/**
	 * 修改可写属性.
	 */
	ENABLE_CHARACTERISTIC,
	/**
	 * 可写属性设置成功.
	 */
	ENABLE_DONE,
	/**
	 * 修改无读写属性.
	 */
	DISABLE_CHARACTERISTIC,
	/**
	 * 可读可写属性设置成功.
	 */
	DISABLE_DONE,
	/**
	 * 读取数据.
	 */
	READ_CHARACTERISTIC,
	/**
	 * 读取操作完成.
	 */
	READ_DONE,
	/**
	 * 写入操作.
	 */
	WRITE_CHARACTERISTIC,
	/**
	 * 读取信号强度.
	 */
	READ_RSSI
}
