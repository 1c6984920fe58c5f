/*
 * Heart-rate monitoring modes with their device codes: 0x00 off, 0x01 all-day, and 0x02
 * intelligent mode.
 */
package com.calrovia.ble.bean.constant;

/**
 * 监控的模式配置分别为 关闭、打开、智能模式
 * 
 * @see AutoRecognitionType
 * 
 */
public enum HeartRateDetectionMode {

	/**
	 * 关闭心率监测
	 */
	CLOSE(0x00),
	/**
	 * 全天心率监测
	 */
	OPEN(0x01),
	/**
	 * 智能心率监测
	 */
	OPEN_INTELLIGENT(0x02);

	public int command;

	private HeartRateDetectionMode(int command) {
		this.command = command;
	}

	public int getCommand() {
		return command;
	}

}
