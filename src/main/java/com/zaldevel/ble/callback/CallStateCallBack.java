/*
 * Delivers a call-control action from the device as a raw int through onState. CallState maps that
 * int to answer, hang up or mute.
 */
package com.zaldevel.ble.callback;

/**
 * 通话状态回调
 */
public interface CallStateCallBack {
    /**
     * 通话状态
     * 0:接听通话
     * 1:挂断通话
     * 2:静音
     */
    enum CallState {
        ANSWER_PHONE(0),
        HANG_PHONE(1),
        MUTE(2);
        private final int state;

        CallState(int state) {
            this.state = state;
        }

        /**
         * Any code other than 0, 1 or 2 decodes as HANG_PHONE, the same as code 1.
         */
        public static CallState intToEnum(int state) {
            for (CallState callState : CallState.values()) {
                if (callState.getState() == state) {
                    return callState;
                }
            }
            return HANG_PHONE;
        }

        public final int getState() {
            return this.state;
        }
    }

    /**
     * The int arrives undecoded; pass it to CallState.intToEnum to get the action.
     */
    void onState(int state);
}
