package com.calrovia.ble.bean.constant;

/**
 * Foreground or background state of the mobile application; UNKOWN when not determined.
 */
public enum ApplicationStatus {
	/**
	 * Unkown status
	 */
	UNKOWN,
	/**
	 * the mobile application is running in the foreground
	 */
	FOREGROUND,
	/**
	 * the mobile application is running in the background
	 */
	BACKGROUND;

}
