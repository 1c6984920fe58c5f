/*
 * Listens for the device's answer when a watch-face file transfer is being prepared: onSuccess
 * delivers a status code and a version string, and timeOut reports that no answer arrived.
 * PrepareStatus decodes the code.
 */
package com.zaldevel.ble.callback;

public interface DeviceWatchFaceFileStatusListener {
    /**
     * Decode the code argument with PrepareStatus.intToEnum.
     */
    void onSuccess(int code, String version);

    void timeOut();

    enum PrepareStatus {
        READY(0),
        BUSY(1),
        DUPLICATED(2),
        LOW_STORAGE(3),
        LOW_BATTERY(4),
        DOWNGRADE(5);

        private final int state;

        PrepareStatus(int state) {
            this.state = state;
        }

        /**
         * An unmatched code, for example 6 or -1, decodes as BUSY, so an unknown reply is never
         * mistaken for READY.
         */
        public static PrepareStatus intToEnum(int state) {
            for (PrepareStatus prepareStatus : PrepareStatus.values()) {
                if (prepareStatus.getState() == state) {
                    return prepareStatus;
                }
            }
            return BUSY;
        }

        public final int getState() {
            return this.state;
        }
    }
}
