/*
 * Declares the listener for workout traffic from the watch, where device sport info, start
 * requests and status reports each arrive as a bean through their own method. Two nested enums map
 * integer codes to workout states and to response results. Each enum falls back to a fixed
 * constant when a code is unknown, so a lookup never returns null.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.DevSportInfoBean;
import com.zaldevel.ble.bean.SportRequestBean;
import com.zaldevel.ble.bean.SportStatusBean;

public interface SportCallBack {

    /**
     * 设备运动信息
     */
    void onDevSportInfo(DevSportInfoBean devSportInfoBean);

    /**
     * 手表请求开始运动状态
     */
    void onSportRequest(SportRequestBean sportRequestBean);

    /**
     * 手表主动告知手机运动状态
     */
    void onSportStatus(SportStatusBean sportStatusBean);


    /**
     * Workout state codes 0 to 4.
     */
    public enum SportState {
        GPS_START_REQUEST(0),//GPS模式开启请求
        START(1),  //开始
        PAUSE(2), // 暂停
        RESUME(3),//继续
        STOP(4);     // 结束

        private final int state;

        SportState(int state) {
            this.state = state;
        }

        public final int getState() {
            return state;
        }

        public static SportState intToEnum(int state) {
            SportState[] states = SportState.values();
            for (SportState s : states) {
                if (s.getState() == state) {
                    return s;
                }
            }
            // Unknown codes become GPS_START_REQUEST, the code-0 state, so intToEnum(7) reads as a
            // GPS start request.
            return GPS_START_REQUEST;
        }
    }

    /**
     * Contiguous response codes 0x00 to 0x0E, with one constant for each.
     */
    public enum ResponseCode {

        OK(0x00),   //  OK
        BUSY(0x01),   // 设备忙
        TYPE_NOT_MATCH(0x02),  // 请求与当前状态不匹配
        NO_PERMISSION(0x03),  //无权限操作
        NOT_SUPPORT(0x04),     //当前状态不支持此请求
        LACK_OF_ACCURACY(0x05),     //GPS精度低
        CHARGING(0x06),//  正在充电
        LOW_BATTERY(0x07), // 低电量
        SEEK_FAIL(0x08), // 传感器失败
        SPACE_WILL_BE_FULL(0x09),//存储空间即将满
        UNKNOWN(0x0A), // 未知错误
        SPACE_IS_FULL(0x0B), // 存储空间已经满
        DEVICE_IS_SPORTING(0x0C) , //  设备正在运动中
        SPORT_DURATION_NO_METTING(0x0D), // 运动时长不满足条件
        DEVICE_STORAGE_SPACE_FULL(0x0E); //设备存储空间已满

        private final int code;

        ResponseCode(int code) {
            this.code = code;
        }

        public final int getCode() {
            return code;
        }

        public static ResponseCode intToEnum(int modes) {
            ResponseCode[] modesArray = ResponseCode.values();
            for (ResponseCode mode : modesArray) {
                if (mode.getCode() == modes) {
                    return mode;
                }
            }
            // Codes outside 0x00 to 0x0E map to UNKNOWN, the same constant as 0x0A, so
            // intToEnum(0x20) and intToEnum(0x0A) both return UNKNOWN.
            return UNKNOWN;
        }
    }


}
