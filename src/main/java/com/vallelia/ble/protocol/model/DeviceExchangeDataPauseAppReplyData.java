/*
 * Holds the return code for pausing a data exchange: 0x00 means success and 0x01 means the app is
 * not in sport mode.
 */
package com.vallelia.ble.protocol.model;

import java.io.Serializable;

public class DeviceExchangeDataPauseAppReplyData implements Serializable {
    public static final long serialVersionUID = 1L;

    public static final int CODE_SUCCESS = 0x00;

    /**
     * APP
     */
    public static final int CODE_FAILED_APP_NOT_IN_SOPRT_MODE = 0x01;

    public int ret_code;
}
