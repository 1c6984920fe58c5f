package app.device2;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.machine.jump.BaseJumpManagement;
import com.hb.devices.po.DeviceInfoEntry;

import java.util.List;

import app.callback.ResultCallback;
import app.log.Logger;

/**
 * Gets the current user's stored jump ropes when Bluetooth comes back on, and reconnects each one
 * that is bound through its jump-rope management.
 */
public class AutoConnectCallback implements ResultCallback<List<DeviceInfoEntry>> {
    public final JumpManager jumpManager;

    public AutoConnectCallback(JumpManager jumpManager) {
        this.jumpManager = jumpManager;
    }

    @Override
    public void onResult(List<DeviceInfoEntry> entries) {
        if (entries == null) {
            return;
        }
        for (DeviceInfoEntry entry : entries) {
            if (entry.isCurrentBind != 1) {
                continue;
            }
            HbBleDevice device = new HbBleDevice();
            device.deviceAddress = entry.d_mac;
            device.deviceType = entry.d_type;
            device.deviceName = entry.d_name;
            BaseJumpManagement management = jumpManager.getJumpManager(device);
            if (management != null) {
                management.autoConnect(device, value -> Logger.logInfo("跳绳---蓝牙打开后自动连接---> " + device.deviceAddress + " : " + value, false));
            }
        }
    }
}
