package com.vallelia.ble.protocol.model;

/** Band SDK data: sleep monitoring para. */
public class SleepMonitoringPara {
    public int endHour;
    public int endMinute;
    public int onOff;
    public int startHour;
    public int startMinute;
}
