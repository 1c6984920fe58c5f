package com.calrovia.ble.core.manager;

import com.calrovia.ble.connect.DeviceWorker;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The running worker of each device, by MAC address (upper case).
 */
public class DeviceWorkerRegistry {

    public static DeviceWorkerRegistry instance;

    public final ConcurrentHashMap<String, DeviceWorker> workers = new ConcurrentHashMap<>();

    public static synchronized DeviceWorkerRegistry getInstance() {
        if (instance == null) instance = new DeviceWorkerRegistry();
        return instance;
    }

    public static String key(String mac) {
        return mac != null ? mac.toUpperCase() : "";
    }

    public DeviceWorker getWorker(String mac) {
        return mac != null ? workers.get(key(mac)) : null;
    }

    public void putWorker(String mac, DeviceWorker worker) {
        if (worker == null) removeWorker(mac);
        else workers.put(key(mac), worker);
    }

    public DeviceWorker removeWorker(String mac) {
        return workers.remove(key(mac));
    }

    public Collection<DeviceWorker> getWorkers() {
        return workers.values();
    }
}
