/*
 * Receives one stored device entry and switches the active connection to it, reporting through the
 * given IntResultCallback.
 */
package app.clockdial.cloud;

import app.callback.IntResultCallback;
import app.callback.ResultCallback;
import app.device2.DeviceManager;
import app.device2.JumpManager;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.po.DeviceInfoEntry;
import com.brirenia.common.bean.SelroVikType;

public final class SwitchDeviceCallback implements ResultCallback<DeviceInfoEntry> {
    public final HbBleDevice device;
    public final IntResultCallback listener;

    public SwitchDeviceCallback(HbBleDevice device, IntResultCallback listener) {
        this.device = device;
        this.listener = listener;
    }

    @Override
    public void onResult(DeviceInfoEntry data) {
        if (data != null) {
            // A new HbBleDevice is filled from the entry's MAC, ID, name and type for the
            // DeviceManager branch.
            final HbBleDevice bleDevice = new HbBleDevice();
            bleDevice.setDeviceAddress(data.d_mac);
            bleDevice.setDeviceId(data.getIDooDeviceId());
            bleDevice.setDeviceName(data.d_name);
            bleDevice.setDeviceType(data.d_type);

            // The branch follows the constructor device's type, and the jump branch switches to
            // that constructor device rather than the one built from the entry.
            if (SelroVikType.isWoLaiJump(device.getDeviceType())) {
                JumpManager.getInstance().getJumpManager(device).switchToDevice(device, listener);
            } else {
                DeviceManager.getInstance().switchToDevice(bleDevice, listener);
            }
        } else {
            // A null entry reports code 7002 when a listener is present.
            if (listener != null) {
                listener.onResult(7002);
            }
        }
    }
}
