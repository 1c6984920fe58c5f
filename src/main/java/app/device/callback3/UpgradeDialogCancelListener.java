/*
 * Starts the download again through startDownloadFor from this dialog button, then dismisses the
 * error dialog and clears the field. errorDialog must be non-null when the button is clicked.
 */
package app.device.callback3;

import android.view.View;

import com.brirenia.elsadex.settings.devices.DeviceUpgradeActivity;

public class UpgradeDialogCancelListener implements View.OnClickListener {

    public final DeviceUpgradeActivity activity;

    public UpgradeDialogCancelListener(DeviceUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DeviceUpgradeActivity.startDownloadFor(activity);
        activity.errorDialog.dismiss();
        activity.errorDialog = null;
    }
}
