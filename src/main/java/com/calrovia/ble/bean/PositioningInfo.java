/*
 * Builds the three-byte push-device-message packet for positioning: the command byte, then type
 * 0x03 and length 0, with no value bytes after them.
 */
package com.calrovia.ble.bean;

import com.calrovia.ble.bean.constant.PacketProfile;

/**
 * 定位
 * 
 *
 */
public class PositioningInfo extends DeviceMessage {
	
	
	public static final int type        = 0x03;
	public static final int length        = 0;
		

	public PositioningInfo() {
		this.cmd = PacketProfile.PUSH_DEVICE_MESSAGE.getCommndValue();
	}

	@Override
	public int getCmd() {
		return this.cmd;
	}

	@Override
	public byte[] getData() {
		byte[] data = new byte[3];
		data[0] = (byte) cmd;
		data[1] = (byte) type;
		data[2] = (byte) length;
		return data;
	}

	

}
