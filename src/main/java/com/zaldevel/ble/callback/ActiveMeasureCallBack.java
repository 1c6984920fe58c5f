/*
 * Defines the listener a caller implements to follow an active measurement on the device: live
 * samples go to onMeasuring, the start or stop state and any failure reason go to onMeasureStatus,
 * and the final values go to onMeasureResult. Two nested enums turn the raw integer codes carried
 * by those beans into named constants. Each enum decodes by a linear scan of values() and falls
 * back to a fixed constant when no code matches.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.ActiveMeasureResultBean;
import com.zaldevel.ble.bean.ActiveMeasureStatusBean;
import com.zaldevel.ble.bean.ActiveMeasuringBean;

/**
 * 主动测量时的回调（实时数据、测量的状态、测量的结果）
 */
public interface ActiveMeasureCallBack {
    /**
     * 测量结果
     *
     * @param measureResultBean 测量的结果
     *                          包括：
     *                          试验类型
     *                          measureType（参见 MeasureType）
     *                          <p>
     *                          测量的结果
     *                          heartRate（心率）
     *                          bloodOxygen（血氧）
     *                          stress（压力）
     *                          temperature（体温）
     */
    void onMeasureResult(ActiveMeasureResultBean measureResultBean);

    /**
     * 测量状态
     *
     * @param measureStatusBean 测量状态
     *                          包括：
     *                          试验类型
     *                          measureType（参见 MeasureType）
     *                          <p>
     *                          是否开始测量状态
     *                          state（true：开始测量 false：未开始测量）
     *                          <p>
     *                          测量错误的原因
     *                          reason
     */
    void onMeasureStatus(ActiveMeasureStatusBean measureStatusBean);

    /**
     * 测量过程中的数据
     *
     * @param measuringBean 测量的数据
     *                      包括：
     *                      试验类型
     *                      measureType（参见 MeasureType）
     */
    void onMeasuring(ActiveMeasuringBean measuringBean);

    /**
     * 测量类型
     */
    enum MeasureType {
        /**
         * 测量心率
         */
        HEART_RATE(1),
        /**
         * 测量血氧
         */
        BLOOD_OXYGEN(2),
        /**
         * 测量压力
         */
        STRESS(3),
        /**
         * 测量体温
         */
        BODY_TEMPERATURE(4);

        /**
         * Wire code for the measurement kind, 1 to 4 in declaration order; no constant uses 0.
         */
        private final int Type;

        MeasureType(int type) {
            this.Type = type;
        }

        /**
         * Compares the code against each constant in turn, so an unknown code such as 0 or 7 comes
         * back as HEART_RATE, exactly as code 1 does.
         */
        public static MeasureType intToEnum(int state) {
            for (MeasureType measureType : MeasureType.values()) {
                if (measureType.getType() == state) {
                    return measureType;
                }
            }
            return HEART_RATE;
        }

        public final int getType() {
            return this.Type;
        }
    }

    /**
     * 测量错误原因
     */
    enum MeasureRrrorReason {
        /**
         * 测量成功
         */
        SUCCEEDED(0),
        /**
         * 未戴腕
         */
        NOT_WRIST(1),
        /**
         * 数据错误
         */
        DATA_ERROR(2);

        /**
         * Wire value of the outcome; 0 is SUCCEEDED and the nonzero codes name failure kinds.
         */
        private final int reason;

        MeasureRrrorReason(int reason) {
            this.reason = reason;
        }

        /**
         * Unmatched codes map to NOT_WRIST rather than SUCCEEDED, so an unknown reason such as 5
         * still decodes as a failure.
         */
        public static MeasureRrrorReason intToEnum(int state) {
            for (MeasureRrrorReason measureRrrorReason : MeasureRrrorReason.values()) {
                if (measureRrrorReason.getReason() == state) {
                    return measureRrrorReason;
                }
            }
            return NOT_WRIST;
        }

        public final int getReason() {
            return this.reason;
        }
    }
}
