/*
 * Timer callback that ScanListener schedules when a scan ends without the last device and no reset
 * is pending; it connects straight to the stored MAC with the service's config and channel, then
 * raises the reconnect backoff.
 */
package com.sysadex.wear.sdk.v2.service;

import lib.timer.base.core.util.DelayTimer;
import lib.wear.ble.sdk.core.log.LogUtil;

public class NotFoundReconnect implements DelayTimer.Callback {
    public final ScanListener scanListener;

    public NotFoundReconnect(final ScanListener scanListener) {
        this.scanListener = scanListener;
    }

    @Override
    public void onReconnectDelay(long time) {
        BleComService bleComService = scanListener.reconnectTask.bleComService;
        bleComService.connectBleDevice(scanListener.reconnectTask.lastMac, BleComService.getConfig(bleComService), false, BleComService.getCommChannel(scanListener.reconnectTask.bleComService));
        BleComService.incrementReconnectBackoff(scanListener.reconnectTask.bleComService);
        LogUtil.log("reconnect", "未搜索到设备时，直连");
    }
}
