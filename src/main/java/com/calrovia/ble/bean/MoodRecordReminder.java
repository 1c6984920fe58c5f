/*
 * Turns a reminder setting (on/off flag, start and end times as strings, vibration interval and
 * duration) into the byte frame that getData returns. The constructor fixes the command code from
 * PacketProfile. getData reads the fields at each call, so the setters must run before it.
 */
package com.calrovia.ble.bean;

import com.calrovia.ble.device.AlarmTimeUtil;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.parser.ByteUtils;

public class MoodRecordReminder extends DeviceMessage {

	public final static int type = 1;

	public final static int FIXED_LENGTH = 7;

	public boolean enable;

	public String startTime;

	public String endTime;

	public int vibrationTime;

	public int vibrationInterval;

	public MoodRecordReminder() {
		this.cmd = PacketProfile.PUSH_MOOD_RECORD.getCommndValue();
	}

	@Override
	public int getCmd() {
		return this.cmd;
	}

	@Override
	public byte[] getData() {
		// The frame is always 11 bytes: a 4-byte header of command, type, enable flag and payload
		// length, then 7 payload bytes.
		byte[] returnBytes = new byte[11];
		returnBytes[0] = (byte) this.cmd;
		returnBytes[1] = type;
		returnBytes[2] = (byte) (this.enable ? 1 : 0);
		// The 7 counts bytes 4 through 10: four time bytes, two interval bytes and one duration
		// byte.
		returnBytes[3] = FIXED_LENGTH;
		// AlarmTimeUtil parses the hour and minute from each time string, and each is narrowed to
		// one byte.
		returnBytes[4] = (byte) AlarmTimeUtil.parseHour(startTime);
		returnBytes[5] = (byte) AlarmTimeUtil.parseMinute(startTime);
		returnBytes[6] = (byte) AlarmTimeUtil.parseHour(endTime);
		returnBytes[7] = (byte) AlarmTimeUtil.parseMinute(endTime);
		// The interval is narrowed to a short first, so values above 32767 wrap; ByteUtils decides
		// the order of the two bytes.
		byte[] bytes = ByteUtils.shortToBytes((short) this.vibrationInterval);
		System.arraycopy(bytes, 0, returnBytes, 8, 2);
		returnBytes[10] = (byte) this.vibrationTime;
		return returnBytes;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getStartTime() {
		return startTime;
	}

	public int getVibrationTime() {
		return vibrationTime;
	}

	public int getVibrationInterval() {
		return vibrationInterval;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setVibrationInterval(int vibrationInterval) {
		this.vibrationInterval = vibrationInterval;
	}

	public void setVibrationTime(int vibrationTime) {
		this.vibrationTime = vibrationTime;
	}

	@Override
	public String toString() {
		return "MoodRecordReminder [enable=" + enable + ", startTime=" + startTime + ", endTime=" + endTime + ", vibrationTime=" + vibrationTime + ", vibrationInterval=" + vibrationInterval + "]";
	}

}
