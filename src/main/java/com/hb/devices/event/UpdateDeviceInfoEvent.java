package com.hb.devices.event;

import com.hb.devices.bo.HbBleDevice;

/**
 * The stored firmware information of a device was updated.
 */
public class UpdateDeviceInfoEvent {
    public HbBleDevice device;

    public UpdateDeviceInfoEvent(HbBleDevice device) {
        this.device = device;
    }
}
