/*
 * Carries a pairing request: a device MAC, a pair command, an untyped payload and an optional
 * device info. Any field may stay null, because the no-argument constructor and the setters let
 * callers fill them in any order.
 */
package com.calrovia.plugin.ble.data;

/**
 * 设备绑定设置实体
 */
public class LSDevicePairSetting {

    public String deviceMac;

    /**
     * 设备绑定字设置
     */
    public LSPairCommand pairCmd;

    /**
     * Untyped extra data; callers must cast it to whatever type they expect.
     */
    public Object obj;
    public LSDeviceInfo device;

    public LSDevicePairSetting() {
    }

    public LSDevicePairSetting(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public LSDeviceInfo getDevice() {
        return device;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public Object getObj() {
        return obj;
    }

    public LSPairCommand getPairCmd() {
        return pairCmd;
    }

    /**
     * Unlike toString, this leaves out the device field, so log lines show only the MAC, the
     * command and the payload.
     */
    public String logString() {
        return "LSDevicePairSetting{" +
                "deviceMac='" + deviceMac + '\'' +
                ", pairCmd=" + pairCmd +
                ", obj=" + obj +
                '}';
    }

    public void setDevice(LSDeviceInfo device) {
        this.device = device;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public void setPairCmd(LSPairCommand pairCmd) {
        this.pairCmd = pairCmd;
    }

    /**
     * Includes the device, so its own toString is called when it is not null.
     */
    @Override
    public String toString() {
        return "LSDevicePairSetting{" +
                "deviceMac='" + deviceMac + '\'' +
                ", pairCmd=" + pairCmd +
                ", obj=" + obj +
                ", device=" + device +
                '}';
    }
}
