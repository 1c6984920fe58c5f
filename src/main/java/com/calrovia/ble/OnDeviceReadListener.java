package com.calrovia.ble;

/**
 * Result of a device read (the battery voltage of a scale).
 */
public abstract class OnDeviceReadListener {

    /**
     * @param data    the bytes read
     * @param status  0 when the read succeeded
     * @param voltage the voltage in volts
     * @param level   the battery level in percent
     */
    public void onDeviceVoltageValue(byte[] data, int status, float voltage, int level) {
    }
}
