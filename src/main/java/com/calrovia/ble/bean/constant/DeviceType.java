package com.calrovia.ble.bean.constant;

/**
 * List the device type.
 * 
 */
public enum DeviceType {
	/**
	 * UNKNOWN DEVICE TYPE
	 */
	UNKNOWN,
	/**
	 * WEIGHT SCALE
	 */
	WEIGHT_SCALE,
	/**
	 * PEDOMETER
	 */
	PEDOMETER, // 计步器
	/**
	 * kitchen scale
	 */
	KITCHEN_SCALE,
	/**
	 * HEIGHT_RULER
	 */
	HEIGHT_RULER,
	/**
	 * SPHYGMOMANOMETER
	 */
	SPHYGMOMANOMETER,
	/**
	 * FAT SCALE
	 */
	FAT_SCALE,
	/**
	 * Blood Glucose meter
	 */
	BLOOD_GLUCOSE_METER;

}
