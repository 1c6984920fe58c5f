/*
 * Holds device information: identity and version strings, the current time zone, whether heart
 * rate detection is on, start and end time strings for disabling detection, and a measurement data
 * size. Values are stored as given, with no parsing or checks. Only the four disable-detection
 * time accessors are synchronized on this instance; the other accessors take no lock.
 */
package com.calrovia.ble.bean;

public class PedometerInfo {
	/** mac地址 */
	public String macAddress;
	/** 设备型号 */
	public String modelNumber;
	public String softwareVersion;
	public String hardwareVersion;
	/**
	 * Kept as free text; nothing here checks its format.
	 */
	public String currentTimeZone;
	public boolean enableHeartRateDetection;
	public String disableDetectionStartTime;
	public String disableDetectionEndTime;
	/**
	 * An Integer rather than an int, so it is null until set and getMeasurementDataSize can return
	 * null.
	 */
	public Integer measurementDataSize;

	public String getCurrentTimeZone() {
		return currentTimeZone;
	}

	/**
	 * Locks this instance, as the other three disable-detection accessors do. A start time and an
	 * end time set by two separate calls are still not updated together.
	 */
	public synchronized String getDisableDetectionEndTime() {
		return disableDetectionEndTime;
	}

	public synchronized String getDisableDetectionStartTime() {
		return disableDetectionStartTime;
	}

	public String getHardwareVersion() {
		return hardwareVersion;
	}

	/** 获取手环mac地址 */
	public String getMacAddress() {
		return macAddress;
	}

	public Integer getMeasurementDataSize() {
		return measurementDataSize;
	}

	/** 获取设备型号 */
	public String getModelNumber() {
		return modelNumber;
	}

	public String getSoftwareVersion() {
		return softwareVersion;
	}

	public boolean isEnableHeartRateDetection() {
		return enableHeartRateDetection;
	}

	 
	public void setCurrentTimeZone(String currentTimeZone) {
		this.currentTimeZone = currentTimeZone;
	}

	public synchronized void setDisableDetectionEndTime(String disableDetectionEndTime) {
		this.disableDetectionEndTime = disableDetectionEndTime;
	}

	public synchronized void setDisableDetectionStartTime(String disableDetectionStartTime) {
		this.disableDetectionStartTime = disableDetectionStartTime;
	}

	public void setEnableHeartRateDetection(boolean enableHeartRateDetection) {
		this.enableHeartRateDetection = enableHeartRateDetection;
	}

	public void setHardwareVersion(String hardwareVersion) {
		this.hardwareVersion = hardwareVersion;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public void setMeasurementDataSize(Integer measurementDataSize) {
		this.measurementDataSize = measurementDataSize;
	}

	public void setModelNumber(String modelNumber) {
		this.modelNumber = modelNumber;
	}

	public void setSoftwareVersion(String softwareVersion) {
		this.softwareVersion = softwareVersion;
	}

	/**
	 * Prints every field in declaration order; null fields print as null.
	 */
	public String toString() {
		StringBuilder builder = new StringBuilder("PedometerInfo [macAddress=").append(macAddress);
		builder.append(", modelNumber=").append(modelNumber);
		builder.append(", softwareVersion=").append(softwareVersion);
		builder.append(", hardwareVersion=").append(hardwareVersion);
		builder.append(", currentTimeZone=").append(currentTimeZone);
		builder.append(", enableHeartRateDetection=").append(enableHeartRateDetection);
		builder.append(", disableDetectionStartTime=").append(disableDetectionStartTime);
		builder.append(", disableDetectionEndTime=").append(disableDetectionEndTime);
		builder.append(", measurementDataSize=").append(measurementDataSize);
		builder.append("]");
		return builder.toString();
	}
}
