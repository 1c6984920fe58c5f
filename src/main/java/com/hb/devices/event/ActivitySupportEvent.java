package com.hb.devices.event;

/**
 * Posted when the device has supplied missing activity data; result describes what was supplied.
 */
public class ActivitySupportEvent {
    public String result;
}
