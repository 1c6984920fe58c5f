/*
 * Cancel action for the failure dialog shown when a scan finds no matching device: it disconnects
 * the scale or stops the watch scan, then finishes the bind screen.
 */
package elsadex.devices.bind.pairing;

import app.popup.listener.BindCancelCallback;
import app.scale2.BleManager;
import app.clockdial.cloud.DeviceFacade;

public class ScanCancelListener implements BindCancelCallback {
    public final ScanResultCallback owner;

    public ScanCancelListener(ScanResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        if (owner.presenter.isScaleDevice) {
            // 体脂秤销毁
            BleManager.disconnect();
        } else {
            DeviceFacade.stopScan();
        }
        owner.presenter.activity.finish();
    }
}
