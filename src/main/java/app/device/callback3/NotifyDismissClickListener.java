/*
 * Dismiss button of the notification permission dialog: it closes the static dialog without
 * opening settings, unlike the confirm button.
 */
package app.device.callback3;

import android.view.View;

import com.brirenia.elsadex.settings.devices.DeviceNotifyListActivity;

public class NotifyDismissClickListener implements View.OnClickListener {
    public NotifyDismissClickListener(DeviceNotifyListActivity activity) {}

    @Override
    public void onClick(View v) {
        DeviceNotifyListActivity.notifyPermissionDialog.dismiss();
    }
}
