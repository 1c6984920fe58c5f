package com.calrovia.plugin.ble.device.logic.push;

import android.os.Handler;
import android.os.Looper;

import com.calrovia.plugin.ble.OnSyncingListener;
import com.calrovia.plugin.ble.data.LSConnectState;
import com.calrovia.plugin.ble.data.LSDeviceInfo;
import com.calrovia.plugin.ble.data.tracker.ATDeviceData;
import com.calrovia.plugin.ble.data.tracker.ATDeviceInfo;
import com.calrovia.plugin.ble.device.logic.DeviceLogicRegistry;
import com.calrovia.plugin.ble.device.logic.GattClientManager;
import com.calrovia.plugin.ble.link.gatt.ConnectListener;
import com.calrovia.plugin.ble.link.gatt.ConnectMode;
import com.calrovia.plugin.ble.link.gatt.ConnectState;
import com.calrovia.plugin.ble.link.gatt.GattConnection;
import com.calrovia.plugin.ble.link.log.BaseLogger;
import com.calrovia.plugin.ble.link.log.LogType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs syncing: keeps the devices added for sync, connects each in sync mode when a scan finds
 * it (or turns its finished pairing link into a sync link), and hands the link states, device
 * descriptions and data to the syncing listener. Also keeps each device's push listener.
 */
public class DeviceLogicManager extends BaseLogger implements ConnectListener {
    public static DeviceLogicManager instance;

    public final Map<String, LSDeviceInfo> syncDevices = new ConcurrentHashMap<>();
    public final Map<String, DeviceLogicListener> listeners = new ConcurrentHashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public OnSyncingListener syncingListener;
    public boolean syncing;
    public long connectDelay;
    public int sessionId;

    public static synchronized DeviceLogicManager getInstance() {
        if (instance == null) {
            instance = new DeviceLogicManager();
        }
        return instance;
    }

    private static String key(String mac) {
        return mac == null ? "" : mac.replace(":", "").toUpperCase();
    }

    public DeviceLogicListener getListener(String mac) {
        return listeners.get(key(mac));
    }

    public DeviceLogicListener obtainListener(String mac) {
        DeviceLogicListener listener = listeners.get(key(mac));
        if (listener == null) {
            listener = new DeviceLogicListener(mac);
            listeners.put(key(mac), listener);
        }
        return listener;
    }

    public void registerHandler(String mac, Handler handler) {
        DeviceLogicRegistry.getInstance().put(mac, handler);
    }

    public boolean addDevice(LSDeviceInfo deviceInfo) {
        if (deviceInfo == null || deviceInfo.getMacAddress() == null) return false;
        syncDevices.put(key(deviceInfo.getMacAddress()), deviceInfo);
        return true;
    }

    public void deleteDevice(String mac) {
        syncDevices.remove(key(mac));
        GattConnection connection = GattClientManager.getInstance().getClient(mac);
        if (connection != null && connection.getConnectMode() != ConnectMode.Pair) {
            GattClientManager.getInstance().removeClient(mac);
        }
    }

    public List<LSDeviceInfo> getDevices() {
        return new ArrayList<>(syncDevices.values());
    }

    public void setSyncingListener(OnSyncingListener listener) {
        this.syncingListener = listener;
    }

    /**
     * Starts syncing the added devices. A device whose pairing link is still up is synced over
     * that link at once; the others are connected when a scan finds them.
     */
    public boolean startSync(OnSyncingListener listener) {
        if (listener != null) this.syncingListener = listener;
        syncing = true;
        for (LSDeviceInfo deviceInfo : syncDevices.values()) {
            GattConnection connection = GattClientManager.getInstance().getClient(deviceInfo.getMacAddress());
            if (connection != null && connection.getConnectMode() == ConnectMode.Pair && connection.getState() == ConnectState.ConnectSuccess) {
                connection.changeConnectMode(ConnectMode.PairToSync, this);
            }
        }
        return true;
    }

    /**
     * Stops syncing and drops the sync links.
     */
    public void stopSync() {
        syncing = false;
        handler.removeCallbacksAndMessages(null);
        for (LSDeviceInfo deviceInfo : syncDevices.values()) {
            GattConnection connection = GattClientManager.getInstance().getClient(deviceInfo.getMacAddress());
            if (connection != null && connection.getConnectMode() != ConnectMode.Pair) {
                GattClientManager.getInstance().removeClient(deviceInfo.getMacAddress());
            }
        }
    }

    public boolean isSyncing() {
        return syncing;
    }

    /**
     * A scan found a device: one added for sync and not linked yet is connected, after the
     * configured delay.
     */
    public void onDeviceFound(LSDeviceInfo found) {
        if (!syncing || found == null) return;
        final LSDeviceInfo deviceInfo = syncDevices.get(key(found.getMacAddress()));
        if (deviceInfo == null || GattClientManager.getInstance().getClient(deviceInfo.getMacAddress()) != null) return;
        deviceInfo.setRssi(found.getRssi());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (syncing && GattClientManager.getInstance().getClient(deviceInfo.getMacAddress()) == null) {
                    printLogMessage(getGeneralLogInfo(deviceInfo.getMacAddress(), "connect device for syncing", LogType.Operating_Msg, null, true));
                    GattClientManager.getInstance().createConnection(deviceInfo, ConnectMode.Sync, DeviceLogicManager.this);
                }
            }
        }, connectDelay);
    }

    @Override
    public void onConnectStateChanged(String macAddress, ConnectState connectState, GattConnection connection) {
        if (connectState == ConnectState.ConnectSuccess) {
            sessionId++;
        }
        OnSyncingListener listener = syncingListener;
        if (listener != null) {
            listener.onStateChanged(connection != null ? connection.getDeviceMac() : macAddress, LSConnectState.getConnectionStatus(connectState.getValue()));
        }
    }

    /**
     * The link's retries ran out: it is dropped, and the next scan that finds the device connects
     * it again.
     */
    @Override
    public void onConnectFailed(String macAddress, GattConnection connection) {
        GattClientManager.getInstance().removeClient(macAddress);
        DeviceLogicListener logicListener = getListener(macAddress);
        if (logicListener != null) logicListener.cancel(macAddress);
        OnSyncingListener listener = syncingListener;
        if (listener != null) {
            listener.onStateChanged(connection != null ? connection.getDeviceMac() : macAddress, LSConnectState.ConnectFailure);
        }
    }

    @Override
    public void onDataUpdate(String macAddress, GattConnection connection, Object updateObj) {
        OnSyncingListener listener = syncingListener;
        if (listener == null || !(updateObj instanceof ATDeviceData)) return;
        if (updateObj instanceof ATDeviceInfo && connection != null) {
            listener.onDeviceInformationUpdate(macAddress, (LSDeviceInfo) connection.getDeviceInfo());
        }
        listener.onActivityTrackerDataUpdate(macAddress, sessionId, (ATDeviceData) updateObj);
    }
}
