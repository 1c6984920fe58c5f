/*
 * Gives each recognized exercise type its device code, from 0x01 for running through 0x05 for gym
 * training; getCommand returns that code.
 */
package com.calrovia.ble.bean.constant;

/**
 * 智能心率检测识别的运动状态，运动状态分为： 跑步、走路、动感单车、游泳、健身房。
 * 
 * @see HeartRateDetectionMode
 * 
 */
public enum AutoRecognitionType {
	/**
	 * Running
	 */
	RUNNING(0x01),
	/**
	 * walk
	 */
	WALKING(0x02),
	/**
	 * bicycle
	 */
	CYCLING(0x03),
	/**
	 * swim
	 */
	SWIMMING(0x04),
	/**
	 * gym
	 */
	BODY_BUILDING(0x05);

	public int command;

	private AutoRecognitionType(int command) {
		this.command = command;
	}

	public int getCommand() {
		return command;
	}

}
