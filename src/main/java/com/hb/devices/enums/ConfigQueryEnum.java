package com.hb.devices.enums;

/**
 * All covers every category. Each later constant names a single group.
 */
public enum ConfigQueryEnum {

    ///所有
    All,
    ///闹钟
    Alarm,
    ///亮屏
    ScreenLight,
    ///日夜模式
    DayNight,
    ///免打扰
    NoDisturb,
    ///表盘
    DialPlate,
    ///自动检测
    AutoSportMonitor,
    ///设备电量
    DevicePower;

}
