package com.hb.devices.enums;

/**
 * 解绑来源
 */
public enum ForceReSetEnum {
    /**
     * Tells the reset flow whether the user or a disconnect started it.
     */
    SOURCE_BIND,       //从解绑界面进入
    SOURCE_CONNECT      //断连时强制重新设置
}
