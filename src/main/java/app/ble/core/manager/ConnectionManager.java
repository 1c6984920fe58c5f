package app.ble.core.manager;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.ConnectCache;

import java.util.HashMap;
import java.util.Map;

import app.callback.IntReporter;
import app.callback.IntResultCallback;
import app.clockdial.cloud.DeviceFacade;
import app.device.enums.ConnectMode;
import app.device2.DeviceManager;
import app.sdk.core.callback.ConnectListener;

/**
 * The bound device's connection for a screen: its state (7000 connected, 7001 connecting),
 * listeners, scan, connect and reset.
 */
public class ConnectionManager {

    private static final Map<ConnectListener, IntReporter> reporters = new HashMap<>();

    public static void addConnectListener(final ConnectListener listener) {
        IntReporter reporter = new IntReporter() {
            @Override
            public void report(int status) {
                listener.setStatus(status);
            }
        };
        reporters.put(listener, reporter);
        DeviceFacade.addConnectListener(reporter);
    }

    public static void removeConnectListener(ConnectListener listener) {
        IntReporter reporter = reporters.remove(listener);
        if (reporter != null) {
            DeviceFacade.removeConnectListener(reporter);
        }
    }

    /** A device is bound. */
    public static boolean isDeviceMode() {
        return ConnectCache.isBinded();
    }

    /** The bound device is connected and can sync. */
    public static boolean isActivityMode() {
        return ConnectCache.isConnected();
    }

    public static int getConnectStatus() {
        return ConnectCache.getConnectStatus();
    }

    public static void startScan() {
        DeviceManager.getInstance().startScan();
    }

    public static void startConnect(IntResultCallback callback) {
        DeviceFacade.autoConnect(ConnectMode.DEFAULT_CONNECT, callback);
    }

    /** The bound device of the type, or a new one of that type. */
    public static HbBleDevice createDevice(String deviceType) {
        HbBleDevice device = DeviceFacade.getBindDeviceByType(deviceType);
        if (device == null) {
            device = new HbBleDevice();
            device.deviceType = deviceType;
        }
        return device;
    }

    /** The device asked to be reset: drop the connection. */
    public static void forceReset() {
        DeviceFacade.disconnect();
    }
}
