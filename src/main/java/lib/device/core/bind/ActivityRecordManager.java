package lib.device.core.bind;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.po.DeviceInfoEntry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.IntReporter;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceFacade;
import app.device.sdk.callback.CodeResultCallback;
import app.device2.DeviceManager;
import app.sdk.core.callback.ConnectListener;

/**
 * The bound device's state as the settings and dial screens see it: connection, binding, dial
 * transfer and firmware (AGPS) upgrade, on top of ConnectCache, DeviceCache and DeviceFacade.
 */
public class ActivityRecordManager {
    private static final Map<ConnectListener, IntReporter> listeners = new HashMap<>();
    private static boolean upgrading;
    private static HbBleDevice pendingDevice;

    public static synchronized void addConnectListener(ConnectListener listener) {
        if (listener == null || listeners.containsKey(listener)) {
            return;
        }
        IntReporter reporter = listener::setStatus;
        listeners.put(listener, reporter);
        DeviceFacade.addConnectListener(reporter);
    }

    public static synchronized void removeConnectListener(ConnectListener listener) {
        IntReporter reporter = listeners.remove(listener);
        if (reporter != null) {
            DeviceFacade.removeConnectListener(reporter);
        }
    }

    /** 7000 connected, 7001 connecting, 7002 disconnected. */
    public static int getConnectState() {
        return ConnectCache.getConnectStatus();
    }

    public static int getConnectStatus() {
        return getConnectState();
    }

    public static int getDeviceStatus() {
        return getConnectState();
    }

    public static boolean isConnected() {
        return ConnectCache.isConnected();
    }

    public static boolean isDeviceDisconnected() {
        return isBinded() && getConnectState() == 7002;
    }

    public static boolean isBinded() {
        return ConnectCache.isBinded();
    }

    public static boolean isDeviceBound() {
        return isBinded();
    }

    public static long getBindDeviceTime() {
        return DeviceCache.getBindDeviceTime();
    }

    /** A dial is being sent to the device. */
    public static boolean isDialReplacing() {
        return DeviceManager.getInstance().isBound();
    }

    /** A dial transfer or a firmware upgrade is running. */
    public static boolean isBusy() {
        return isDialReplacing() || upgrading;
    }

    /** A firmware (or AGPS) upgrade is running. */
    public static boolean isUpgrading() {
        return upgrading;
    }

    public static void setUpgrading(boolean isUpgrading) {
        upgrading = isUpgrading;
    }

    /** The upgraded device waits here to be found again after it restarts. */
    public static void saveUpgradedDevice(HbBleDevice device) {
        pendingDevice = device;
    }

    public static void setPending(HbBleDevice device) {
        pendingDevice = device;
    }

    public static HbBleDevice getPending() {
        return pendingDevice;
    }

    public static void resetUpgrade() {
        upgrading = false;
        pendingDevice = null;
    }

    /** While the scan screen is open the app does not auto-connect. */
    public static void setScanEnabled(boolean enabled) {
        DeviceFacade.scanning = enabled;
    }

    public static void queryDeviceList(String userId, ResultCallback<List<DeviceInfoEntry>> callback) {
        DeviceFacade.fetchDeviceList(userId, callback);
    }

    /** Devices of this type found nearby. */
    public static void queryDevicesByType(String deviceType, ResultCallback<List<HbBleDevice>> callback) {
        DeviceFacade.scanDevices(deviceType, callback);
    }

    /** Unbinds the bound device; the listener gets the driver's result code and message. */
    public static void unbindDevice(String mac, final CodeResultCallback listener) {
        HbBleDevice device = DeviceCache.getBindDevice();
        if (device == null) {
            device = new HbBleDevice();
            device.deviceType = DeviceCache.getBindDeviceType();
        }
        device.deviceAddress = mac;
        DeviceFacade.unbindDevice(device, (code, message) -> {
            if (listener != null) {
                listener.onResult(code, message);
            }
        });
    }
}
