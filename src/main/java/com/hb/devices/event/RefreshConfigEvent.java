package com.hb.devices.event;

/**
 * Posted when a device setting changed, so screens showing settings reload them. data carries the
 * changed item when there is one; energe the battery level when that is what changed.
 */
public class RefreshConfigEvent {
    public Object data;
    public int energe;
}
