/*
 * Receives stored device info for a BLE device. When the entry exists and its isUpLoad is 0, it
 * copies the firmware version and device id as strings onto the device and reports the device as
 * bound with type 1.
 */
package app.device.sync;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.po.DeviceInfoEntry;

import app.callback.ResultCallback;
import app.device.sync2.DeviceBindRepository;

public final class BleDeviceInfoCallback implements ResultCallback {
    public final HbBleDevice device;
    public BleDeviceInfoCallback(final HbBleDevice device) {
        
        this.device = device;
    }
    
    @Override
    public void onResult(final Object o) {
        final DeviceInfoEntry deviceInfoEntry = (DeviceInfoEntry)o;
        if (deviceInfoEntry != null && deviceInfoEntry.isUpLoad == 0) {
            device.version = String.valueOf(deviceInfoEntry.firmwareVersion);
            device.deviceId = String.valueOf(deviceInfoEntry.deviceId);
            DeviceBindRepository.reportBoundDevice(device, 1);
        }
    }
}
