/*
 * Holds the reply code for resuming a data exchange: CODE_SUCCESS (0x00) on success, or
 * CODE_FAILED_APP_NOT_IN_SOPRT_MODE (0x01) when the app is not in the current sport mode.
 */
package com.vallelia.ble.protocol.model;

import java.io.Serializable;

public class DeviceExchangeDataResumeAppReplyData implements Serializable {
    public static final long serialVersionUID = 1L;

    public static final int CODE_SUCCESS = 0x00;

    /**
     * 处于APP不在当前运动模式
     */
    public static final int CODE_FAILED_APP_NOT_IN_SOPRT_MODE = 0x01;

    public int ret_code;

    @Override
    public String toString() {
        return "DeviceExchangeDataResumeAppReplyData{" +
                "ret_code=" + ret_code +
                '}';
    }
}
