/*
 * Outcomes with which a connection attempt can be finished.
 */
package com.calrovia.ble.connect.device;

public enum ConnectResult {
	DEFAULT,

	REGISTER_FAIL,

	SUCCESS,

	FAIL,

	TIMEOUT,

	FAILED_USER_CANCEL,

	FAILED_BLUETOOTH_CLOSE
}
