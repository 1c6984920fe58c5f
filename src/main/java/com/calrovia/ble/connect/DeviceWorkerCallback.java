package com.calrovia.ble.connect;

import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.WeightUserInfo;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.bean.constant.OperationCommand;
import com.calrovia.ble.bean.constant.PacketProfile;

import java.util.List;

/**
 * What a device worker reports upward (to the manager that started it): link state, pairing
 * steps and result, received data, upgrade progress. Every method is optional.
 */
public abstract class DeviceWorkerCallback {

    public void onConnectStateChanged(String macAddress, DeviceConnectState state) {
    }

    /** The device asks the app for a pairing step (for example the random number it shows). */
    public void onPairingCommand(String macAddress, OperationCommand command) {
    }

    public void onPairingConfirm(String macAddress) {
    }

    /** End of a pairing (or unbinding) run; result 0 is success. */
    public void onPairResult(LsDeviceInfo deviceInfo, int result) {
    }

    public void onUserListReceived(String macAddress, List users) {
    }

    public void onUserInfo(Object device, WeightUserInfo userInfo, PacketProfile profile) {
    }

    /** A syncing session ended; data is what the session collected. */
    public void onSessionClosed(Object data, DeviceWorker worker) {
    }

    public void onDataReceived(LsDeviceInfo deviceInfo, PacketProfile profile, Object data) {
    }

    public void onUpgradeStateChanged(String macAddress, DeviceUpgradeStatus status, int errorCode) {
    }

    public void onUpgradeProgress(String macAddress, int progress) {
    }

    public void onVoltage(String macAddress, byte[] data, int level, float voltage, int status) {
    }
}
