package com.vallelia.ble.protocol.model;

/** Band SDK data: app exchange data resume para. */
public class AppExchangeDataResumePara {
    public int day;
    public int hour;
    public int minute;
    public int second;
}
