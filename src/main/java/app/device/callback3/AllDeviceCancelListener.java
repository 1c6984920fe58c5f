/*
 * Cancel callback for a bind prompt on the all-devices screen: cancelling only clears the
 * activity's pending flag, with no unbind and no reload.
 */
package app.device.callback3;

import com.brirenia.elsadex.settings.devices.AllDeviceActivity;

import app.popup.listener.BindCancelCallback;

public class AllDeviceCancelListener implements BindCancelCallback {
    public final AllDeviceActivity allDeviceActivity;

    public AllDeviceCancelListener(AllDeviceActivity activity) { this.allDeviceActivity = activity; }

    @Override
    public void onCancel() {
        this.allDeviceActivity.isPending = false;
    }
}
