/*
 * Receives the device's power-consumption log entries as one list in a single call. PowerType
 * names the feature behind a code from 1 to 12.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.MptPowerLogBean;

import java.util.List;

/**
 * 精测功耗数据
 */
public interface DeviceMptPowerLogCallBack {

    /**
     * Feature codes start at 1; no constant uses 0.
     */
    enum PowerType {
        /**
         * 来电提醒
         */
        CALLER_ALERT(1),
        /**
         * 短信提醒 息屏
         */
        SMS_ALERTS(2),
        /**
         * 抬腕亮屏
         */
        WRIST_WAKE(3),
        /**
         * 蓝牙通话（免提或无线耳机）
         */
        BLUETOOTH_CALL(4),
        /**
         * 闹钟提醒
         */
        ALARM_CLOCK(5),
        /**
         * 呼吸锻炼
         */
        BREATHING_EXERCISES(6),
        /**
         * 连续压力
         */
        STRESS_LEVELS(7),
        /**
         * 连续血氧
         */
        BLOOD_OXYGEN(8),
        /**
         * 连续心率
         */
        HEART_RATE(9),
        /**
         * 倒计时（计时器、秒表、睡眠提醒）
         */
        COUNTDOWN(10),
        /**
         * 手电筒
         */
        FLASHLIGHT(11),
        /**
         * 持续心率
         */
        CONTINUOUS_HEART_RATE(12),
        ;

        /**
         * Feature code as sent by the device.
         */
        private final int Type;

        PowerType(int type) {
            this.Type = type;
        }

        /**
         * Linear scan over the constants; an unmatched code, including 0 and anything above 12,
         * resolves to CALLER_ALERT, the same as code 1.
         */
        public static PowerType intToEnum(int state) {
            for (PowerType type : PowerType.values()) {
                if (type.getType() == state) {
                    return type;
                }
            }
            return CALLER_ALERT;
        }

        public final int getType() {
            return this.Type;
        }
    }

    /**
     * The whole batch arrives in one call as a list of entries.
     */
    void onMptPowerLogList(List<MptPowerLogBean> mptPowerLogBeans);
}
