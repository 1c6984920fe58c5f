/*
 * Holds the all-devices activity as a device-select listener, so connect and cancel callbacks
 * built from it can reach that activity's state.
 */
package app.device.callback3;

import com.brirenia.elsadex.settings.devices.AllDeviceActivity;

import app.settings.adapter.AllDeviceSectionAdapter;

public class AllDeviceCallbackBridge implements AllDeviceSectionAdapter.DeviceSelectListener {
    public final AllDeviceActivity allDeviceActivity;

    public AllDeviceCallbackBridge(AllDeviceActivity activity) {
        this.allDeviceActivity = activity;
    }
}
