/*
 * Holds reconnection retry state as two public fields with no logic.
 */
package com.hb.devices.bo;

public class AutoConnectBean {
    /**上次连接失败的时间差*/
    public long lastFailTimeSpace;

    /**不断尝试连接的次数*/
    public int count;
}
