package com.hb.devices.bo.set;

/**
 * 勿扰界面
 */
public class NotDisturbBean {

    public boolean isOpen;
    public boolean isTimeAuto;//true 自动推送 否则 手动
    /**
     * The default 23:00 to 7:00 window crosses midnight, so start can be later than end.
     */
    public int startHour = 23;//勿扰开始时间
    public int startMin = 0;
    public int endHour = 7;//勿扰结束时间
    public int endMin = 0;

}
