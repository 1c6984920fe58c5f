package app.clockdial.cloud;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.machine.cache.MachineCache;
import com.hb.devices.machine.conn.MultipleConnObserve;
import com.hb.devices.machine.conn.OnMultipleConnListener;
import com.hb.devices.machine.jump.BaseJumpManagement;

import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.device2.JumpManager;

/**
 * Shortcuts for the bound jump rope: its connection status (7000 connected, 7001 connecting,
 * 7002 not connected), status listeners, and commands sent to it through its management.
 */
public class JumpUtils {

    public static int getConnectStatus2() {
        return MultipleConnObserve.getInstance().getConnectStatus(MachineCache.getBindJumpDevice());
    }

    public static boolean isConnected() {
        return MachineCache.getIsJumpBind() && getConnectStatus2() == 7000;
    }

    public static void addConnectListener(OnMultipleConnListener listener) {
        MultipleConnObserve.getInstance().addConnectListener(listener);
    }

    public static void removeConnectListener(OnMultipleConnListener listener) {
        MultipleConnObserve.getInstance().removeConnectListener(listener);
    }

    /**
     * Hands the bound rope to the callback when its address is mac (ignoring case); nothing
     * happens for another address.
     */
    public static void connectBoundDevice(String mac, ResultCallback callback) {
        HbBleDevice device = MachineCache.getBindJumpDevice();
        if (StringUtils.isNotEmpty(mac) && mac.equalsIgnoreCase(device.deviceAddress) && callback != null) {
            callback.onResult(device);
        }
    }

    /**
     * Starts a session of the given skip type (3000 free, 3001 count, 3002 time) on the bound rope;
     * the callback gets whether the rope took it.
     */
    public static void startSkipForBound(int sportType, int target, ResultCallback callback) {
        HbBleDevice device = MachineCache.getBindJumpDevice();
        BaseJumpManagement management = JumpManager.getInstance().getJumpManager(device);
        if (management == null) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }
        management.startSkip(device, sportType, target, result -> {
            if (callback != null) {
                callback.onResult(result);
            }
        });
    }

    /** The log file of the bound rope, or "" when it keeps none. */
    public static String getBindLogPath() {
        HbBleDevice device = MachineCache.getBindJumpDevice();
        BaseJumpManagement management = JumpManager.getInstance().getJumpManager(device);
        String path = management == null ? null : management.getLogPath(device);
        return path == null ? "" : path;
    }
}
