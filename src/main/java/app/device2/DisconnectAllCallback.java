package app.device2;

import com.brirenia.common.bean.SelroVikType;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.machine.jump.BaseJumpManagement;
import com.hb.devices.po.DeviceInfoEntry;

import java.util.List;

import app.callback.IntResultCallback;
import app.callback.ResultCallback;

/**
 * Disconnects every bound device of the user: jump ropes through their jump manager, the watch
 * or band through DeviceManager.
 */
public class DisconnectAllCallback implements ResultCallback<List<DeviceInfoEntry>> {
    public final JumpManager jumpManager;
    public final IntResultCallback callback;

    public DisconnectAllCallback(JumpManager jumpManager, IntResultCallback callback) {
        this.jumpManager = jumpManager;
        this.callback = callback;
    }

    @Override
    public void onResult(List<DeviceInfoEntry> entries) {
        boolean watchDisconnected = false;
        if (entries == null) {
            return;
        }
        for (DeviceInfoEntry entry : entries) {
            if (SelroVikType.isWoLaiJump(entry.d_type)) {
                HbBleDevice device = new HbBleDevice();
                device.deviceType = entry.d_type;
                device.deviceName = entry.d_name;
                device.deviceAddress = entry.d_mac;
                BaseJumpManagement management = jumpManager.getJumpManager(device);
                if (management != null) {
                    management.disConnect(device, callback);
                }
            } else if (!watchDisconnected) {
                DeviceManager.getInstance().disconnect();
                watchDisconnected = true;
            }
        }
    }
}
