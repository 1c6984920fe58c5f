/*
 * Holds a daily active-time goal (the class doc gives hours) and converts it to and from bytes,
 * big-endian, under config type 45. One constructor takes the value directly; the other decodes it
 * from a device payload. encodeCmdBytes writes a type byte, a length byte and a four-byte value.
 */
package com.calrovia.plugin.ble.data.tracker.config;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * 一天活跃时长，单位小时
 */

public class ATActiveHours extends ATConfigItem {

	/**
	 * 活跃目标时间,单位：小时
	 */
	public int targetHour;

	public int getTargetHour() {
		return targetHour;
	}

	public void setTargetHour(int targetHour) {
		this.targetHour = targetHour;
	}

	public ATActiveHours(int targetHour) {
		this.targetHour = targetHour;
		this.type = 45;
	}

	/**
	 * Null or empty input returns early, so type is not set here and targetHour stays 0. Fewer
	 * than four bytes makes getInt throw; the exception is caught and printed, which leaves
	 * targetHour 0 but type already 45.
	 */
	public ATActiveHours(byte[] object) {
		if (object == null || object.length <= 0) {
			return;
		}

		this.type = 45;

		try {
			ByteBuffer buffer = ByteBuffer.wrap(object);
			buffer = buffer.order(ByteOrder.BIG_ENDIAN);
			this.targetHour = buffer.getInt();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public byte[] encodeCmdBytes() {
		// The 20-byte buffer is trimmed to the written length of 6. For example, targetHour 8
		// encodes as 2D 04 00 00 00 08.
		ByteBuffer buffer = ByteBuffer.allocate(20);
		buffer = buffer.order(ByteOrder.BIG_ENDIAN);
		buffer.put((byte) this.type);
		buffer.put((byte) 4);
		buffer.putInt(targetHour);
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
}
