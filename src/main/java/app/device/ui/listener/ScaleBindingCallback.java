/*
 * On a bind reset, reloads the user's devices through the scale binding activity and then starts
 * its timeout, in that order.
 */
package app.device.ui.listener;

import app.popup.listener.BindResetCallback;

import com.brirenia.elsadex.settings.devices.bind.ScaleDeviceBindingActivity;

public class ScaleBindingCallback implements BindResetCallback {
    public final ScaleDeviceBindingActivity activity;

    public ScaleBindingCallback(ScaleDeviceBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReset() {
        ScaleDeviceBindingActivity.refreshUserDevices(activity);
        activity.startTimeout();
    }
}
