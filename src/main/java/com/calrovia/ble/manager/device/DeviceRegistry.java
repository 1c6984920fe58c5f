package com.calrovia.ble.manager.device;

import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.connect.DeviceWorker;
import com.calrovia.ble.core.manager.DeviceWorkerRegistry;
import com.calrovia.plugin.ble.OnSettingListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The measure devices the data receive service listens for, by MAC address, and per device
 * whether real-time heart rate is synced.
 */
public class DeviceRegistry {

    public static DeviceRegistry instance;

    public final ConcurrentHashMap<String, LsDeviceInfo> devices = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Boolean> realtimeHeartRate = new ConcurrentHashMap<>();

    public static synchronized DeviceRegistry getInstance() {
        if (instance == null) instance = new DeviceRegistry();
        return instance;
    }

    public Map getDeviceMap() {
        return devices;
    }

    public void addDevice(LsDeviceInfo device) {
        if (device != null && device.getMacAddress() != null) devices.put(DeviceWorkerRegistry.key(device.getMacAddress()), device);
    }

    public LsDeviceInfo getDevice(String mac) {
        return mac != null ? devices.get(DeviceWorkerRegistry.key(mac)) : null;
    }

    public void removeDevice(String mac) {
        if (mac != null) devices.remove(DeviceWorkerRegistry.key(mac));
    }

    public void clear() {
        devices.clear();
    }

    public DeviceWorker getDeviceWorker(String mac) {
        return DeviceWorkerRegistry.getInstance().getWorker(mac);
    }

    public boolean isRealtimeHeartRateSync(String mac) {
        Boolean value = realtimeHeartRate.get(DeviceWorkerRegistry.key(mac));
        return value != null && value;
    }

    /** Remembered for the device; the listener succeeds at once when the device is known. */
    public void setRealtimeHeartRateSync(String mac, boolean enable, OnSettingListener listener) {
        realtimeHeartRate.put(DeviceWorkerRegistry.key(mac), enable);
        if (listener == null) return;
        if (getDevice(mac) != null || getDeviceWorker(mac) != null) listener.onSuccess(mac);
        else listener.onFailure(1);
    }
}
