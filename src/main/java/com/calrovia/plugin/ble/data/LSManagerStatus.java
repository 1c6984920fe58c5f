package com.calrovia.plugin.ble.data;

/**
 * 设备管理器状态
 */
public enum LSManagerStatus {
    /**
     * 空闲时间段，无任何活动
     */
    Free,
    /**
     * 扫描过程中
     */
    Scanning,

    /**
     * 同步过程
     */
    Syncing,
}
