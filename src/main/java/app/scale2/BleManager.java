package app.scale2;

import com.calrovia.ble.LsBleManager;
import com.hb.devices.bo.HbBleDevice;

import java.util.ArrayList;
import java.util.List;

import app.callback.DeviceScanListener;
import app.callback.IntReporter;
import app.callback.IntResultCallback;
import app.callback.PairListener;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.connect.ConnectManager;
import app.scale.cache.ScaleDeviceCache;
import app.scale.sync.DeviceDatabase;
import app.scale.sync.DeviceInfoQueryAction;

/**
 * The scale side of the device screens, as DeviceFacade is for the watches: the connection state
 * of the bound scale (7000 connected, 7002 not, through ConnectManager), the scale search, the
 * (re)connect and unbind of the bound scale (through ScaleManager), and the scales bound to a
 * user (from the scale database).
 */
public class BleManager {

    /** Who gets the devices of the running search; null when nobody waits. */
    public static ResultCallback scanCallback;
    /** True while the bound scale's firmware is being upgraded: no reconnects meanwhile. */
    public static boolean upgrading;
    public static ResultCallback callback;

    public static void addConnectListener(IntReporter listener) {
        ConnectManager.getInstance().addConnectListener(listener);
    }

    public static void removeConnectListener(IntReporter listener) {
        ConnectManager.getInstance().removeConnectListener(listener);
    }

    public static int getState() {
        return ConnectManager.getInstance().connectState;
    }

    public static boolean isConnected() {
        return getState() == 7000;
    }

    /**
     * Searches for scales; the callback gets the List of HbBleDevice found when the search window
     * closes. deviceType is not used: every scale type is searched.
     */
    public static void startScan(String deviceType, final ResultCallback callback) {
        scanCallback = callback;
        ScaleManager.getInstance().setDataCallback(new DeviceScanListener() {
            @Override
            public void onScanStart() {
            }

            @Override
            public void onDevicesFound(List<HbBleDevice> devices) {
                deliver(callback, devices);
            }

            @Override
            public void onDevicesUpdated(List<HbBleDevice> devices) {
                deliver(callback, devices);
            }
        });
    }

    public static void deliver(ResultCallback callback, List<HbBleDevice> devices) {
        if (callback == null || scanCallback != callback) return;
        scanCallback = null;
        callback.onResult(devices != null ? devices : new ArrayList<HbBleDevice>());
    }

    /** A search for the device to upgrade: as {@link #startScan}. */
    public static void queryDevice(String deviceType, ResultCallback callback) {
        startScan(deviceType, callback);
    }

    public static void findDevice(String deviceType, ResultCallback callback) {
        startScan(deviceType, callback);
    }

    public static void removeScanCallback(ResultCallback callback) {
        if (scanCallback == callback) scanCallback = null;
    }

    public static void stopScan() {
        scanCallback = null;
        ScaleManager.getInstance().disconnect();
    }

    /** Connects to the bound scale again; the callback gets 7000 or 7002. */
    public static void autoConnect(IntResultCallback callback) {
        if (upgrading) return;
        ScaleManager.getInstance().removeBindCallback(callback);
    }

    public static void reconnect(IntResultCallback callback) {
        autoConnect(callback);
    }

    /** Bluetooth came back: the bound scale is connected again. */
    public static void setResultCallback(IntResultCallback callback) {
        if (ScaleDeviceCache.isDeviceBound()) autoConnect(callback);
    }

    /** Stops receiving from the scale; the state becomes 7002. */
    public static void disconnect() {
        LsBleManager.getInstance().stopDataReceiveService();
        ConnectManager.getInstance().setConnectState(7002, null);
    }

    /** Ends a bind or search in progress. */
    public static void cancel() {
        stopScan();
        ScaleManager.getInstance().setBindCallback(null);
    }

    /** Bluetooth went off: links and searches are gone. */
    public static void release() {
        scanCallback = null;
        LsBleManager.getInstance().stopSearch();
        disconnect();
    }

    /** Unbinds the bound scale; the listener gets 1 when done. */
    public static void unbind(PairListener listener) {
        ScaleManager.getInstance().setUnitCallback(ScaleDeviceCache.getBindMac(), listener);
    }

    public static void setUpgrading(boolean value) {
        upgrading = value;
    }

    public static void setCallback(ResultCallback value) {
        callback = value;
    }

    /** The scales bound to the user (List of DeviceInfo, newest first). */
    public static void fetchScaleDevices(String userId, ResultCallback callback) {
        DeviceHelper.execute(DeviceDatabase.class, new DeviceInfoQueryAction(DeviceDatabase.getInstance(), userId, callback));
    }

    public static void fetchScaleDeviceList(String userId, ResultCallback callback) {
        fetchScaleDevices(userId, callback);
    }

    public static void connectUser(String userId, ResultCallback callback) {
        fetchScaleDevices(userId, callback);
    }
}
