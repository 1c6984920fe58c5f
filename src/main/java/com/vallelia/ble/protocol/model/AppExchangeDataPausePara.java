package com.vallelia.ble.protocol.model;

/** Band SDK data: app exchange data pause para. */
public class AppExchangeDataPausePara {
    public int day;
    public int hour;
    public int minute;
    public int second;
}
