/*
 * Builds a two-byte message made of the active-minutes push command code followed by a step value;
 * the constructor fixes cmd so getData can emit both bytes.
 */
package com.calrovia.ble.bean;

import com.calrovia.ble.bean.constant.PacketProfile;

public class ActiveMinutes extends DeviceMessage {

	public int step = 130;

	public ActiveMinutes(int step) {
		setStep(step);
		this.cmd = getCmd();
	}

	@Override
	public int getCmd() {
		return PacketProfile.PUSH_ACTIVE_MINUTES.getCommndValue();
	}

	@Override
	public byte[] getData() {
		// Each cast keeps only the low eight bits, so a step of 300 is sent as 44.
		return new byte[] { (byte) cmd, (byte) step };
	}

	public int getStep() {
		return step;
	}

	public void setStep(int step) {
		this.step = step;
	}

	@Override
	public String toString() {
		return "ActiveMinutes [step=" + step + "]";
	}

	
}
