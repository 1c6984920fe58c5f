/*
 * Pairs an LsDeviceInfo with an Android BluetoothDevice. The getters and setters synchronize on
 * the instance, so a value set through one thread's setter is visible to another thread's getter.
 */
package com.calrovia.ble.bean;

import android.bluetooth.BluetoothDevice;

public class MultiProtocolDevice {
	
	public LsDeviceInfo lsDevcie ;
	
	public BluetoothDevice bleDevice ;

	public synchronized BluetoothDevice getBleDevice() {
		return bleDevice;
	}

	
	public synchronized LsDeviceInfo getLsDevcie() {
		return lsDevcie;
	}


	public synchronized void setBleDevice(BluetoothDevice bleDevice) {
		this.bleDevice = bleDevice;
	}

	
	public synchronized void setLsDevcie(LsDeviceInfo lsDevcie) {
		this.lsDevcie = lsDevcie;
	}
	
	
	

}
