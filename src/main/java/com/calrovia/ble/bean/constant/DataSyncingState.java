package com.calrovia.ble.bean.constant;

/**
 * 设备同步状态.
 * 
 *
 */
public enum DataSyncingState {

	/**
	 * 同步开始。
	 */
	START,
	/**
	 * 同步中。
	 */
	SYNCING,
	/**
	 * 同步结束
	 */
	END;

}
