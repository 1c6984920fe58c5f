/*
 * Forwards the library's cloud-dial push events to the caller's UpgradeListener. On success or
 * failure it cancels the manager's dial timeout first, so the timeout cannot report as well, and
 * then clears the manager's in-progress flag.
 */
package app.device.bridge;

import com.hb.devices.downfile.UpgradeListener;
import com.vallelia.ble.watch.custom.callback.WatchPlateCallBack;

public class PlateSetCallback implements WatchPlateCallBack.IAutoSetPlateCallBack {
    public final UpgradeListener listener;
    public final DeviceManager manager;

    public PlateSetCallback(DeviceManager manager, UpgradeListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onFailed() {
        DeviceManager.logDebug("设置云表盘失败---");
        manager.handler.removeCallbacks(manager.timeoutTask);
        if (listener != null) {
            listener.onFailed(0);
        }
        // clockDialUpdating is cleared even when listener is null.
        manager.setEnabled(false);
    }

    @Override
    public void onProgress(int progress) {
        DeviceManager.logDebug("设置云表盘进度---> " + progress);
        // Values above 100 are only logged; 100 itself is forwarded.
        if (progress > 100) {
            return;
        }
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    @Override
    public void onStart() {
        if (listener != null) {
            listener.onStart();
            // The listener sees progress 0 right after onStart, before the library sends its first
            // progress value.
            listener.onProgress(0);
        }
    }

    @Override
    public void onSuccess() {
        DeviceManager.logDebug("设置云表盘成功---");
        manager.handler.removeCallbacks(manager.timeoutTask);
        if (listener != null) {
            // Progress 100 is sent before onSuccess, whatever the last reported value was.
            listener.onProgress(100);
            listener.onSuccess();
        }
        manager.setEnabled(false);
    }
}
