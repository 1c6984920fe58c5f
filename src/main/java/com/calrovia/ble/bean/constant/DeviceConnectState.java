package com.calrovia.ble.bean.constant;

/**
 * Enumerations defines device bluetooth connection status
 * 
 *
 */
public enum DeviceConnectState {
	/**
	 * Unknown status 
	 */
	UNKNOWN,
	/**
	 * Device is connecting
	 */
	CONNECTING,
	/**
	 * Device connect to gatt service
	 */
	CONNECTED_GATT,
	/**
	 * Device connection success
	 */
	CONNECTED_SUCCESS,
	/**
	 * Device connection failed
	 */
	CONNECTED_FAILED,
	/**
	 * Device has disconnected
	 */
	DISCONNECTED,
	/**
	 * Request disconnect status
	 */
	DISCONNECT_REQUEST;

}
