package com.hb.devices.event;

/**
 * The device reported its battery level (energe, in percent).
 */
public class BatteryEvent {
    public int energe;
}
