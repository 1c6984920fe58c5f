/*
 * Holds a daily exercise-minutes goal under config type 44 and converts it to and from bytes,
 * big-endian. It follows the same layout as the active-hours item: a type byte, a length byte of
 * 4, and a four-byte int.
 */
package com.calrovia.plugin.ble.data.tracker.config;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class ATExerciseMinutes extends ATConfigItem {

	/**
	 * 每天的目标运动时长，单位分钟
	 */
	public int targetMin = 30;

	public int getTargetMin() {
		return targetMin;
	}

	public void setTargetMin(int targetMin) {
		this.targetMin = targetMin;
	}

	public ATExerciseMinutes(int targetMin) {
		this.targetMin = targetMin;
		this.type = 44;
	}

	/**
	 * With null or empty input, type stays unset and targetMin stays 30. With fewer than four
	 * bytes, getInt throws before the assignment, so targetMin also stays 30.
	 */
	public ATExerciseMinutes(byte[] object) {
		if (object == null || object.length <= 0) {
			return;
		}
		
		this.type = 44;
		
		try {
			ByteBuffer buffer = ByteBuffer.wrap(object);
			buffer = buffer.order(ByteOrder.BIG_ENDIAN);
			this.targetMin = buffer.getInt();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public byte[] encodeCmdBytes() {
		// The output is trimmed to six bytes. The default of 30 encodes as 2C 04 00 00 00 1E.
		ByteBuffer buffer = ByteBuffer.allocate(20);
		buffer = buffer.order(ByteOrder.BIG_ENDIAN);
		buffer.put((byte) this.type);
		buffer.put((byte) 4);
		buffer.putInt(targetMin);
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

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("ATExerciseMinutes{");
		sb.append("targetMin=").append(targetMin).append('}');
		return sb.toString();
	}
}
