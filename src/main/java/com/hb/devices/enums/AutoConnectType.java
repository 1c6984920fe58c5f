package com.hb.devices.enums;

/**
 * @Description 重连type
 */
public enum AutoConnectType {
    /**
     * 蓝牙再次打开时
     */
    BLE_OPEN_CONNECT,
    /**
     * 默认连接
     */
    DEFAULT_CONNECT

}
