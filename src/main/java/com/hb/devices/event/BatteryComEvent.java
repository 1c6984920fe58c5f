package com.hb.devices.event;

/**
 * Posted when a jump rope reports its battery level (energe, in percent) for the rope at mac.
 */
public class BatteryComEvent {
    public String mac;
    public int energe;
}
