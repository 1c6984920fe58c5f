package com.vallelia.ble.protocol.model;

/** Band SDK data: app exchange data ing para. */
public class AppExchangeDataIngPara {
    public static final int STATUS_ALL_VALID = 1;
    public int calories;
    public int day;
    public int distance;
    public int duration;
    public int hour;
    public int minute;
    public int second;
    public int status;
}
