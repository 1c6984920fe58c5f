/*
 * Maps the pulse-wave device's numeric command codes to named commands, with a reverse lookup from
 * a raw code.
 */
package com.calrovia.ble.bean.bmp;

/**
 * 脉搏波设备的指令
 * 
 *
 */
public enum BMPCommand {
	Unknown(0), GetLatest24hMeasurement(1), GetLatestSingleMeasurement(2), DeleteAllMeasurements(0xFF),Delete24hMeasurements(0xEE),DeleteSingleMeasurements(0xDD),
		ReadMeasurementTimeInterval(3),;
	public int status;

	private BMPCommand(int status) {
		this.status = status;
	}

	/**
	 * Scans values() in order, so an unmatched code such as 0x42 returns Unknown instead of null.
	 */
	public static BMPCommand getCommand(int status) {
		BMPCommand destCmd = Unknown;
		for (BMPCommand cmd : BMPCommand.values()) {
			if (cmd.getStatus() == status) {
				destCmd = cmd;
				break;
			}
		}
		return destCmd;
	}

	public int getStatus() {
		return status;
	}

}
