/*
 * Blood-pressure units with their device codes, 0x00 for mmHg and 0x01 for kPa, read through
 * getUnitValue.
 */
package com.calrovia.ble.bean.constant;

/**
 * 血压计单位.
 * 
 * 
 */
public enum DeviceUnit {
    /**
     * 毫米汞柱.
     */
    MMHG(0x00),
    /**
     * 千帕.
     */
    KPA(0x01);

    public int value;

    private DeviceUnit(int value) {
        this.value = value;
    }

    /**
     * 获取单位数值.
     * 
     * @return 单位数值.
     */
    public int getUnitValue() {
        return value;
    }
}
