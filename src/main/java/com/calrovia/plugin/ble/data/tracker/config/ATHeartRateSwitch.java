package com.calrovia.plugin.ble.data.tracker.config;

import com.calrovia.ble.parser.ByteUtils;

/**
 * 心率开关
 */

public class ATHeartRateSwitch extends ATConfigItem {

	public int state;

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	/**
	 * Null or empty input leaves type unset and state 0. Only the first byte is read.
	 */
	public ATHeartRateSwitch(byte[] object) {
		if (object == null || object.length <= 0) {
			return;
		}
		this.type = 24;
		this.state = ByteUtils.byteToInt(object[0]);
	}

	@Override
	public byte[] encodeCmdBytes() {
		return new byte[0];
	}

	@Override
	public int getCmd() {
		return 0;
	}

	@Override
	public int countOfItem() {
		return 0;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("ATHeartRateSwitch{");
		sb.append("state=").append(state).append('}');
		return sb.toString();
	}
}
