/*
 * Confirm button of the notification permission dialog: it opens the app's system settings page,
 * then dismisses the dialog held in the static field of DeviceNotifyListActivity.
 */
package app.device.callback3;

import android.view.View;

import com.brirenia.elsadex.settings.devices.DeviceNotifyListActivity;

import app.permission.PermissionUtils;

public class DeviceNotifyConfirmClickListener implements View.OnClickListener {
    public final DeviceNotifyListActivity deviceNotifyActivity;

    public DeviceNotifyConfirmClickListener(DeviceNotifyListActivity activity) { this.deviceNotifyActivity = activity; }

    @Override
    public void onClick(View v) {
        PermissionUtils.openAppSettings(this.deviceNotifyActivity);
        DeviceNotifyListActivity.notifyPermissionDialog.dismiss();
    }
}
