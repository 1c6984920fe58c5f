/*
 * Modes in which a device connection can be made.
 */
package app.device.enums;

/**
 * 连接模式枚举
 */
public enum ConnectMode {

    BLE_OPEN_CONNECT,
    /**
     * 默认模式
     */
    DEFAULT_CONNECT,
}
