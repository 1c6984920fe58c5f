/*
 * Exchanges sport-session commands with the device's secondary screen. The device requests sports
 * through onSecondaryScreenSportRequestBean, answers commands through
 * onSecondaryScreenSportResponseBean, streams live wear data through onSecondaryScreenWearData and
 * reports status through onSportStatus. Four enums decode integer codes for the response outcome,
 * the stop reason, the session step and the live intensity level.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.SecondaryScreenWearDataBean;
import com.zaldevel.ble.bean.SportRequestBean;
import com.zaldevel.ble.bean.SportResponseBean;
import com.zaldevel.ble.bean.SportStatusBean;

/**
 * 副屏运动命令回调
 */
public interface SecondaryScreenSportCallBack {
    /**
     * Code 0 is OK; 1 to 9 and 11 to 14 name other outcomes, and UNKNOWN sits at 10 between them.
     */
    enum ResponseCode {
        OK(0),
        BUSY(1),
        TYPE_NOT_MATCH(2),
        NO_PERMISSION(3),
        NOT_SUPPORT(4),
        LACK_OF_ACCURACY(5),
        CHARGING(6),
        LOW_BATTERY(7),
        SEEK_FAIL(8),
        SPACE_WILL_BE_FULL(9),
        // 状态未知
        UNKNOWN(10),
        // 空间满了
        SPACE_IS_FULL(11),
        // 设备正在运动中
        DEVICE_IS_SPORTING(12),
        // 运动时长未达到要求
        SPORT_DURATION_NO_METTING(13),
        // 设备存储空间剩余量不足
        DEVICE_STORAGE_SPACE_FULL(14),
        ;
        private final int code;

        ResponseCode(int code) {
            this.code = code;
        }

        /**
         * A code outside 0 to 14, for example 15, resolves to UNKNOWN, the same as an explicit 10.
         */
        public static ResponseCode intToEnum(int code) {
            for (ResponseCode responseCode : ResponseCode.values()) {
                if (code == responseCode.getCode()) {
                    return responseCode;
                }
            }
            return UNKNOWN;
        }

        public final int getCode() {
            return code;
        }
    }

    // 运动停止原因
    enum StopErrorCode {
        // 正常结束
        NORMAL_END(0),
        // 运动时长未达到要求
        SPORT_DURATION_NO_METTING(1),
        // 设备存储空间剩余量不足
        DEVICE_STORAGE_SPACE_FULL(2),
        // 状态未知
        UNKNOWN(10),
        ;
        /**
         * The names SPORT_DURATION_NO_METTING and DEVICE_STORAGE_SPACE_FULL also appear in
         * ResponseCode, at 13 and 14, but here they are 1 and 2, so decode a code with the enum
         * that matches where it came from.
         */
        private final int code;

        StopErrorCode(int code) {
            this.code = code;
        }

        /**
         * Unlike ResponseCode, an unmatched code falls back to NORMAL_END: 5 decodes as
         * NORMAL_END, while an explicit 10 decodes as UNKNOWN.
         */
        public static StopErrorCode intToEnum(int code) {
            for (StopErrorCode stopErrorCode : StopErrorCode.values()) {
                if (code == stopErrorCode.getCode()) {
                    return stopErrorCode;
                }
            }
            return NORMAL_END;
        }

        public final int getCode() {
            return code;
        }
    }


    /**
     * Step codes 1 to 4 line up with the SPORT_START to SPORT_STOP values 0x01 to 0x04 listed on
     * onSecondaryScreenSportResponseBean.
     */
    enum SportState {
        START(1),
        PAUSE(2),
        RESUME(3),
        STOP(4),
        ;
        private final int state;

        SportState(int state) {
            this.state = state;
        }

        /**
         * Code 0 and any other unknown code decode as START, the same as 1.
         */
        public static SportState intToEnum(int state) {
            for (SportState sportState : SportState.values()) {
                if (state == sportState.getState()) {
                    return sportState;
                }
            }
            return START;
        }

        public final int getState() {
            return state;
        }
    }

    // 副屏实时运动等级
    enum SportLevel {
        /**
         * Live intensity codes 0 to 3, rising from INACTIVE to HIGH.
         */
        INACTIVE(0),
        LOW(1),
        MEDIUM(2),
        HIGH(3),
        ;
        private final int level;

        SportLevel(int level) {
            this.level = level;
        }

        /**
         * An unknown level such as 4 decodes as INACTIVE, the same as 0.
         */
        public static SportLevel intToEnum(int level) {
            for (SportLevel sportLevel : SportLevel.values()) {
                if (level == sportLevel.getLevel()) {
                    return sportLevel;
                }
            }
            return INACTIVE;
        }

        public final int getLevel() {
            return level;
        }
    }

    /**
     * 外设请求运动
     *
     * @param sportRequestBean 运动请求
     */
    void onSecondaryScreenSportRequestBean(SportRequestBean sportRequestBean);


    /**
     * 外设返回运动请求命令
     *
     * @param sportResponseBean SPORT_START = 0x01; // 请求开始运动
     *                          SPORT_PAUSE = 0x02; // 请求暂停运动
     *                          SPORT_RESUME = 0x03; // 请求继续运动
     *                          SPORT_STOP = 0x04; // 请求结束运动
     */
    void onSecondaryScreenSportResponseBean(SportResponseBean sportResponseBean);

    /**
     * 外设副屏返回实时运动数据
     *
     * @param secondaryScreenWearDataBean 实时运动数据
     */
    void onSecondaryScreenWearData(SecondaryScreenWearDataBean secondaryScreenWearDataBean);

    /**
     * 手表副屏状态通知
     *
     * @param sportStatusBean 运动状态
     */
    void onSportStatus(SportStatusBean sportStatusBean);
}
