package com.calrovia.ble.bean.constant;

/**
 * Device configuration status.
 * 
 *
 */
public enum DeviceConfigState {
	/**
	 * Unknown error.
	 */
	UNKNOWN,
	/**
	 * Success.
	 */
	CONFIG_SUCCESS,
	/**
	 * Failed.
	 */
	CONFIG_FAILURE;

}
