/*
 * Stores the user's device list on the scale binding activity and, only when the list has entries,
 * starts a BLE scan whose results go to ScaleRescanCallback. The list is stored even when it is
 * null or empty.
 */
package app.device.ui.listener;

import app.bean.DeviceInfo;
import app.callback.ResultCallback;
import app.scale2.BleManager;

import com.brirenia.elsadex.settings.devices.bind.ScaleDeviceBindingActivity;

import java.util.List;

public class ScaleDeviceListCallback implements ResultCallback {

    public final ScaleDeviceBindingActivity activity;

    public ScaleDeviceListCallback(ScaleDeviceBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object o) {
        List<DeviceInfo> devices = (List<DeviceInfo>) o;
        activity.devices = devices;
        if (devices != null && devices.size() != 0) {
            BleManager.startScan("", new ScaleRescanCallback(activity));
        }
    }
}
