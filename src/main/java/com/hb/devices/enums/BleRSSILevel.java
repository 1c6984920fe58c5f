/*
 * Three coarse Bluetooth signal strength levels, from HIGH to LOW.
 */
package com.hb.devices.enums;

/**
 * description 蓝牙信号强度
 */
public enum BleRSSILevel {
    HIGH, MIDDLE, LOW;


}
