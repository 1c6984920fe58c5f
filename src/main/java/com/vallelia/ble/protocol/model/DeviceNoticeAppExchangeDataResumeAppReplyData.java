/*
 * Holds the reply to a resume that the device starts, kept in err_code, where 0x00 means success
 * and 0x01 means the device was not synchronising.
 */
package com.vallelia.ble.protocol.model;

import java.io.Serializable;

public class DeviceNoticeAppExchangeDataResumeAppReplyData implements Serializable {
    public static final long serialVersionUID = 1L;

    public static final int CODE_SUCCESS = 0x00;

    /**
     * 设备没有在同步数据状态
     */
    public static final int CODE_FAILED_APP_NOT_IN_SOPRT_MODE = 0x01;

    public int err_code;

    @Override
    public String toString() {
        return "DeviceNoticeAppExchangeDataResumeAppReplyData{" +
                "err_code=" + err_code +
                '}';
    }
}
