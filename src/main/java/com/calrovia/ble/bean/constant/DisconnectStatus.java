package com.calrovia.ble.bean.constant;

/**
 * 断开连接状态.
 * 
 *
 */
public enum DisconnectStatus {

	/**
	 * 未知错误状态.
	 */
	UNKNOWN,
	/**
	 * APP读写失败.
	 */
	ABNORMAL,
	/**
	 * APP取消连接.
	 */
	CANCEL,
	/**
	 * APP主动断开连接。
	 */
	REQUEST,
	/**
	 * 设备断开连接.
	 */
	CLOSE;

}
