/*
 * Click handler for a DeviceNotifyActivity dialog. It opens this app's system settings page, then
 * dismisses the shared static alertDialog.
 */
package app.device.callback3;

import android.view.View;

import app.permission.PermissionUtils;
import com.brirenia.elsadex.settings.devices.DeviceNotifyActivity;

public class DeviceNotifyDismissClickListener implements View.OnClickListener {
    public final DeviceNotifyActivity activity;

    public DeviceNotifyDismissClickListener(DeviceNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PermissionUtils.openAppSettings(activity);
        // The static alertDialog must already be set, or this call throws.
        DeviceNotifyActivity.alertDialog.dismiss();
    }
}
