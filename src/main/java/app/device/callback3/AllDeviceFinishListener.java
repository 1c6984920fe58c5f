/*
 * Pair listener that closes the all-devices activity on any result, ignoring both the code and the
 * message it receives.
 */
package app.device.callback3;

import com.brirenia.elsadex.settings.devices.AllDeviceActivity;

import app.callback.PairListener;

public class AllDeviceFinishListener implements PairListener {
    public final AllDeviceActivity allDeviceActivity;

    public AllDeviceFinishListener(AllDeviceActivity activity) { this.allDeviceActivity = activity; }

    @Override
    public void accept(int code, String message) {
        this.allDeviceActivity.finish();
    }
}
