package com.vallelia.ble.protocol.model;

/** Band SDK data: not disturb para. */
public class NotDisturbPara {
    public int endHour;
    public int endMinute;
    public int haveTimeRange;
    public int onOFf;
    public int startHour;
    public int startMinute;
}
