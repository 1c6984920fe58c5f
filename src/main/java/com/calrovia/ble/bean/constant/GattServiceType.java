/*
 * Three GATT service categories: all services, the call service, and user-defined services.
 */
package com.calrovia.ble.bean.constant;

public enum GattServiceType {

	ALL,
	/**
	 * 用于支持设备和APP之间通信号
	 */
	CALL_SERVICE, USER_DEFINED;

}
