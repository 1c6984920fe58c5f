package com.calrovia.ble.bean.constant;

/**
 * Enum that defines the device broadcast type.
 *
 */
/**
 * 扫描设备分为两种广播方式：兼容模式、配对模式。 兼容模式是和用户配对过一次的体重秤，之后每次测量只需要站立到体重秤上就能直接广播上传数据，不需要用户在站在体重秤上，而对于配对模式，每次测量的步骤和之前说到的一致，必须用户自己站立在体重秤上广播数据上传数据。
 * 
 *
 */
public enum BroadcastType {

	/**
	 * 扫描所有种类的设备
	 */
	ALL,
	/**
	 * 扫描兼容模式的设备
	 */
	NORMAL,
	/**
	 * 扫描需要配对模式的设备
	 */
	PAIR,
	/**
	 * 未知模式，无法判断
	 */
	UNKNOWN;

}
