/*
 * Collects BLE scan results whose name contains JR02 and whose MAC is non-empty into a list kept
 * unique by MAC, compared without case. After every matching result, even one already seen, it
 * hands that whole list to the listener. Each new entry gets fixed id, type and name strings, so
 * entries differ only in address and signal.
 */
package app.jump.device;

import android.os.Handler;

import app.bluetooth.prompt.StringUtils;
import app.callback.DeviceScanListener;
import app.log.Logger;

import cn.galvilio.icdevicemanager.callback.ICScanDeviceDelegate;
import cn.galvilio.icdevicemanager.model.device.ICScanDeviceInfo;

import com.hb.devices.bo.HbBleDevice;

import java.util.LinkedList;
import java.util.List;

public class Jr02ScanDelegate implements ICScanDeviceDelegate {
    /**
     * The listener receives this same list instance. A repeat sighting never updates an entry, so
     * rssi keeps its first value.
     */
    public List<HbBleDevice> devices = new LinkedList<>();
    public Handler handler = new Handler();

    public DeviceScanListener listener;

    @Override
    public void onScanResult(ICScanDeviceInfo deviceInfo) {
        Logger.logObject("JR02---扫描到设备---", deviceInfo, false);

        if (deviceInfo == null) {
            return;
        }
        if (StringUtils.isNotEmpty(deviceInfo.getMacAddr()) &&
                StringUtils.isNotEmpty(deviceInfo.getName()) &&
                deviceInfo.getName().contains("JR02")) {
            boolean isAdded = false;
            for (HbBleDevice item : devices) {
                if (item.deviceAddress.equalsIgnoreCase(deviceInfo.getMacAddr())) {
                    isAdded = true;
                    break;
                }
            }

            if (!isAdded) {
                HbBleDevice device = new HbBleDevice();
                device.deviceAddress = deviceInfo.getMacAddr();
                device.rssi = deviceInfo.getRssi();
                device.deviceId = "1";
                device.deviceType = "JR02";
                device.deviceName = "JR02";
                devices.add(device);
            }
            if (listener != null) {
                listener.onDevicesUpdated(devices);
            }
        }

    }
}
