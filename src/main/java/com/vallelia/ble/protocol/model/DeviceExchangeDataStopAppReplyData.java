/*
 * Holds the stop reply for a data exchange: a return code (0x01 when the app is not in sport mode)
 * and the band's distance in centimetres.
 */
package com.vallelia.ble.protocol.model;

import java.io.Serializable;

public class DeviceExchangeDataStopAppReplyData implements Serializable {
    public static final long serialVersionUID = 1L;

    public static final int CODE_SUCCESS = 0x00;

    /**
     * APP不再当前运动模式
     */
    public static final int CODE_FAILED_APP_NOT_IN_SOPRT_MODE = 0x01;

    public int ret_code;

    /**
     * 手环运动中距离 单位cm
     */
    public int distance;
}
