package com.calrovia.ble.bean.constant;

/**
 * FREE means idle; each other value names an operation in progress.
 */
public enum ManagerStatus {

	FREE, // device not working
	DEVICE_SEARCH, // 设备处于扫描时
	DEVICE_PAIR, // 设备处于配对时
	DEVICE_UNBIND, // 解绑设备时使用
	DATA_RECEIVE, // 数据接收中
	
	START_MEASURING_BY_COMMAND, //命令驱动测量中

	UPGRADE_FIRMWARE_VERSION, //固件升级中
	SEND_CALL_MESSAGE,		//发送通知信息中
	
	START_MEASURING_A3_3		//A3_3设备测量中
}
