package app.device.enums;

/**
 * 连接设备来源
 *
 */
public enum ConnectSource {
    // 绑定设备
    SOURCE_BIND,
    // 连接设备
    SOURCE_CONNECT
}
