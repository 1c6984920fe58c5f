/*
 * Holds the code the device returns after the app's start-sync command, where 0x01 means the app
 * is already synchronising data.
 */
package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 设备收到APP的同步开始指令后的回复
 */
public class DeviceExchangeDataStartAppReplyData implements Serializable {
    public static final long serialVersionUID = 1L;

    /**
     * 成功
     */
    public static final int CODE_SUCCESS = 0x00;

    /**
     * 处于APP已经同步数据的状态
     */
    public static final int CODE_FAILED_APP_ALERDY_IN_SOPRT_MODE = 0x01;

    /**
     * Only 0x00 and 0x01 have named constants here, so any other value has no meaning defined in
     * this class.
     */
    public int ret_code;

    @Override
    public String toString() {
        return "DeviceExchangeDataStartAppReplyData{" +
                "ret_code=" + ret_code +
                '}';
    }
}
