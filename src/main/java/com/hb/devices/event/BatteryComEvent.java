package com.hb.devices.event;

public class BatteryComEvent {
}
