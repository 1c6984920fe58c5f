package com.calrovia.plugin.ble.data;

/**
 * Scanning in cycles of scanTime then pausesTime milliseconds, and the device a finished pairing
 * added to the devices the manager looks for.
 */
public class LSScanIntervalConfig {
    public boolean enable;
    public long scanTime = 5000L;
    public long pausesTime = 3000L;
    public LSDeviceInfo pairDevice;

    public LSScanIntervalConfig() {
        this(true);
    }

    public LSScanIntervalConfig(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    public long getScanTime() {
        return scanTime;
    }

    public void setScanTime(long scanTime) {
        this.scanTime = scanTime;
    }

    public long getPausesTime() {
        return pausesTime;
    }

    public void setPausesTime(long pausesTime) {
        this.pausesTime = pausesTime;
    }

    public LSDeviceInfo getPairDevice() {
        return pairDevice;
    }

    public void setPairDevice(LSDeviceInfo pairDevice) {
        this.pairDevice = pairDevice;
    }
}
