/*
 * Throttled click that opens the dial icon list for the bottom slot, passing is_top as false and
 * the current dial as an extra.
 */
package app.device.callback3;

import android.content.Intent;

import com.brirenia.elsadex.settings.devices.DialIconShowListActivity;
import com.brirenia.elsadex.settings.devices.InstalledDialDetailActivity;

import app.bluetooth.prompt.ThrottledClickListener;
import app.clockdial.cloud.DeviceHelper;

public class DialIconShowBottomAction
        extends ThrottledClickListener {
    public final InstalledDialDetailActivity dialDetailActivity;

    public DialIconShowBottomAction(InstalledDialDetailActivity activity) { this.dialDetailActivity = activity; }

    @Override
    public void onThrottledClick() {
        Intent intent = new Intent(this.dialDetailActivity, DialIconShowListActivity.class);
        intent.putExtra("is_top", false);
        intent.putExtra("clock_dial_bean", this.dialDetailActivity.clockDial);
        // Request code 6 differs from the 5 used by the top-slot launch, so a returned result can
        // be told apart.
        DeviceHelper.startForResult(this.dialDetailActivity, intent, 6);
    }
}
