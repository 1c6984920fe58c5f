/*
 * Does the same as the cancel listener for its own button. startDownloadFor runs, then the error
 * dialog is dismissed and the field set to null, so the field must be non-null on click.
 */
package app.device.callback3;

import android.view.View;

import com.brirenia.elsadex.settings.devices.DeviceUpgradeActivity;

public class UpgradeDialogDismissListener implements View.OnClickListener {

    public final DeviceUpgradeActivity activity;

    public UpgradeDialogDismissListener(DeviceUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DeviceUpgradeActivity.startDownloadFor(activity);
        activity.errorDialog.dismiss();
        activity.errorDialog = null;
    }
}
