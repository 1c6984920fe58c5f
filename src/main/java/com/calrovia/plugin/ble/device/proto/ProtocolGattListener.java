/*
 * Base callback target for GATT notifications, completed writes and MTU changes; every hook here
 * does nothing, so subclasses override only the events they handle.
 */
package com.calrovia.plugin.ble.device.proto;

import android.bluetooth.BluetoothGatt;

import com.calrovia.plugin.ble.link.gatt.GattWriteResult;

import java.util.UUID;

public abstract class ProtocolGattListener {
	
	public void postCharacteristicChange(UUID serviceUUID, UUID characteristicUUID, byte[] value){
		
	}
	
	public void postCharacteristicWrite(UUID serviceUUID, UUID characteristicUUID, byte[] value,GattWriteResult gattWrite){
		
	}
	
	public void postMtuChanged(BluetoothGatt gatt,int mtu,int status) {
	}

}
