/*
 * Tracks the device's firmware log upload. onFirmwareLogState reports progress as a raw int that
 * FirmwareLogState decodes, and onFirmwareLogFilePath gives the path of the resulting file.
 */
package com.zaldevel.ble.callback;

public interface FirmwareLogStateCallBack {

    enum FirmwareLogState {
        START(0),
        UPLOADING(1),
        END(2);
        private final int state;

        FirmwareLogState(int state) {
            this.state = state;
        }

        /**
         * An unknown state falls back to START; for example, 3 decodes as START, the same as 0.
         */
        public static FirmwareLogState intToEnum(int state) {
            for (FirmwareLogState firmwareLogState : FirmwareLogState.values()) {
                if (firmwareLogState.getState() == state) {
                    return firmwareLogState;
                }
            }
            return START;
        }

        public final int getState() {
            return this.state;
        }
    }

    /**
     * The state arrives as a plain int; decode it with FirmwareLogState.intToEnum.
     */
    void onFirmwareLogState(int state);

    void onFirmwareLogFilePath(String filePath);
}
