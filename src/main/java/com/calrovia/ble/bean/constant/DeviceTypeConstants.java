/*
 * Two-digit string codes for device types, from "01" for a weight scale to "09" for a kitchen
 * scale, with "00" for unknown. Compare them with equals, not ==.
 */
package com.calrovia.ble.bean.constant;

/**
 * 设备类型常量.
 * 
 * 
 */
public class DeviceTypeConstants {
    public static final String WEIGHT_SCALE = "01";
    public static final String FAT_SCALE = "02";
    public static final String HEIGHT_RULER = "03";
    public static final String PEDOMETER = "04";
    public static final String WAIST_RULER = "05";
    public static final String GLUCOSE_METER = "06";
    public static final String THERMOMETER = "07";
    public static final String SPHYGMOMAN_METER = "08";
    public static final String KITCHEN_SCALE = "09";
    public static final String UNKNOW = "00";
}
