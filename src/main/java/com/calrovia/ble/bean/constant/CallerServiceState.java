package com.calrovia.ble.bean.constant;

/**
 * Caller service status enum
 * 
 *
 */
public enum CallerServiceState {

	/**
	 * CallerServiceState unavailable status
	 */
	UNAVAILABLE,
	/**
	 * CallerServiceState available status
	 */
	AVAILABLE;

}
