/*
 * Timer callback that ScanListener schedules after spotting the last device; it reconnects to that
 * MAC using the service's config and channel, then raises the service's reconnect backoff so
 * ReconnectTask counts one more attempt.
 */
package com.sysadex.wear.sdk.v2.service;

import lib.timer.base.core.util.DelayTimer;
import lib.wear.ble.sdk.core.log.LogUtil;

public class FoundDeviceReconnect implements DelayTimer.Callback {
    public final ScanListener scanListener;

    public FoundDeviceReconnect(final ScanListener scanListener) {
        this.scanListener = scanListener;
    }

    @Override
    public void onReconnectDelay(long time) {
        BleComService bleComService = scanListener.reconnectTask.bleComService;
        bleComService.connectBleDevice(scanListener.reconnectTask.lastMac, BleComService.getConfig(bleComService), false, BleComService.getCommChannel(scanListener.reconnectTask.bleComService));

        BleComService.incrementReconnectBackoff(scanListener.reconnectTask.bleComService);

        LogUtil.log("reconnect", "搜索到设备时重连");
    }
}
