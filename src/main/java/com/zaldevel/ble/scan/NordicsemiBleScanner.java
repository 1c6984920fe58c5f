package com.zaldevel.ble.scan;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import java.util.Collections;
import java.util.List;

/** The watch service's scanner on Android's LE scanner; each result is handed on as a list. */
@SuppressLint("MissingPermission")
public class NordicsemiBleScanner extends BaseBleScanner {
    private final Context context;
    private final SimpleScanCallback callback;
    private BluetoothLeScanner scanner;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            callback.onBleScan(Collections.singletonList(result));
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            callback.onBleScan(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            scanning = false;
            callback.onBleScanStop(MyBleScanState.SCAN_FAILED);
        }
    };

    public NordicsemiBleScanner(Context context, SimpleScanCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onStartBleScan() {
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        if (adapter == null || !adapter.isEnabled() || adapter.getBluetoothLeScanner() == null) {
            callback.onBleScanStop(MyBleScanState.BLUETOOTH_OFF);
            return;
        }
        scanner = adapter.getBluetoothLeScanner();
        scanner.startScan(null, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), scanCallback);
        scanning = true;
    }

    @Override
    public void onStopBleScan() {
        if (scanning && scanner != null) {
            scanner.stopScan(scanCallback);
        }
        scanning = false;
    }
}
