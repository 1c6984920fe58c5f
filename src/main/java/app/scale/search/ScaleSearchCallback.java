package app.scale.search;

import com.calrovia.ble.SearchCallback;
import com.calrovia.ble.bean.LsDeviceInfo;
import com.hb.devices.bo.HbBleDevice;

import app.log.Logger;

/**
 * Turns each scale the SDK finds into an HbBleDevice for the search list; the SDK's device info
 * travels in extra (DeviceHelper.toLsDeviceInfo reads it back).
 */
public class ScaleSearchCallback extends SearchCallback {

    public final ScaleSearchManager searcher;

    public ScaleSearchCallback(ScaleSearchManager searcher) {
        this.searcher = searcher;
    }

    @Override
    public void onSearchResults(LsDeviceInfo info) {
        if (info == null || info.getMacAddress() == null) return;
        Logger.logInfoWithTag("【Scale】", "onSearchResults: " + info, false);
        HbBleDevice device = new HbBleDevice();
        device.deviceAddress = info.getMacAddress();
        device.deviceName = info.getDeviceName() != null ? info.getDeviceName() : "";
        device.deviceType = info.getDeviceName() != null ? info.getDeviceName() : "";
        device.deviceId = info.getDeviceId() != null ? info.getDeviceId() : "";
        device.rssi = info.getRssi();
        device.extra = info;
        searcher.addDevice(device);
    }
}
