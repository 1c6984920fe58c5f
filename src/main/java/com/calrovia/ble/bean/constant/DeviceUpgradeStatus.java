package com.calrovia.ble.bean.constant;

/**
 * 设备升级状态.
 * 
 * 
 */
public enum DeviceUpgradeStatus {
    /**
     * 未知状态.
     */
    UNKNOWN,
    /**
     * 扫描设备(进入升级模式前).
     */
    SEARCH_DEVICE,
    /**
     * 扫描升级模式设备.
     */
    SEARCH_UPGRADE_MODE_DEVICE,
    /**
     * 连接设备(进入升级模式前).
     */
    CONNECT_DEVICE,
    /**
     * 连接升级模式设备.
     */
    CONNECT_UPGRADE_MODE_DEVICE,
    /**
     * 进入升级模式.
     */
    ENTER_UPGRADE_MODE,
    /**
     * 升级中.
     */
    UPGRADING,
    /**
     * 升级完毕.
     */
    UPGRADE_SUCCESS,
    /**
     * 升级失败.
     */
    UPGRADE_FAILURE;

}
