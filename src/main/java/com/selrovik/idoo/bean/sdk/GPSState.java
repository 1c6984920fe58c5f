package com.selrovik.idoo.bean.sdk;

public class GPSState {

    /**
     * GPS state event code 0xB2. Dial config uses 0xB3 and show mode uses 0xB5.
     */
    public static final int EVENT_TYPE = 0xB2;

    /**
     * 0x00: 无GPS功能
     * 0x01: GPS搜索中
     * 0x02: GPS已打开
     * 0x03: GPS已关闭
     */
    public int state;

    /**
     * 搜索到GPS百分比
     * 当GPS状态为GPS搜索中，这个表示GPS搜索百分比
     */
    public int percentage;
}
