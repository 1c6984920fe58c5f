/*
 * Describes one region of device flash as string start and end addresses, a FlashInfoType and a
 * data string. Its accessors are synchronized on the instance, so one field read or written
 * through them does not interleave with another accessor call. The fields are also public, though,
 * and reading or writing them directly bypasses that lock.
 */
package com.calrovia.ble.bean;

import com.calrovia.ble.bean.constant.FlashInfoType;

/**
 * Flash 信息
 */
public class DeviceFlashInfo {
	public String data;
    public String startAddress;
	public String endAddress;
	public FlashInfoType flashInfoType;
	
	/**
	 * Prints the same fields as toString but leaves out data, so its length does not grow with the
	 * data string; it is not synchronized.
	 */
	public String formatString(){
		StringBuilder builder2 = new StringBuilder("[startAddress=");
		builder2.append(startAddress);
		builder2.append(", endAddress=");
		builder2.append(endAddress);
		builder2.append(", flashInfoType=");
		builder2.append(flashInfoType);
		builder2.append("]");
		return builder2.toString();
	}
	
	
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("DeviceFlashInfo [startAddress=");
		builder.append(startAddress);
		builder.append(", endAddress=");
		builder.append(endAddress);
		builder.append(", flashInfoType=");
		builder.append(flashInfoType);
		builder.append(", data=");
		builder.append(data);
		builder.append("]");
		return builder.toString();
	}
	public synchronized String getData() {
		return data;
	}
	public synchronized String getEndAddress() {
		return endAddress;
	}
	public synchronized FlashInfoType getFlashInfoType() {
		return flashInfoType;
	}
	public synchronized String getStartAddress() {
		return startAddress;
	}
	public synchronized void setData(String data) {
		this.data = data;
	}
	public synchronized void setEndAddress(String endAddress) {
		this.endAddress = endAddress;
	}
	public synchronized void setFlashInfoType(FlashInfoType flashInfoType) {
		this.flashInfoType = flashInfoType;
	}
	public synchronized void setStartAddress(String startAddress) {
		this.startAddress = startAddress;
	}
}
