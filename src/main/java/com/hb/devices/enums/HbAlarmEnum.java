package com.hb.devices.enums;

/**
 * @desction: 闹钟type
 */
public enum HbAlarmEnum {
    /**
     * 自定义闹钟
     */
    TYPE_CUSTOMIZE,
    /**
     * 起床闹钟
     */
    TYPE_GETUP,
    /**
     * 睡眠闹钟
     */
    TYPE_SLEEP,
    /**
     * 提醒
     */
    TYPE_REMINDER;
}
