package com.hb.devices.event;

import com.hb.devices.bo.HbBleDevice;

/**
 * The device came up in firmware-upgrade (DFU) mode.
 */
public class DfuModeEvent {
    public HbBleDevice device;

    public DfuModeEvent(HbBleDevice device) {
        this.device = device;
    }
}
