/*
 * Maps the device's screen-state codes 0 to 3 to named states. getDisplayState scans the values
 * and returns TurnOff for any other code, such as 7.
 */
package com.calrovia.ble.bean.bmp;

/**
 * 脉搏波设备屏幕状态
 * 
 *
 */
public enum BMPDisplayState {
	TurnOff(0), TurnOffInNightInterval(1),TurnOffInDayInterval(2),TurnOn(3),;
	public int status;

	private BMPDisplayState(int status) {
		this.status = status;
	}

	public static BMPDisplayState getDisplayState(int status) {
		BMPDisplayState destState = TurnOff;
		for (BMPDisplayState state : BMPDisplayState.values()) {
			if (state.getStatus() == status) {
				destState = state;
				break;
			}
		}
		return destState;
	}

	public int getStatus() {
		return status;
	}

}
