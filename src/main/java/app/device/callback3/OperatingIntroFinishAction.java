/*
 * Throttled close button of the operating intro screen: it finishes the activity with its
 * animation flag set to false, then sets the right-in, left-out transition.
 */
package app.device.callback3;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.DeviceOperatingIntroActivity;

import app.bluetooth.prompt.ThrottledClickListener;

public class OperatingIntroFinishAction extends ThrottledClickListener {
    public final DeviceOperatingIntroActivity operatingIntroActivity;

    public OperatingIntroFinishAction(DeviceOperatingIntroActivity activity) {
        this.operatingIntroActivity = activity;
    }

    @Override
    public void onThrottledClick() {
        this.operatingIntroActivity.finishWithAnimation(false);
        // Android applies this override only when it directly follows finish.
        this.operatingIntroActivity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }
}
