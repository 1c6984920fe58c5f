/*
 * Builds the push-device-message packet for remote photographing: a command byte followed by a
 * type-length-value triple with type 0x02, length 1 and a one-byte setting value.
 */
package com.calrovia.ble.bean;

import com.calrovia.ble.bean.constant.PacketProfile;

import app.util.AppUtils;

/**
 * 拍照远程拍照
 * 
 */
public class PhotographingInfo extends DeviceMessage {

	public int type   = 0x02;
	public int length         = 1;
	public int value;

	/**
	 * 拍照远程拍照
	 * @param value
	 */
	public PhotographingInfo(int value) {
		this.cmd = PacketProfile.PUSH_DEVICE_MESSAGE.getCommndValue();
		this.value = value;
	}

	@Override
	public int getCmd() {
		return cmd;
	}

	@Override
	public byte[] getData() {
		byte[] data = new byte[4];
		data[0] = (byte) cmd;
		data[1] = (byte) type;
		data[2] = (byte) length;
		// value is cast to byte, so only its low 8 bits are sent; for example, 0x102 goes out as
		// 0x02.
		data[3] = (byte) value;
		return data;
	}

	public int getLength() {
		return length;
	}

	/**
	 * 拍照配置
	 * @return
	 */
	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	@Override
	public String toString() {
		StringBuilder builder = AppUtils.newBuilderString("PhotographingInfo [type=");
		builder.append(type);
		builder.append(", length=");
		builder.append(length);
		builder.append(", value=");
		return AppUtils.appendIntString(builder,value,"]");
	}

}
