package com.calrovia.ble.bean;

import com.calrovia.ble.bean.constant.UnitType;

/**
 * The unit a scale reports it uses.
 */
public class WeightScaleUnit extends BaseDeviceProperty {
    public UnitType unit;

    public WeightScaleUnit(UnitType unit) {
        this.unit = unit;
    }

    public UnitType getUnit() {
        return unit;
    }

    public void setUnit(UnitType unit) {
        this.unit = unit;
    }

    @Override
    public String toString() {
        return "WeightScaleUnit{" + "unit=" + unit + "}";
    }
}
