/*
 * Confirm button of the scale upgrade dialog, taking the same steps as the cancel button: it
 * restarts the download, dismisses the dialog and clears the field. The dialog must be non-null
 * when this is clicked.
 */
package app.device.callback3;

import android.view.View;

import com.brirenia.elsadex.settings.devices.ScaleDeviceUpgradeActivity;

public class ScaleUpgradeConfirmDialogListener implements View.OnClickListener {
    public final ScaleDeviceUpgradeActivity scaleUpgradeActivity;

    public ScaleUpgradeConfirmDialogListener(ScaleDeviceUpgradeActivity activity) { this.scaleUpgradeActivity = activity; }

    @Override
    public void onClick(View v) {
        ScaleDeviceUpgradeActivity.restartDownload(this.scaleUpgradeActivity);
        this.scaleUpgradeActivity.dialog.dismiss();
        this.scaleUpgradeActivity.dialog = null;
    }
}
