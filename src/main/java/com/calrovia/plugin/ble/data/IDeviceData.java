package com.calrovia.plugin.ble.data;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Base of the data a device sends: the raw bytes, the device they came from and the measurement
 * time, with the unsigned and time helpers the parsers share.
 */
public abstract class IDeviceData {
    public byte[] srcData;
    public String deviceMac;
    public String measureTime;

    public byte[] getSrcData() {
        return srcData;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
    }

    public static int toUnsignedInt(byte value) {
        return value & 0xFF;
    }

    public static int toUnsignedInt(short value) {
        return value & 0xFFFF;
    }

    public static long toUnsignedLong(int value) {
        return value & 0xFFFFFFFFL;
    }

    public static int byte2Uint16(byte[] bytes, ByteOrder order) {
        return ByteBuffer.wrap(bytes).order(order).getShort() & 0xFFFF;
    }

    /**
     * A UTC time in seconds as local "yyyy-MM-dd HH:mm:ss".
     */
    public static String formatUtcTime(long utc) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(utc * 1000L));
    }
}
