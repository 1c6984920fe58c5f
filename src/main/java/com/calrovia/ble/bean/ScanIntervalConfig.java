/*
 * Configures alternating scan and pause periods, both defaulting to 10000, with a flag that turns
 * the scheme on.
 */
package com.calrovia.ble.bean;

public class ScanIntervalConfig extends ManagerConfig {
	public boolean enable;
	public long scanTime = 10000;
	public long pausesTime = 10000;
	
	
	/**
	 * Only the flag is taken here; both periods keep their 10000 defaults until setScanTime or
	 * setPausesTime is called.
	 */
	public ScanIntervalConfig(boolean enable) {
		super();
		this.enable = enable;
	}

	public long getPausesTime() {
		return pausesTime;
	}

	public long getScanTime() {
		return scanTime;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public void setPausesTime(long pausesTime) {
		this.pausesTime = pausesTime;
	}

	public void setScanTime(long scanTime) {
		this.scanTime = scanTime;
	}
	
	@Override
	public String toString() {
		return "ScanIntervalConfig [enable=" + enable + ", scanTime="
				+ scanTime + ", pausesTime=" + pausesTime + "]";
	}
	
	

}
