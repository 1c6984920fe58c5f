package com.vallelia.ble.protocol.model;

/** Band SDK data: basic info. */
public class BasicInfo {
    public int deivceId;
    public int energe;
    public int firmwareVersion;
    public int subversion;
}
