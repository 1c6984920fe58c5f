package com.selrovik.idoo.bean.sdk;

/**
 * up_flag, mid_flag and down_flag take SHOW (1) or DISMISS (2). No other values are defined here.
 */
public class WatchPlateConfig {

    public static final int EVENT_TYPE = 0xB3;

    /** 显示 */
    public static final int SHOW = 0x01;
    /** 隐藏 */
    public static final int DISMISS = 0x02;

    /**
     * bit(0-3): 1-0x0F 表示表盘的id
     * bit(4-7): 1-0x0F 表示表盘的id
     */
    public int watch_id;

    /**
     * 上方指针显示隐藏的标示
     * 0x01:表示显示，
     * 0x02:表示隐藏
     */
    public int up_flag;

    /**
     * 中心显示的标志位：
     * 当显示电量的时候需要关闭中心的小表针标志位
     * 0x01:表示显示
     * 0x02:表示隐藏
     */
    public int mid_flag;

    /**
     * 下方指针显示隐藏的标示
     * 0x01:表示显示，
     * 0x02:表示隐藏
     */
    public int down_flag;
}
