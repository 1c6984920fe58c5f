package com.calrovia.plugin.ble.data.tracker.config;

/**
 * Temperature unit: 0 Celsius, 1 Fahrenheit.
 */
public class ATTemperatureUnit extends ATConfigItem {
    public int unit;

    public ATTemperatureUnit(int unit) {
        this.unit = unit;
        this.type = 1;
    }

    public int getUnit() {
        return unit;
    }

    @Override
    public byte[] encodeCmdBytes() {
        return item(type, (byte) unit);
    }

    @Override
    public int countOfItem() {
        return 1;
    }

    @Override
    public String toString() {
        return "ATTemperatureUnit{unit=" + unit + "}";
    }
}
