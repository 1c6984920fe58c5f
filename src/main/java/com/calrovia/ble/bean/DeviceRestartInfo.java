/*
 * Builds a fixed three-byte push message with no payload: the command byte, then type 0x04, then
 * length 0x00.
 */
package com.calrovia.ble.bean;

import com.calrovia.ble.bean.constant.PacketProfile;

/**
 * 设备重启信息
 */
public class DeviceRestartInfo extends DeviceMessage{

	public static final int type=0x04;
	public static final int length=0x00;
	public DeviceRestartInfo(){
		cmd=PacketProfile.PUSH_DEVICE_MESSAGE.getCommndValue();
		
	}
	
	@Override
	public byte[] getData() {
		// Each int is narrowed by a byte cast, so only the low eight bits of cmd are sent.
		byte[] pushMsg = new byte[3];
		pushMsg[0] = ((byte) this.cmd);
		pushMsg[1] = ((byte) type);
		pushMsg[2] = ((byte) length);
		return pushMsg;
	}

	@Override
	public int getCmd() {
	
		return cmd;
	}
}
