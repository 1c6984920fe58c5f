package com.zaldevel.ble.bean;

/** Event-tracking data of the watch and the file name to keep it under. */
public class TrackingLogBean {
    public String fileName;
    public byte[] trackingLog;
}
