/*
 * Click listener that closes the scale upgrade screen by finishing its activity, with no dialog or
 * download handling.
 */
package app.device.callback3;

import android.view.View;

import com.brirenia.elsadex.settings.devices.ScaleDeviceUpgradeActivity;

public class ScaleUpgradeCloseListener implements View.OnClickListener {
    public final ScaleDeviceUpgradeActivity scaleUpgradeActivity;

    public ScaleUpgradeCloseListener(ScaleDeviceUpgradeActivity activity) { this.scaleUpgradeActivity = activity; }

    @Override
    public void onClick(View v) {
        this.scaleUpgradeActivity.finish();
    }
}
