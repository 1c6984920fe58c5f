/*
 * Closes the scale binding screen when the user cancels the bind prompt; nothing else is cleaned
 * up here.
 */
package app.device.ui.listener;

import app.popup.listener.BindCancelCallback;

import com.brirenia.elsadex.settings.devices.bind.ScaleDeviceBindingActivity;

public class ScaleBindingCancelListener implements BindCancelCallback {
    public final ScaleDeviceBindingActivity activity;

    public ScaleBindingCancelListener(ScaleDeviceBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
