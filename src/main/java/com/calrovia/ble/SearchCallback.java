package com.calrovia.ble;

import com.calrovia.ble.bean.LsDeviceInfo;

/**
 * Devices found by {@link LsBleManager#searchLsDevice}.
 */
public abstract class SearchCallback {

    public void onSearchResults(LsDeviceInfo device) {
    }
}
