/*
 * Tapping a row in the device scan list first records its position on the activity. It then asks
 * for Bluetooth to be enabled, handing over the activity's bind callback to continue.
 */
package app.device.ui.listener;

import android.view.View;
import android.widget.AdapterView;

import app.bluetooth.prompt.BluetoothPrompt;

import com.brirenia.elsadex.settings.devices.bind.DeviceScanActivity;

public class DeviceScanItemClickListener implements AdapterView.OnItemClickListener {
    public final DeviceScanActivity activity;

    public DeviceScanItemClickListener(DeviceScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedPosition = position;
        BluetoothPrompt.ensureBluetoothEnabled(activity, activity.bindCallback);
    }
}
