/*
 * Carries one Wi-Fi network's readings as public fields with plain accessors. It is Serializable,
 * so the SSID and the BSSID byte array go with each written instance.
 */
package com.calrovia.ble.bean;

import java.io.Serializable;

public class WifiInfo implements Serializable {
	public int rssi;
	public int authMode;
	public byte[] bssid;
	public int status;
	public String ssid;

	public int getAuthMode() {
		return this.authMode;
	}

	/**
	 * Returns the stored array itself, so a caller who edits it changes this object's BSSID too.
	 */
	public byte[] getBssid() {
		return this.bssid;
	}

	public int getRssi() {
		return this.rssi;
	}

	public String getSsid() {
		return this.ssid;
	}

	public int getStatus() {
		return this.status;
	}

	public void setAuthMode(int authMode) {
		this.authMode = authMode;
	}

	public void setBssid(byte[] bssid) {
		this.bssid = bssid;
	}

	public void setRssi(int rssi) {
		this.rssi = rssi;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
