package com.hb.devices.bo.gps;

/**
 * Limits for matching a device-recorded walk or run with a phone GPS step-length measurement:
 * the start times may differ by less than maxStartTimeSecond seconds and the distances by less
 * than maxDistance metres. Drivers may narrow them (IW2 uses 30 s).
 */
public class GpsMatchBean {
    public long maxStartTimeSecond = 60;
    public int maxDistance = 100;
}
