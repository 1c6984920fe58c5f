/*
 * Wraps the battery value reported by the device in a private int behind a getter and setter, read
 * from a device protobuf message or set directly.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.DeviceProtos;

import java.io.Serializable;

public class DeviceBatteryValueBean implements Serializable {

    /*** 回传的电池电量数值 */
    private int deviceBatteryValue;

    public DeviceBatteryValueBean() {

    }

    public DeviceBatteryValueBean(DeviceProtos.SEDeviceBatteryValue deviceBatteryValue) {

        // A message without the battery field gives 0, the same value the no-argument constructor
        // leaves.
        this.deviceBatteryValue = deviceBatteryValue.hasDeviceBatteryValue() ?
                deviceBatteryValue.getDeviceBatteryValue() : 0;
    }

    public int getDeviceBatteryValue() {
        return deviceBatteryValue;
    }

    public void setDeviceBatteryValue(int deviceBatteryValue) {
        this.deviceBatteryValue = deviceBatteryValue;
    }

    @Override
    public String toString() {
        return "DeviceBatteryValueBean{" +
                "deviceBatteryValue=" + deviceBatteryValue +
                '}';
    }
}
