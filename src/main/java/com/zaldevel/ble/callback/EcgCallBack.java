/*
 * Carries an ECG session between the device and the caller. Raw samples arrive through
 * onEcgDataSend, device-side commands arrive as an int through onEcgCommandSet and are decoded by
 * ECGCommand, and replies to requests arrive through onEcgRespond and are decoded by ECGRespond.
 */
package com.zaldevel.ble.callback;

public interface EcgCallBack {
    /**
     * Command codes 0 to 4, ordered from the measurement request through start to the various
     * endings.
     */
    enum ECGCommand {
        ECG_REQUEST_MEASUREMENT(0),
        ECG_START_MEASUREMENT(1),
        ECG_ABNORMAL_END_MEASUREMENT(2),
        ECG_END_MEASUREMENT(3),
        ECG_MANUAL_END_MEASUREMENT(4),
        ;
        private final int state;

        ECGCommand(int state) {
            this.state = state;
        }

        /**
         * An unmatched command code falls back to ECG_MANUAL_END_MEASUREMENT; for example, 7
         * decodes as a manual end.
         */
        public static ECGCommand intToEnum(int state) {
            for (ECGCommand ecgCommand : ECGCommand.values()) {
                if (ecgCommand.getState() == state) {
                    return ecgCommand;
                }
            }
            return ECG_MANUAL_END_MEASUREMENT;
        }

        public final int getState() {
            return this.state;
        }
    }

    /**
     * Codes 0 to 5 are contiguous, while UNKNOWN stands apart at 10 and also serves as the
     * fallback.
     */
    enum ECGRespond {
        /**
         * 0 OK
         */
        OK(0),
        /**
         * 1 BUSY
         */
        BUSY(1),
        /**
         * 2 CHARGING（正在充电）
         */
        CHARGING(2),
        /**
         * 3 LOW_BATTERY（低电量）
         */
        LOW_BATTERY(3),
        /**
         * 4 结束测量，心电数据接收完成
         */
        END_MEASUREMENT_DATA_OK(4),
        /**
         * 5 结束测量，心电数据错误
         */
        END_MEASUREMENT_DATA_ERROR(5),
        UNKNOWN(10),;
        private final int state;

        ECGRespond(int state) {
            this.state = state;
        }

        /**
         * An explicit 10 and any other code outside 0 to 5 both decode as UNKNOWN; for example, 6
         * gives UNKNOWN.
         */
        public static ECGRespond intToEnum(int state) {
            for (ECGRespond ecgRespond : ECGRespond.values()) {
                if (ecgRespond.getState() == state) {
                    return ecgRespond;
                }
            }
            return UNKNOWN;
        }

        public final int getState() {
            return this.state;
        }
    }

    /**
     * 手环端发送心电数据
     *
     * @param ecgData 心电数据
     */
    void onEcgDataSend(int[] ecgData);

    /**
     * 手环端命令通知
     *
     * @param data 外设 ECG 状态，参见 ECGCommand
     */
    void onEcgCommandSet(int data);

    /**
     * @param data 外设 ECG 请求返回状态，参见 ECGRespond
     */
    void onEcgRespond(int data);
}
