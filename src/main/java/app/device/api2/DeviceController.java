/*
 * Declares what a device connection layer offers for an HbBleDevice: connecting, binding and
 * firmware upgrade, callback registration, scanning and Bluetooth switches, state lookup, and stop
 * or disconnect.
 */
package app.device.api2;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.downfile.UpgradeListener;

import app.callback.PairListener;
import app.callback.IntResultCallback;
import app.callback.DeviceScanListener;
import app.settings.dial.DialSettings;

public interface DeviceController {
    void connectDevice(HbBleDevice device, IntResultCallback callback);
    void setUnitCallback(String mac, PairListener listener);
    void setBluetoothEnabled(boolean enabled);
    /**
     * Setting and removing take the same IntResultCallback type, so removal passes back the
     * instance that was set.
     */
    void setBindCallback(IntResultCallback callback);
    void setDataCallback(DeviceScanListener listener);
    DialSettings getDeviceState();
    void setScanning(boolean scanning);
    void removeBindCallback(IntResultCallback callback);
    void stop();
    void disconnect();
    void startConnAndBind(HbBleDevice device, IntResultCallback callback);
    void upgradeFirmwareFile(HbBleDevice device, UpgradeListener listener);
}
