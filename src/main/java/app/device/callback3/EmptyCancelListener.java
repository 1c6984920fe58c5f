/*
 * Cancel callback whose onCancel takes no action, leaving all screen state as it was.
 */
package app.device.callback3;

import app.popup.listener.BindCancelCallback;

public class EmptyCancelListener implements BindCancelCallback {
    public EmptyCancelListener(AllDeviceCallbackBridge bridge) {}

    @Override
    public void onCancel() {}
}
