/*
 * Scan callbacks for ReconnectTask's fallback scan: a result for the stored MAC resets the
 * counters, stops the scan and schedules FoundDeviceReconnect, while a scan that ends or fails
 * without finding it schedules NotFoundReconnect.
 */
package com.sysadex.wear.sdk.v2.service;

import com.polidea.rxandroidble2.scan.ScanResult;
import lib.timer.base.core.util.DelayTimer;
import app.scale2.BleManager;
import lib.wear.ble.sdk.core.listener.BleScanResultListener;

public class ScanListener implements BleScanResultListener {
    public final ReconnectTask reconnectTask;

    public ScanListener(final ReconnectTask reconnectTask) {
        this.reconnectTask = reconnectTask;
    }

    @Override
    public void onScanResult(ScanResult scanResult) {
        if (null != scanResult) {
            // Exact string comparison, so the MAC must match the stored value's case.
            if (scanResult.getBleDevice().getMacAddress().equals(reconnectTask.lastMac)) {
                // Setting resetPending here keeps onScanFinished from also scheduling a not-found
                // reconnect.
                BleComService.setResetPending(reconnectTask.bleComService, true);
                BleComService.setReconnectCount(reconnectTask.bleComService, 0);
                BleComService.setReconnectBackoff(reconnectTask.bleComService, 0);
                BleComService.incrementBigDataTimeout(reconnectTask.bleComService);
                BleManager.getInstance().stopScan();
                new DelayTimer().schedule(1500, new FoundDeviceReconnect(this));
            }
        }
    }

    @Override
    public void onScanFinished() {
        // This is skipped when the device was found or the service reports notifying; otherwise
        // backoff restarts at 0, well under ReconnectTask's limit of 6.
        if (!BleComService.isResetPending(reconnectTask.bleComService) && !BleComService.isNotifying(reconnectTask.bleComService)) {
            BleComService.setReconnectBackoff(reconnectTask.bleComService, 0);
            BleComService.incrementReconnectCount(reconnectTask.bleComService);
            new DelayTimer().schedule(1500, new NotFoundReconnect(this));
        }
    }

    @Override
    public void onScanError(Throwable throwable) {
        onScanFinished();
    }
}
