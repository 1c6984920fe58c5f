package com.calrovia.plugin.ble.data.tracker;

/**
 * The battery characteristic read from the watch: flag (bit value 2 set when the level below is
 * the watch's own), level in percent and voltage in millivolts (2 bytes, big-endian). Built with
 * no data it is the empty answer given when no reading could be made.
 */
public class ATBatteryInfo extends ATDeviceData {
    public int flag;
    public int battery;
    public double voltage;

    public ATBatteryInfo(byte[] data) {
        super(data);
    }

    @Override
    public void parse(byte[] data) {
        if (data == null || data.length < 4) return;
        flag = toUnsignedInt(data[0]);
        battery = toUnsignedInt(data[1]);
        voltage = (((data[2] & 0xFF) << 8) | (data[3] & 0xFF)) / 1000.0;
    }

    public int getFlag() {
        return flag;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public double getVoltage() {
        return voltage;
    }

    @Override
    public String toString() {
        return "ATBatteryInfo{flag=" + flag + ", battery=" + battery + ", voltage=" + voltage + "}";
    }
}
