package com.calrovia.ble.parser;

/**
 * 设备固件类型
 */
public enum FirmwareType {
    /**
     * Undefined type
     */
    Unknown(0),
    /**
     * Softdevice
     */
    SoftDevice(0x01),
    /**
     * Bootloader
     */
    Bootloader(0x02),
    /**
     * softdevice and bootloader
     */
    SoftDeviceAndBootloader(0x03),
    /**
     * Application
     */
    Application(0x04),
    /**
     * SOC
     */
    Soc(0x08),
    /**
     * WIFI
     */
    Wifi(0x09);

    /**
     * The codes are not contiguous: 0x05 to 0x07 are unused. Soc's ordinal is 5, but its value is
     * 8, so read value, not ordinal().
     */
    public int value;

    private FirmwareType(int value) {
        this.value = value;
    }

    /**
     * get the int value of the type
     */
    public int getValue() {
        return this.value;
    }
}
