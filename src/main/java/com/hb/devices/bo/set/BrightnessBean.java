package com.hb.devices.bo.set;

/**
 * 暗屏时间 亮度
 */
public class BrightnessBean {

    public boolean isNightModeOpen;//是否开启夜晚模式
    public int dayBright;//白天亮度
    public int nightBright;//夜晚亮度
    /**
     * Defaults 0:00 to 23:59 make the night window cover the whole day.
     */
    public int startHour = 0;//晚上开始时间
    public int startMin = 0;
    public int endHour = 23;//晚上结束时间
    public int endMin = 59;

}
