/*
 * Decodes an error record from the pulse-wave device. The record holds a code byte, a
 * measurement-status byte, a 7-byte timestamp handed to ByteUtils.toTimeString, and a flag byte
 * whose low three bits become booleans. All decoding happens in the constructor; the setters only
 * overwrite the decoded fields afterwards.
 */
package com.calrovia.ble.bean.bmp;

import com.calrovia.ble.parser.ByteUtils;

/**
 * 脉搏波的错误码
 *
 */
public class BMPErrorData {

	/**
	 * 错误码
	 */
	public int code;
	/**
	 *  测量时的状态
	 */
	public int measurementStatus;
	/**
	 *  时间戳
	 */
	public String timestamp;
	/**
	 *  时间是否有效
	 */
	public boolean isTimeValid;
	/**
	 *  是否24小测量
	 */
	public boolean is24hMeasurement;
	/**
	 *  是否开启24小时测量
	 */
	public boolean is24hStartMeasurement;

	/**
	 * Reads fixed offsets 0 through 9, so rawData needs at least 10 bytes; a shorter array makes
	 * the indexing or arraycopy throw.
	 */
	public BMPErrorData(byte[] rawData) {
		this.code = ByteUtils.toUnsignedInt(rawData[0]);
		byte[] temp = new byte[1];
		// The one-byte copy reads the same value as rawData[1].
		System.arraycopy(rawData, 1, temp, 0, temp.length);
		this.measurementStatus = ByteUtils.toUnsignedInt(temp[0]);

		// 时间戳 7 byte
		temp = new byte[7];
		System.arraycopy(rawData, 2, temp, 0, temp.length);
		this.timestamp = ByteUtils.toTimeString(temp);

		// bit0 –Time is valid
		// bit1 –set if this is a 24h measurement
		// bit2 –set if 24h measurement mode is activated
		byte statusByte = rawData[9];
		this.isTimeValid = ((statusByte & 0x01) == 0x01);
		// Each flag is masked and shifted down to bit 0. A status byte of 0x05 therefore gives
		// time valid and 24h mode active, but not a 24h measurement.
		this.is24hMeasurement = (((statusByte & 0x02) >> 1) == 0x01);
		this.is24hStartMeasurement = (((statusByte & 0x04) >> 2) == 0x01);
	}

	public int getCode() {
		return code;
	}

	public int getMeasurementStatus() {
		return measurementStatus;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public boolean isIs24hMeasurement() {
		return is24hMeasurement;
	}

	public boolean isIs24hStartMeasurement() {
		return is24hStartMeasurement;
	}

	public boolean isTimeValid() {
		return isTimeValid;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setIs24hMeasurement(boolean is24hMeasurement) {
		this.is24hMeasurement = is24hMeasurement;
	}

	public void setIs24hStartMeasurement(boolean is24hStartMeasurement) {
		this.is24hStartMeasurement = is24hStartMeasurement;
	}

	public void setMeasurementStatus(int measurementStatus) {
		this.measurementStatus = measurementStatus;
	}

	public void setTimeValid(boolean isTimeValid) {
		this.isTimeValid = isTimeValid;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("BMPErrorData [code=").append(code).append(", measurementStatus=")
				.append(measurementStatus).append(", timestamp=").append(timestamp).append(", isTimeValid=")
				.append(isTimeValid).append(", is24hMeasurement=").append(is24hMeasurement)
				.append(", is24hStartMeasurement=").append(is24hStartMeasurement).append("]").toString();
	}

	

}
