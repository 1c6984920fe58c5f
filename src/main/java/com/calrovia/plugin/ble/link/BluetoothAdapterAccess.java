package com.calrovia.plugin.ble.link;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Access to the phone's Bluetooth adapter for the plugin: adapter state, bonded and connected
 * devices, and BluetoothDevice lookup (devices seen by a scan are cached by address).
 */
public class BluetoothAdapterAccess {
    public static BluetoothAdapterAccess instance;
    public Context context;
    public Map<String, BluetoothDevice> cachedDevices = new ConcurrentHashMap<>();

    public static synchronized BluetoothAdapterAccess getInstance() {
        if (instance == null) {
            instance = new BluetoothAdapterAccess();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context != null ? context.getApplicationContext() : null;
    }

    public BluetoothAdapter getAdapter() {
        if (context != null) {
            BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (manager != null && manager.getAdapter() != null) {
                return manager.getAdapter();
            }
        }
        return BluetoothAdapter.getDefaultAdapter();
    }

    public boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Keeps a device seen by a scan, so a later connect finds the same object.
     */
    public void cacheDevice(BluetoothDevice device) {
        if (device != null && device.getAddress() != null) {
            cachedDevices.put(device.getAddress().toUpperCase(), device);
        }
    }

    public void clearCachedDevices() {
        cachedDevices.clear();
    }

    /**
     * A bonded or connected device with this address, or null.
     */
    public BluetoothDevice getDevice(String mac) {
        if (mac == null) return null;
        for (BluetoothDevice device : getBondedDevices()) {
            if (mac.equalsIgnoreCase(device.getAddress())) return device;
        }
        for (BluetoothDevice device : getConnectedDevices()) {
            if (mac.equalsIgnoreCase(device.getAddress())) return device;
        }
        return null;
    }

    public BluetoothDevice getCachedDevice(String mac) {
        return mac == null ? null : cachedDevices.get(mac.toUpperCase());
    }

    public BluetoothDevice getRemoteDevice(String mac) {
        BluetoothAdapter adapter = getAdapter();
        if (adapter == null || mac == null || !BluetoothAdapter.checkBluetoothAddress(mac.toUpperCase())) {
            return null;
        }
        return adapter.getRemoteDevice(mac.toUpperCase());
    }

    public Set<BluetoothDevice> getBondedDevices() {
        BluetoothAdapter adapter = getAdapter();
        try {
            if (adapter != null && adapter.getBondedDevices() != null) {
                return adapter.getBondedDevices();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return new HashSet<>();
    }

    public List<BluetoothDevice> getConnectedDevices() {
        try {
            if (context != null) {
                BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
                if (manager != null) {
                    return manager.getConnectedDevices(BluetoothProfile.GATT);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
}
