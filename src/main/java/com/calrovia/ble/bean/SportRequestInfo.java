/*
 * Builds the ten-byte request that starts or stops a sport mode on the device, tagged with the
 * PUSH_SPORT_REQUEST command.
 */
package com.calrovia.ble.bean;

import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.bean.constant.PedometerSportsType;
import com.calrovia.ble.parser.ByteUtils;

import java.nio.ByteOrder;

public class SportRequestInfo extends DeviceMessage {
	
	public static final int START = 0;
	public static final int STOP = 1;
	
	public PedometerSportsType sportMode;
	
	public int state = START; 
	
	public SportRequestInfo(PedometerSportsType sportMode) {
		this.sportMode = sportMode;
		super.cmd = PacketProfile.PUSH_SPORT_REQUEST.getCommndValue();
	}

	@Override
	public int getCmd() {
		return this.cmd;
	}

	@Override
	public byte[] getData() {
		// Layout: byte 0 is the command, cut to its low 8 bits; bytes 1-4 are a zero serial
		// number; byte 5 is the sport mode; byte 6 is the START or STOP state; bytes 7-9 are
		// reserved zeros.
		byte[] data = new byte[10];
		data[0] = (byte) this.cmd;
		byte[] packetSerialNum = ByteUtils.intToBytes(0,ByteOrder.BIG_ENDIAN);
		System.arraycopy(packetSerialNum, 0, data, 1, 4);
		// A null mode is sent as the UNKNOWN type's code instead of failing.
		if(sportMode != null)
			data[5] = (byte) sportMode.getSportMode();
		else {
			data[5] = (byte) PedometerSportsType.UNKNOWN.getSportMode();
		}
		data[6] = (byte) state;
		byte[] reserved = ByteUtils.intToBytes(0,ByteOrder.BIG_ENDIAN);
		System.arraycopy(reserved, 0, data, 7, 3);
		return data;
	}

	public PedometerSportsType getSportMode() {
		return sportMode;
	}

	public int getState() {
		return state;
	}

	public void setSportMode(PedometerSportsType sportMode) {
		this.sportMode = sportMode;
	}

	public void setState(int state) {
		this.state = state;
	}
	
	@Override
	public String toString() {
		// Shows only the mode; the START or STOP state is not printed.
		return "SportRequestInfo [sportMode=" + sportMode + "]";
	}
	
	

}
