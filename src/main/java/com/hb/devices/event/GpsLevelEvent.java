package com.hb.devices.event;

/**
 * The GPS signal level changed.
 */
public class GpsLevelEvent {
    public int level;
}
