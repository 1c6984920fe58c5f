package app.device.enums;

/**
 * All is declared first, so its ordinal is 0; new entries belong at the end.
 */
public enum FunctionSwitch {
    // 所有
    All,
    // 闹钟
    Alarm,
    // 点亮屏幕
    ScreenLight,
    // 日夜模式
    DayNight,
    // 勿扰模式
    NoDisturb,
    // 表盘类型
    DialPlate,
    // 自动运动检测
    AutoSportMonitor,
    //设备掉电
    DevicePower
}
