package com.hb.devices.event;

import com.hb.devices.bo.HbBleDevice;

/**
 * The device being bound asks for a random authorisation code.
 */
public class DeviceNeedAuthEvent {
    public HbBleDevice device;
}
