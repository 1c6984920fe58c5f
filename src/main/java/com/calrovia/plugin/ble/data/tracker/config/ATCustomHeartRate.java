/*
 * Holds one custom heart-rate value under config type 47 and converts it to and from a single
 * payload byte. A constructor either takes the value directly or reads it from the first byte of
 * device data. encodeCmdBytes adds a type byte and a length byte in front of that value.
 */
package com.calrovia.plugin.ble.data.tracker.config;

import com.calrovia.ble.parser.ByteUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class ATCustomHeartRate extends ATConfigItem {
	
	public int heartRate;

	public ATCustomHeartRate(int heartRate) {
		this.heartRate = heartRate;
		this.type = 47;
	}

	/**
	 * Null or empty input returns before type is assigned. Only the first byte is read, and any
	 * bytes after it are ignored.
	 */
	public ATCustomHeartRate(byte[] object) {
		if (object == null || object.length <= 0) {
			return;
		}
		
		this.type = 47;
		
		try {
			ByteBuffer buffer = ByteBuffer.wrap(object);
			buffer = buffer.order(ByteOrder.BIG_ENDIAN);
			
			heartRate = ByteUtils.byteToInt(buffer.get());
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public byte[] encodeCmdBytes() {
		// Produces three bytes: type, length 1, then the value. A cast keeps only the low 8 bits
		// of heartRate, so 120 encodes as 2F 01 78, and values above 255 wrap.
		ByteBuffer buffer = ByteBuffer.allocate(20);
		buffer = buffer.order(ByteOrder.BIG_ENDIAN);
		buffer.put((byte) this.type);
		buffer.put((byte) 1);
		buffer.put((byte) heartRate);
		byte[] data = buffer.array();
		return Arrays.copyOf(data, buffer.position());
	}

	@Override
	public int getCmd() {
		return 0;
	}

	@Override
	public int countOfItem() {
		return 1;
	}

	public int getHeartRate() {
		return heartRate;
	}

	public void setHeartRate(int heartRate) {
		this.heartRate = heartRate;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("ATHeartRateSaveSetting{");
		sb.append("targetHeartRate=").append(heartRate).append('}');
		return sb.toString();
	}
}
