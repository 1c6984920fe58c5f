/*
 * Runs timed Bluetooth LE scans through one shared instance and reports what it finds to
 * registered listeners. setScanning(true) clears earlier results, starts a scan with the shared
 * callback and posts stopScan 8000 ms later, while setScanning(false) drops pending posts and
 * stops at once. The callback records each named device once per scan, keyed by address, and posts
 * onDeviceFound to the listeners through the handler. stopScan posts onFinish the same way. The
 * scanning flag keeps a second start from overlapping the first and a second stop from repeating
 * onFinish.
 */
package app.ble.sync;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import app.ble.StoragePaths;
import app.ble.log.Logger;
import app.ble.model.BleDevice;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BleScanner {

    public static BleScanner INSTANCE;
    public static final UUID SERVICE_UUID = UUID.fromString("00000af0-0000-1000-8000-00805f9b34fb");
    public Handler handler;
    public Context context;
    /**
     * Devices found in the current scan, keyed by address; cleared at each scan start so a device
     * can be reported again in the next scan.
     */
    public ConcurrentHashMap<String, BleDevice> scanResults;
    public CopyOnWriteArrayList<ScanListener> scanListeners;
    public BluetoothManager bluetoothManager;
    public BluetoothAdapter bluetoothAdapter;
    public boolean scanning;
    public BluetoothAdapter.LeScanCallback leScanCallback;

    public BleScanner() {
        // new Handler() binds to the Looper of the constructing thread, which is the first caller
        // of getInstance, so every listener call and the stop timer run on that thread.
        handler = new Handler();
        scanResults = new ConcurrentHashMap<>();
        scanListeners = new CopyOnWriteArrayList<>();
        new CopyOnWriteArrayList<>();
        scanning = false;

        leScanCallback = new BluetoothAdapter.LeScanCallback() {

            @Override
            public void onLeScan(final BluetoothDevice device, final int mRssi, byte[] scanRecord) {
                try {
                    BleDevice bleDevice = new BleDevice();
                    String deviceName = device.getName();
                    String deviceAddress = device.getAddress();
                    // A device is reported only the first time its address appears in this scan,
                    // and only if it has a non-empty name; an unnamed advertisement is not stored,
                    // so the same device can still be reported later when an advertisement carries
                    // its name.
                    if (!scanResults.containsKey(deviceAddress) && !TextUtils.isEmpty(deviceName)) {
                        bleDevice.mDeviceName = (deviceName);
                        bleDevice.mDeviceAddress = (deviceAddress);
                        bleDevice.mRssi = (mRssi);
                        Logger.log(deviceAddress, StoragePaths.logDir);
                        scanResults.put(deviceAddress, bleDevice);

                        // Listener calls are posted rather than made here, so they run on the
                        // handler's thread instead of the thread that delivers the scan callback.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                for (ScanListener listener : scanListeners) {
                                    Logger.log((listener == null) ? "null" : listener.toString(), StoragePaths.logDir);
                                    if (listener != null) {
                                        listener.onDeviceFound(bleDevice);
                                    }
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        };
    }

    public static synchronized BleScanner getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new BleScanner();
        }
        return INSTANCE;
    }

    // 蓝牙是否打开
    public boolean isBluetoothEnabled() {
        return this.bluetoothAdapter != null && this.bluetoothAdapter.isEnabled();
    }

    public final void stopScan() {
        if (this.scanning) {
            Logger.log("stopScan", StoragePaths.logDir);
            this.bluetoothAdapter.stopLeScan(this.leScanCallback);
            this.scanning = false;
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    for (ScanListener listener : scanListeners) {
                        Logger.log((listener == null) ? "null" : listener.toString(), StoragePaths.logDir);
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                }
            });
        }
    }

    public void removeListener(ScanListener listener) {
        if (listener != null && !this.scanListeners.isEmpty()) {
            this.scanListeners.remove(listener);
        }
    }

    // 设备搜索
    public void setScanning(boolean isScan) {
        if (!isBluetoothEnabled()) {
            Logger.log("isBluetoothOpen:" + isBluetoothEnabled(), StoragePaths.logDir);
        } else {
            if (this.bluetoothAdapter != null && this.bluetoothAdapter.isEnabled()) {
                // setScanning 是否正在搜索
                if (isScan) {
                    Logger.log("isScaning:" + this.scanning, StoragePaths.logDir);
                    // A start request during a running scan returns early and does not extend the
                    // pending 8000 ms stop.
                    if (this.scanning) {
                        return;
                    }
                    // 8秒后停止搜索
                    this.handler.removeCallbacksAndMessages(null);
                    this.scanning = true;
                    this.scanResults.clear();
                    boolean success = this.bluetoothAdapter.startLeScan(this.leScanCallback);
                    this.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            BleScanner.this.stopScan();
                        }
                    }, 8000L);
                    Logger.log("startScan:" + success, StoragePaths.logDir);

                } else {
                    // Dropping pending posts cancels the 8-second stop and any onDeviceFound not
                    // yet delivered; stopScan then posts onFinish once.
                    this.handler.removeCallbacksAndMessages(null);
                    this.stopScan();
                }
            }
        }
    }

    public interface ScanListener {
        void onDeviceFound(BleDevice bleDevice);

        void onFinish();
    }
}
