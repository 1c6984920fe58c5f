package com.hb.devices.machine.conn;

import com.hb.devices.bo.HbBleDevice;

/**
 * Told each connection status change of a jump rope (7000 connected, 7001 connecting, 7002 not
 * connected), on the main thread.
 */
public interface OnMultipleConnListener {
    void setMultipleStatus(HbBleDevice device, int status);
}
