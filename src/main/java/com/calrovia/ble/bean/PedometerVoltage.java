/*
 * Holds one battery voltage reading: a flag, the voltage value, a battery percentage and the time
 * of the reading. The constructor stamps that time itself, while the raw bytes arrive later
 * through setSourceData. toString prints sourceData, flag, value and readTime but leaves out
 * batteryPercentage.
 */
package com.calrovia.ble.bean;

import app.util.AppUtils;

/**
 * 电池电压信息
 * 
 *
 */
public class PedometerVoltage {
	
	
	
	/**
	 * 电池百分比电量
	 */
	public int    batteryPercentage;

	/**
	 * 读取标志
	 */
	public int    flag;
	/**
	 * 电压值
	 */
	public float  value;
	/**
	 * 读取时间
	 */
	public long   readTime;

	/**
	 * 原始数据，Bytes类型
	 */
	public byte[] sourceData;

	

	public PedometerVoltage(int flag, float value, int batteryPercentage) {
		super();
		this.flag = flag;
		this.value = value;
		// readTime comes from the system clock at construction rather than from the caller, and
		// setReadTime can overwrite it later.
		this.readTime = System.currentTimeMillis();
		this.batteryPercentage  = batteryPercentage ;
	}

	public int getBatteryPercentage() {
		return batteryPercentage;
	}

	public int getFlag() {
		return flag;
	}

	public long getReadTime() {
		return readTime;
	}

	public byte[] getSourceData() {
		return sourceData;
	}

	public float getValue() {
		return value;
	}

	public boolean isValid() {

		return false;
	}

	public void setBatteryPercentage(int batteryPercentage) {
		this.batteryPercentage = batteryPercentage;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setReadTime(long readTime) {
		this.readTime = readTime;
	}

	public void setSourceData(byte[] sourceData) {
		this.sourceData = sourceData;
	}

	public void setValue(float value) {
		this.value = value;
	}

	@Override
	public String toString() {
		StringBuilder builder = AppUtils.newBuilderString("Voltage [sourceData=");
		// sourceData is still null here unless setSourceData was called after construction.
		AppUtils.appendBytes(sourceData, builder, ", flag=");
		builder.append(flag);
		builder.append(", value=");
		builder.append(value);
		builder.append(", readTime=");
		return AppUtils.appendLongString( builder,readTime, "]");
	}

}
