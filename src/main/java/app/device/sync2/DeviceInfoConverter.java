/*
 * Converts a stored device record into an HbBleDevice and hands it to the wrapped callback. A null
 * record still produces an empty HbBleDevice, not null.
 */
package app.device.sync2;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.po.DeviceInfoEntry;

import app.callback.ResultCallback;

public class DeviceInfoConverter implements ResultCallback {

    public final ResultCallback callback;

    public DeviceInfoConverter(DeviceBindRepository provider, ResultCallback callback) {
        this.callback = callback;

    }

    @Override
    public void onResult(Object data) {
        // The cast expects a DeviceInfoEntry. A null data value passes the cast, and every device
        // field then keeps its default.
        DeviceInfoEntry deviceInfoEntry = (DeviceInfoEntry) data;
        HbBleDevice device = new HbBleDevice();
        if (deviceInfoEntry != null) {
            device.deviceAddress = deviceInfoEntry.d_mac;
            device.deviceName = deviceInfoEntry.d_name;
            device.deviceId = deviceInfoEntry.deviceIdComm;
            device.deviceType = deviceInfoEntry.d_type;
            device.version = deviceInfoEntry.firmwareVersionComm;
        }
        // With no callback, the built device is dropped.
        if (callback != null) {
            callback.onResult(device);
        }
    }
}
