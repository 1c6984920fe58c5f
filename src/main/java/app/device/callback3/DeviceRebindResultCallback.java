/*
 * Takes the device list returned for rebinding and swaps the upgrade activity's device for the
 * entry with the same address. It then opens the binding screen with that device and finishes the
 * upgrade screen.
 */
package app.device.callback3;

import android.content.Intent;

import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;

import com.hb.devices.bo.HbBleDevice;
import com.brirenia.elsadex.settings.devices.DeviceUpgradeActivity;
import com.brirenia.elsadex.settings.devices.bind.DeviceBindingActivity;

import java.util.List;

public class DeviceRebindResultCallback implements ResultCallback {

    public final DeviceUpgradeActivity activity;

    public DeviceRebindResultCallback(DeviceUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object object) {
        List<HbBleDevice> devices = (List<HbBleDevice>) object;
        // Nothing is launched if the upgrade screen is already closing.
        if (this.activity.isFinishing()) {
            return;
        }
        if (CommonUtil.isNotEmptyList(devices)) {
            for (HbBleDevice hbBleDevice : devices) {
                // Addresses are compared ignoring case, and the first match wins. With no match,
                // or an empty list, the current device object is passed on unchanged.
                if (hbBleDevice.getDeviceAddress().equalsIgnoreCase(this.activity.device.deviceAddress)) {
                    this.activity.device = hbBleDevice;
                    break;
                }
            }
        }
        Intent intent = new Intent();
        intent.setClass(this.activity, DeviceBindingActivity.class);
        intent.putExtra("key_device", this.activity.device);
        DeviceUpgradeActivity activity = this.activity;
        DeviceHelper.startActivity(activity, intent);
        this.activity.finish();
    }
}
