/*
 * After a scale upgrade, receives a list of devices and swaps in the matching, refreshed device
 * record. It then opens the binding screen and finishes the upgrade screen.
 */
package app.device.callback3;

import android.content.Intent;

import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;

import com.hb.devices.bo.HbBleDevice;
import com.brirenia.elsadex.settings.devices.ScaleDeviceUpgradeActivity;
import com.brirenia.elsadex.settings.devices.bind.DeviceBindingActivity;

import java.util.List;

public class ScaleUpgradeResultCallback implements ResultCallback {
    public final ScaleDeviceUpgradeActivity activity;

    public ScaleUpgradeResultCallback(ScaleDeviceUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object o) {
        List<HbBleDevice> hbBleDeviceList = (List<HbBleDevice>) o;
        // Returns before reading the list, so a screen that is already closing does not launch the
        // binding screen.
        if (activity.isFinishing()){
            return;
        }
        if (CommonUtil.isNotEmptyList(hbBleDeviceList)) {
            for (HbBleDevice deviceInfo : hbBleDeviceList) {
                // The match is by address with case ignored, so "aa:bb" matches "AA:BB". With no
                // match or an empty list, the activity keeps its existing device, and that device
                // is still passed on.
                if (deviceInfo.getDeviceAddress().equalsIgnoreCase(activity.device.deviceAddress)) {
                    activity.device = deviceInfo;
                    break;
                }
            }
        }
        Intent intent = new Intent();
        intent.setClass(activity, DeviceBindingActivity.class);
        intent.putExtra("key_device", activity.device);
        DeviceHelper.startActivity(activity, intent);
        activity.finish();
    }
}
