package com.calrovia.plugin.ble.device.logic;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import com.calrovia.plugin.ble.OnSearchingListener;
import com.calrovia.plugin.ble.data.LSDeviceInfo;
import com.calrovia.plugin.ble.data.LSDeviceType;
import com.calrovia.plugin.ble.data.LSScanIntervalConfig;
import com.calrovia.plugin.ble.data.other.BleScanResults;
import com.calrovia.plugin.ble.device.logic.push.DeviceLogicManager;
import com.calrovia.plugin.ble.device.proto.GattUuids;
import com.calrovia.plugin.ble.link.BluetoothAdapterAccess;
import com.calrovia.plugin.ble.utils.CharacteristicUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Scans for devices in cycles of scan and pause time and keeps what it found, by MAC. Each result
 * goes to the search listener, if any, and to the sync manager, which connects the devices it
 * syncs when they show up.
 */
public class LSScanController {
    public static LSScanController instance;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Map<String, BleScanResults> scanCache = new ConcurrentHashMap<>();
    public LSScanIntervalConfig intervalConfig = new LSScanIntervalConfig();
    public OnSearchingListener searchListener;
    public List<LSDeviceType> deviceTypes = new ArrayList<>();
    public boolean scanning;
    public boolean inScanWindow;

    public static synchronized LSScanController getInstance() {
        if (instance == null) {
            instance = new LSScanController();
        }
        return instance;
    }

    public void setIntervalConfig(LSScanIntervalConfig config) {
        if (config != null) this.intervalConfig = config;
    }

    public final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            handleResult(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                handleResult(result);
            }
        }
    };

    public final Runnable cycleTask = new Runnable() {
        @Override
        public void run() {
            if (!scanning) return;
            if (inScanWindow) {
                stopLeScan();
                handler.postDelayed(this, intervalConfig.getPausesTime());
            } else {
                startLeScan();
                handler.postDelayed(this, intervalConfig.getScanTime());
            }
        }
    };

    /**
     * Starts scanning; false when the adapter is off or a scan runs already.
     */
    public synchronized boolean startScan(List<LSDeviceType> types, OnSearchingListener listener) {
        if (!BluetoothAdapterAccess.getInstance().isBluetoothEnabled()) return false;
        this.searchListener = listener;
        this.deviceTypes = types != null ? types : new ArrayList<LSDeviceType>();
        if (listener != null) {
            for (android.bluetooth.BluetoothDevice device : BluetoothAdapterAccess.getInstance().getBondedDevices()) {
                listener.onSystemBondDevice(device);
            }
            for (android.bluetooth.BluetoothDevice device : BluetoothAdapterAccess.getInstance().getConnectedDevices()) {
                listener.onSystemConnectedDevice(device.getAddress(), device.getName());
            }
        }
        if (scanning) return true;
        scanning = true;
        handler.removeCallbacks(cycleTask);
        inScanWindow = false;
        handler.post(cycleTask);
        return true;
    }

    public synchronized boolean stopScan() {
        boolean wasScanning = scanning;
        scanning = false;
        searchListener = null;
        handler.removeCallbacks(cycleTask);
        stopLeScan();
        return wasScanning;
    }

    public boolean isScanning() {
        return scanning;
    }

    private void startLeScan() {
        BluetoothLeScanner scanner = getScanner();
        inScanWindow = true;
        if (scanner != null) {
            try {
                scanner.startScan(scanCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void stopLeScan() {
        BluetoothLeScanner scanner = getScanner();
        inScanWindow = false;
        if (scanner != null) {
            try {
                scanner.stopScan(scanCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private BluetoothLeScanner getScanner() {
        BluetoothAdapter adapter = BluetoothAdapterAccess.getInstance().getAdapter();
        return adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
    }

    /**
     * A tracker advertises the A5 service or a name starting with "IW1"; the device type of any
     * other advertised service comes from GattUuids.deviceServiceMap.
     */
    public static LSDeviceType resolveDeviceType(String name, List<ParcelUuid> serviceUuids) {
        if (serviceUuids != null) {
            for (ParcelUuid uuid : serviceUuids) {
                if (GattUuids.PEDOMETER_SERVICE_UUID_A5.equals(uuid.getUuid())) return LSDeviceType.ActivityTracker;
                Object type = GattUuids.deviceServiceMap.get(uuid.getUuid().toString());
                if (type instanceof LSDeviceType) return (LSDeviceType) type;
            }
        }
        if (name != null && name.startsWith("IW1")) return LSDeviceType.ActivityTracker;
        return LSDeviceType.Unknown;
    }

    public void handleResult(ScanResult result) {
        if (result == null || result.getDevice() == null) return;
        ScanRecord record = result.getScanRecord();
        String name = record != null && record.getDeviceName() != null ? record.getDeviceName() : result.getDevice().getName();
        LSDeviceType type = resolveDeviceType(name, record != null ? record.getServiceUuids() : null);
        if (!deviceTypes.isEmpty() && !deviceTypes.contains(type)) return;
        BluetoothAdapterAccess.getInstance().cacheDevice(result.getDevice());
        BleScanResults scanResults = new BleScanResults();
        scanResults.setDevice(result.getDevice());
        scanResults.setAddress(result.getDevice().getAddress());
        scanResults.setName(name);
        scanResults.setRssi(result.getRssi());
        scanResults.setScanRecord(record != null ? record.getBytes() : null);
        scanResults.setScanTime(System.currentTimeMillis());
        scanCache.put(key(result.getDevice().getAddress()), scanResults);

        LSDeviceInfo deviceInfo = new LSDeviceInfo();
        deviceInfo.setMacAddress(result.getDevice().getAddress());
        deviceInfo.setDeviceName(name);
        deviceInfo.setRssi(result.getRssi());
        deviceInfo.setDeviceType(type);
        deviceInfo.setDeviceId(result.getDevice().getAddress().replace(":", ""));
        OnSearchingListener listener = searchListener;
        if (listener != null) {
            listener.onSearchResults(deviceInfo);
        }
        DeviceLogicManager.getInstance().onDeviceFound(deviceInfo);
    }

    private static String key(String mac) {
        return mac == null ? "" : mac.replace(":", "").toUpperCase();
    }

    public BleScanResults getDeviceScanCache(String mac) {
        return scanCache.get(key(mac));
    }

    /**
     * When the device was last seen, or "0" when it was not.
     */
    public String getDeviceScanCacheTime(String mac) {
        BleScanResults results = getDeviceScanCache(mac);
        return results != null ? CharacteristicUtils.formatTime(results.getScanTime()) : "0";
    }

    public void clearScanCache() {
        scanCache.clear();
        BluetoothAdapterAccess.getInstance().clearCachedDevices();
    }
}
