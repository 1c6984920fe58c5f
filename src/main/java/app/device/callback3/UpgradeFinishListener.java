/*
 * Closes the device upgrade screen on click. Like UpgradeActivityFinishListener, it only calls
 * finish and sets no result.
 */
package app.device.callback3;

import android.view.View;

import com.brirenia.elsadex.settings.devices.DeviceUpgradeActivity;

public class UpgradeFinishListener implements View.OnClickListener {

    public final DeviceUpgradeActivity activity;

    public UpgradeFinishListener(DeviceUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
