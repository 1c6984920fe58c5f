/*
 * Runs when the user confirms deleting an installed dial. It takes the clock face at the captured
 * adapter position and, if the device is connected, has the secondary device API sync it through a
 * CloudFaceRemover that reports to a DeleteDialResultCallback.
 */
package app.dial.market;

import androidx.annotation.NonNull;

import com.hb.devices.bo.clockdial.ClockFaceItem;

import app.popup.listener.BindResetCallback;
import app.clockdial.cloud.CloudFaceRemover;
import app.device.BaseDeviceApi;
import app.device2.DeviceManager;

public class DeleteDialAction implements BindResetCallback {
    public final DialItemClickListener listener;
    public final int position;

    public DeleteDialAction(@NonNull DialItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onReset() {
        ClockFaceItem clockFaceItem = listener.fragment.adapter.getItem(position);
        DeleteDialResultCallback callback = new DeleteDialResultCallback(this);
        if (clockFaceItem != null) {
            DeviceManager deviceManager = DeviceManager.getInstance();
            CloudFaceRemover remover = new CloudFaceRemover(clockFaceItem, callback);
            // If the item is null, the device is not connected or there is no secondary device,
            // nothing is sent and the callback never fires, so the list stays unchanged.
            if (deviceManager.checkConnected(null)) {
                BaseDeviceApi deviceApi = DeviceManager.secondaryDevice;
                if (deviceApi != null) {
                    deviceApi.syncFaceItem(clockFaceItem, remover);
                }
            }
        }
    }
}
