package com.calrovia.plugin.ble.data.tracker.config;

/**
 * Distance unit: 0 metric, 1 imperial.
 */
public class ATMeasureUnit extends ATConfigItem {
    public int unit;

    public ATMeasureUnit(int unit) {
        this.unit = unit;
        this.type = 4;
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
        return "ATMeasureUnit{unit=" + unit + "}";
    }
}
