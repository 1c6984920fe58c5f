package lib.device.core.manager;

import com.hb.devices.bo.DeviceBaseInfo;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.bo.jump.JumpTargetBean;
import com.hb.devices.machine.cache.MachineCache;
import com.hb.devices.machine.jump.BaseJumpManagement;

import app.callback.ResultCallback;
import app.clockdial.cloud.JumpUtils;
import app.device2.JumpManager;

/**
 * The bound jump rope as the device tab's jump card sees it: the rope, its info and connection
 * status, the saved targets, and starting a session on it.
 */
public class DeviceManager {

    public static HbBleDevice getCurrentDevice() {
        return MachineCache.getBindJumpDevice();
    }

    public static DeviceBaseInfo getDeviceBaseInfo() {
        HbBleDevice device = getCurrentDevice();
        BaseJumpManagement management = JumpManager.getInstance().getJumpManager(device);
        return management != null ? management.getDeviceBaseInfo(device) : new DeviceBaseInfo();
    }

    /** 7000 connected, 7001 connecting, 7002 not connected. */
    public static int getConnectStatus() {
        return JumpUtils.getConnectStatus2();
    }

    public static boolean isConnected() {
        return JumpUtils.isConnected();
    }

    public static JumpTargetBean getJumpTarget() {
        return MachineCache.getJumpTargetParam();
    }

    public static void saveJumpTarget(JumpTargetBean target) {
        MachineCache.saveJumpTargetParam(target);
    }

    /** Starts a session of the skip type (3000 free, 3001 count, 3002 time) on the rope. */
    public static void sendJumpMode(int sportType, int target, ResultCallback<Boolean> callback) {
        JumpUtils.startSkipForBound(sportType, target, callback);
    }
}
