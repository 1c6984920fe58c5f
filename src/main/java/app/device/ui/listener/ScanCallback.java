/*
 * Throttled click handler on the pairing screen that opens the device scan screen; the
 * ThrottledClickListener base filters repeated taps.
 */
package app.device.ui.listener;

import app.bluetooth.prompt.ThrottledClickListener;
import app.clockdial.cloud.DeviceHelper;

import com.brirenia.elsadex.settings.devices.bind.DevicePairingActivity;
import com.brirenia.elsadex.settings.devices.bind.DeviceScanActivity;

public class ScanCallback extends ThrottledClickListener {
    public final DevicePairingActivity activity;

    public ScanCallback(DevicePairingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {
        DeviceHelper.startActivity(activity, DeviceScanActivity.class);
    }
}
