/*
 * Builds the ten-byte message that pushes a starting-step threshold to the device.
 */
package com.calrovia.ble.bean;

import com.calrovia.ble.bean.constant.PacketProfile;

public class StartThreshold extends DeviceMessage {
	
	public int value;
	
	public StartThreshold(int value) {
		super();
		this.value = value;
		// The cmd field is filled from getCmd because getData reads the field, not the method.
		this.cmd = getCmd();
	}

	@Override
	public int getCmd() {
		return PacketProfile.PUSH_STARTING_STEP_THRESHOLD.getCommndValue();
	}

	@Override
	public byte[] getData() {
		byte[] data = new byte[10];
		data[0] = (byte) this.cmd;
		// Only the low 8 bits of value are sent. For example, 300 is 0x12C and goes out as 44.
		data[1] = (byte) value;
		byte[] reserved =  new byte[8];
		System.arraycopy(reserved, 0, data, 2, 8);
		return data;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "StartThreshold [value=" + value + "]";
	}
	
}
