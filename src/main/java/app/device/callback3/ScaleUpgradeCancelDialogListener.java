/*
 * Cancel button of the scale upgrade dialog: it restarts the download, dismisses the dialog and
 * clears the field so later code sees no dialog open. The dialog field must be set when this is
 * clicked.
 */
package app.device.callback3;

import android.view.View;

import com.brirenia.elsadex.settings.devices.ScaleDeviceUpgradeActivity;

public class ScaleUpgradeCancelDialogListener implements View.OnClickListener {
    public final ScaleDeviceUpgradeActivity scaleUpgradeActivity;

    public ScaleUpgradeCancelDialogListener(ScaleDeviceUpgradeActivity activity) { this.scaleUpgradeActivity = activity; }

    @Override
    public void onClick(View v) {
        ScaleDeviceUpgradeActivity.restartDownload(this.scaleUpgradeActivity);
        this.scaleUpgradeActivity.dialog.dismiss();
        this.scaleUpgradeActivity.dialog = null;
    }
}
