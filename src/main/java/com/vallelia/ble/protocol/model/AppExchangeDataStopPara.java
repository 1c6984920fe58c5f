package com.vallelia.ble.protocol.model;

/** Band SDK data: app exchange data stop para. */
public class AppExchangeDataStopPara {
    public int calories;
    public int day;
    public int distance;
    public int durations;
    public int hour;
    public int is_save;
    public int minute;
    public int second;
    public int sport_type;
}
