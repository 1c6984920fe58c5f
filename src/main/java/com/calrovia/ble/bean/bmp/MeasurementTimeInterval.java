/*
 * Holds the device's measurement schedule. It has a nap window and a night window, each a start
 * hour and minute plus a 16-bit duration, the night and day sampling intervals, a screen state and
 * an auto-send flag. The byte-array constructor decodes the 12-byte little-endian record read from
 * the device. getData encodes the same fields in the same order for writing, so the two layouts
 * must change together. getCmd ties the encoded record to the time-interval push profile.
 */
package com.calrovia.ble.bean.bmp;

import com.calrovia.ble.bean.DeviceMessage;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.parser.ByteUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * 脉搏波测量时间的时间间隔结构
 *
 */
public class MeasurementTimeInterval extends DeviceMessage{
	public int napDuration;
	public int napStartHour;
	public int napStartMin;
	public int nightDuration;
	public int nightStartHour;
	public int nightStartMinute;
	public int nightIntervalMin;
	public int dayIntervalMin;
	public BMPDisplayState displayState;
	public boolean autoSendData;
	
	/**
	 * 解析设备返回的 12 字节小端数据
	 * @param rawData
	 */
	public MeasurementTimeInterval(byte[] rawData){
		// A null or short array leaves every field at its default, including a null displayState.
		if(rawData == null || rawData.length < 12) return;
		// Little-endian order means leading bytes 0x2C 0x01 decode napDuration as 300.
		ByteBuffer buffer = ByteBuffer.wrap(rawData).order(ByteOrder.LITTLE_ENDIAN);
		// getShort is signed, so raw bytes 0xFF 0xFF read back as -1 rather than 65535; the same
		// holds for nightDuration.
		this.napDuration = buffer.getShort();
		this.napStartHour = ByteUtils.toUnsignedInt(buffer.get());
		this.napStartMin = ByteUtils.toUnsignedInt(buffer.get());
		this.nightDuration = buffer.getShort();
		this.nightStartHour = ByteUtils.toUnsignedInt(buffer.get());
		this.nightStartMinute = ByteUtils.toUnsignedInt(buffer.get());
		this.nightIntervalMin = ByteUtils.toUnsignedInt(buffer.get());
		this.dayIntervalMin = ByteUtils.toUnsignedInt(buffer.get());
		// Unrecognized screen codes become TurnOff through getDisplayState.
		this.displayState = BMPDisplayState.getDisplayState(ByteUtils.toUnsignedInt(buffer.get()));
		// Only a byte of exactly 1 sets autoSendData; 2 or any other value reads as false.
		this.autoSendData = ByteUtils.toUnsignedInt(buffer.get()) == 1;
	}
	
	/**
	 * Used for building a schedule to write. Set displayState before calling getData, because
	 * getData dereferences it.
	 */
	public MeasurementTimeInterval(){
		
	}
	public int getDayIntervalMin() {
		return dayIntervalMin;
	}

	public BMPDisplayState getDisplayState() {
		return displayState;
	}

	public int getNapDuration() {
		return napDuration;
	}

	public int getNapStartHour() {
		return napStartHour;
	}

	public int getNapStartMin() {
		return napStartMin;
	}

	public int getNightDuration() {
		return nightDuration;
	}

	public int getNightIntervalMin() {
		return nightIntervalMin;
	}

	public int getNightStartHour() {
		return nightStartHour;
	}

	public int getNightStartMinute() {
		return nightStartMinute;
	}

	public void setDayIntervalMin(int dayIntervalMin) {
		this.dayIntervalMin = dayIntervalMin;
	}

	public void setDisplayState(BMPDisplayState displayState) {
		this.displayState = displayState;
	}

	public void setNapDuration(int napDuration) {
		this.napDuration = napDuration;
	}

	public void setNapStartHour(int napStartHour) {
		this.napStartHour = napStartHour;
	}

	public void setNapStartMin(int napStartMin) {
		this.napStartMin = napStartMin;
	}

	public void setNightDuration(int nightDuration) {
		this.nightDuration = nightDuration;
	}

	public void setNightIntervalMin(int nightIntervalMin) {
		this.nightIntervalMin = nightIntervalMin;
	}

	public void setNightStartHour(int nightStartHour) {
		this.nightStartHour = nightStartHour;
	}

	public void setNightStartMinute(int nightStartMinute) {
		this.nightStartMinute = nightStartMinute;
	}

	
	public boolean isAutoSendData() {
		return autoSendData;
	}

	public void setAutoSendData(boolean autoSendData) {
		this.autoSendData = autoSendData;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("MeasurementTimeInterval [napDuration=").append(napDuration).append(", napStartHour=")
				.append(napStartHour).append(", napStartMin=").append(napStartMin).append(", nightDuration=")
				.append(nightDuration).append(", nightStartHour=").append(nightStartHour).append(", nightStartMinute=")
				.append(nightStartMinute).append(", nightIntervalMin=").append(nightIntervalMin)
				.append(", dayIntervalMin=").append(dayIntervalMin).append(", displayState=").append(displayState)
				.append(", autoSendData=").append(autoSendData).append("]");
		return builder.toString();
	}

	@Override
	public int getCmd() {
		return PacketProfile.BMP_PUSH_MEASUREMENT_TIME_INTERVAL.getCommndValue();
	}

	/**
	 * 得到写入时的内容
	 */
	@Override
	public byte[] getData() {
		ByteBuffer buffer = ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN);
		// The casts keep only the low bits, so a napDuration of 70000 is written as 4464, and an
		// hour above 255 wraps the same way.
		buffer.putShort((short) this.napDuration);
		buffer.put((byte) this.napStartHour);
		buffer.put((byte) this.napStartMin);
		buffer.putShort((short) this.nightDuration);
		buffer.put((byte) this.nightStartHour);
		buffer.put((byte) this.nightStartMinute);
		buffer.put((byte) this.nightIntervalMin);
		buffer.put((byte) this.dayIntervalMin);
		buffer.put((byte) this.displayState.getStatus());
		buffer.put((byte) (this.autoSendData ? 1: 0));
		// After the puts, position() is 12, so the returned array holds exactly the encoded
		// record, in the order the constructor reads it.
		return Arrays.copyOf(buffer.array(), buffer.position());
	}
}
