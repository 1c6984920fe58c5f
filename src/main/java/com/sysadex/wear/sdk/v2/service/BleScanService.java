/*
 * Bound Android service that runs one BLE scan at a time through the client held by BleManager.
 * Starting a scan first ends any running scan and cancels any pending stop timer, then subscribes
 * with results delivered on the main thread. Unless the config asks to scan forever, a DelayTimer
 * stops the scan after the configured duration and reports onScanFinished. isScanning depends only
 * on whether the subscription field is set, and doFinally clears that field when the stream ends.
 */
package com.sysadex.wear.sdk.v2.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanSettings;

import com.polidea.rxandroidble2.scan.ScanResult;
import lib.timer.base.core.util.DelayTimer;
import app.scale2.BleManager;
import lib.wear.ble.sdk.core.config.BleScanConfig;
import lib.wear.ble.sdk.core.listener.BleScanResultListener;
import lib.wear.ble.sdk.core.log.LogUtil;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class BleScanService extends Service {

    private Disposable scanSubscription;
    private DelayTimer delayTimer;

    private LocalBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public BleScanService getService() {
            return BleScanService.this;
        }
    }

    private void clearScanSubscription() {
        scanSubscription = null;
    }

    private void logScanResult(ScanResult scanResult) {
        LogUtil.log("wl", "BleScanResultListener is null, onScanResult : " + scanResult.getBleDevice().getMacAddress());
    }

    private void logScanFailure(Throwable error) {
        LogUtil.log("wl", "BleScanResultListener is null, onScanFailure: " + error.toString());
    }

    /**
     * 开始扫描
     */
    public void startScanWithListener(final BleScanResultListener listener, BleScanConfig bleScanConfig, ScanSettings scanSettings, ScanFilter... scanFilters) {
        // A null config falls back to a default BleScanConfig, so the timed-stop check below
        // always has an object to read.
        if (bleScanConfig == null) {
            bleScanConfig = new BleScanConfig();
        }
        if (isScanning()) {
            stopScan();
        }
        // Cancelling the previous timer keeps an older deadline from stopping this new scan early.
        if (this.delayTimer != null) {
            this.delayTimer.cancel();
        }

        // Without a listener, results and errors are only logged; doFinally nulls the field on
        // completion, error or dispose, so isScanning turns false without a stopScan call.
        scanSubscription = BleManager.getInstance().getBleClient()
                .scanBleDevices(scanSettings, scanFilters)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::clearScanSubscription)
                .subscribe(listener != null ? listener::onScanResult : this::logScanResult, listener != null ? listener::onScanError : this::logScanFailure);
        LogUtil.log("wl", "开始Ble扫描");
        if (!bleScanConfig.isScanForever()) {
            this.delayTimer = new DelayTimer();
            BleScanConfig finalBleScanConfig = bleScanConfig;
            this.delayTimer.schedule(finalBleScanConfig.getScanDuration(), new DelayTimer.Callback() {
                @Override
                public void onReconnectDelay(long time) {
                    // onScanFinished is sent only on this timed stop and only when a listener was
                    // given; a direct call to stopScan does not send it.
                    stopScan();
                    if (listener != null) {
                        listener.onScanFinished();
                        LogUtil.log("reconnect", "扫描结束");
                    }
                }
            });
        }
    }

    /**
     * 开始扫描
     */
    public void startScanWithConfig(BleScanConfig bleScanConfig, ScanSettings scanSettings, ScanFilter... scanFilters) {
        startScanWithListener(null, bleScanConfig, scanSettings, scanFilters);
    }

    public void startScanDefault(ScanSettings scanSettings, ScanFilter... scanFilters) {
        startScanWithListener(null, null, scanSettings, scanFilters);
    }

    public boolean isScanning() {
        return scanSubscription != null;
    }

    /**
     * 停止扫描
     */
    public void stopScan() {
        // Does nothing when no scan is running, so repeated calls dispose the subscription only
        // once.
        if (isScanning()) {
            scanSubscription.dispose();
            clearScanSubscription();
            LogUtil.log("wl", "结束Ble扫描");
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ending the scan and cancelling its timer here keeps callbacks from firing after the
        // service is destroyed.
        stopScan();
        if (this.delayTimer != null) {
            this.delayTimer.cancel();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}
