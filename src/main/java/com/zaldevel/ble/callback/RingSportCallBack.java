/*
 * Delivers sport-session status from the ring through a single onRingSportStatus call. Three enums
 * decode integer codes for why a session ended, how an attempt to start turned out, and the
 * current session phase. Each decoder returns its zero-valued NONE constant for any code it does
 * not know.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.RingSportStatusBean;

/**
 * 设备端运动状态回调
 */
public interface RingSportCallBack {
    /**
     * Code 0 is NONE, and 1 to 3 name the cause of ending.
     */
    enum RingSportEndReason {
        SPORT_END_REASON_NONE(0),
        SPORT_END_REASON_LOW_POWER(1),
        SPORT_END_REASON_TIMEOUT(2),
        SPORT_END_REASON_NO_MEMORY(3),
        ;
        private final int reason;

        RingSportEndReason(int reason) {
            this.reason = reason;
        }

        /**
         * An unknown code such as 4 falls back to SPORT_END_REASON_NONE, the same as 0.
         */
        public static RingSportEndReason intToEnum(int reason) {
            for (RingSportEndReason sportEndReason : RingSportEndReason.values()) {
                if (reason == sportEndReason.getReason()) {
                    return sportEndReason;
                }
            }
            return SPORT_END_REASON_NONE;
        }

        public final int getReason() {
            return reason;
        }
    }

    /**
     * Code 0 is NONE, and 1 to 3 name conditions reported when starting.
     */
    enum RingSportStartResult {
        SPORT_START_RESULT_NONE(0),
        SPORT_START_RESULT_LOW_POWER(1),
        SPORT_START_RESULT_UN_WEAR(2),
        SPORT_START_RESULT_CHARGING(3),
        ;
        private final int result;

        RingSportStartResult(int result) {
            this.result = result;
        }

        /**
         * An unknown result, for example 9, decodes as SPORT_START_RESULT_NONE.
         */
        public static RingSportStartResult intToEnum(int result) {
            for (RingSportStartResult sportStartResult : RingSportStartResult.values()) {
                if (result == sportStartResult.getResult()) {
                    return sportStartResult;
                }
            }
            return SPORT_START_RESULT_NONE;
        }

        public final int getResult() {
            return result;
        }
    }

    /**
     * Phase codes 0 to 4: none, start, pause, resume and end.
     */
    enum RingSportStatus {
        SPORT_STATUS_NONE(0),
        SPORT_STATUS_START(1),
        SPORT_STATUS_PAUSE(2),
        SPORT_STATUS_RESUME(3),
        SPORT_STATUS_END(4),
        ;


        private final int status;

        RingSportStatus(int status) {
            this.status = status;
        }

        /**
         * An unknown phase such as 5 decodes as SPORT_STATUS_NONE rather than as any active phase.
         */
        public static RingSportStatus intToEnum(int status) {
            for (RingSportStatus sportStatus : RingSportStatus.values()) {
                if (status == sportStatus.getStatus()) {
                    return sportStatus;
                }
            }
            return SPORT_STATUS_NONE;
        }

        public final int getStatus() {
            return status;
        }
    }

    void onRingSportStatus(RingSportStatusBean ringSportStatusBean);
}
