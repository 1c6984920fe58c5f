package com.vallelia.ble.protocol.model;

/** Band SDK data: app exchange data start para. */
public class AppExchangeDataStartPara {
    public static final int FORCE_START_VALID = 1;
    public static final int TARGET_TYPE_DISTANCE = 2;
    public int day;
    public int force_start;
    public int hour;
    public int minute;
    public int second;
    public int sportType;
    public int target_type;
    public int target_value;
}
