package com.calrovia.plugin.ble.device.logic;

import android.os.Handler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The devices whose sync worker is running, with the worker's handler, by MAC without colons.
 */
public class DeviceLogicRegistry {
    public static DeviceLogicRegistry instance;
    public final Map<String, Handler> handlers = new ConcurrentHashMap<>();

    public static synchronized DeviceLogicRegistry getInstance() {
        if (instance == null) {
            instance = new DeviceLogicRegistry();
        }
        return instance;
    }

    private static String key(String mac) {
        return mac == null ? "" : mac.replace(":", "").toUpperCase();
    }

    public void put(String mac, Handler handler) {
        if (mac != null && handler != null) handlers.put(key(mac), handler);
    }

    public Handler get(String mac) {
        return handlers.get(key(mac));
    }

    public boolean contains(String mac) {
        return handlers.containsKey(key(mac));
    }

    public void remove(String mac) {
        handlers.remove(key(mac));
    }
}
