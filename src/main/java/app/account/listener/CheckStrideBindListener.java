/*
 * Handles the reset action of the stride check's not-connected popup. It closes the popup, then
 * opens the binding screen when a bound device failed to connect, or the scan screen when no
 * device is bound.
 */
package app.account.listener;

import android.content.Intent;

import app.clockdial.cloud.DeviceHelper;
import app.popup.listener.BindResetCallback;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.brirenia.elsadex.settings.account.activity.CheckStrideActivity;
import com.brirenia.elsadex.settings.devices.bind.DeviceBindingActivity;
import com.brirenia.elsadex.settings.devices.bind.DeviceScanActivity;

public class CheckStrideBindListener implements BindResetCallback {
    public final CheckStrideActivity activity;

    public CheckStrideBindListener(final CheckStrideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReset() {
        activity.noConnectPopup.dismiss();
        // A bound device whose connection has not failed launches nothing, so only the popup is
        // dismissed.
        if (ConnectCache.isBinded()) {
            if (ConnectCache.isConnectFail()) {
                Intent intent = new Intent();
                intent.setClass(activity, DeviceBindingActivity.class);
                // Only the binding screen receives the bound device; both screens get source code
                // 4.
                intent.putExtra("key_device", DeviceCache.getBindDevice());
                intent.putExtra("key_come_source", 4);
                DeviceHelper.launch(activity, intent);
            }
        } else {
            Intent intent = new Intent();
            intent.setClass(activity, DeviceScanActivity.class);
            intent.putExtra("key_come_source", 4);
            DeviceHelper.launch(activity, intent);
        }
    }
}
