/*
 * Forwards wallpaper file transfer events to the caller's UpgradeListener and cancels the
 * manager's dial timeout on success or failure. Only on success is the prepared dial saved to
 * DeviceSetCache as type 4. With a listener, final success is delivered 1500 ms later on the main
 * handler.
 */
package app.device.bridge;

import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.downfile.UpgradeListener;
import com.vallelia.ble.file.transfer.IFileTransferListener;

public class WallpaperTransferListener implements IFileTransferListener {
    /**
     * This is the cached dial object that upgradeClockDial already updated with the new image.
     */
    public final ClockDialBean clockDial;
    public final UpgradeListener listener;
    public final DeviceManager manager;

    public WallpaperTransferListener(DeviceManager manager, UpgradeListener upgradeListener, ClockDialBean clockDial) {
        this.manager = manager;
        this.listener = upgradeListener;
        this.clockDial = clockDial;
    }

    @Override
    public void onFailed(String errorCode) {
        // The error code goes only to the log; the listener always receives 0.
        DeviceManager.logInfo("壁纸表盘设置失败---> " + errorCode);
        manager.handler.removeCallbacks(manager.timeoutTask);
        if (listener != null) {
            listener.onFailed(0);
        }
        manager.setEnabled(false);
    }

    @Override
    public void onProgress(int progress) {
        DeviceManager.logDebug("壁纸表盘设置进度---> " + progress);
        // Values above 100 are dropped; 100 itself is forwarded.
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
            listener.onProgress(0);
        }
    }

    @Override
    public void onSuccess() {
        DeviceManager.logDebug("壁纸表盘设置成功---");
        // The timeout is cancelled at once rather than inside the delayed task, so it cannot fire
        // during the 1500 ms wait.
        manager.handler.removeCallbacks(manager.timeoutTask);
        // Type 4 is set and saved before the listener is told, so a delayed success already finds
        // the dial cached.
        clockDial.clockType = 4;
        DeviceSetCache.saveClockDial(clockDial);
        if (listener != null) {
            // Success and clearing the flag run 1500 ms later on the main handler. With a null
            // listener, setEnabled(false) runs at once.
            manager.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onProgress(100);
                    listener.onSuccess();
                    manager.setEnabled(false);
                }
            }, 1500);
        } else {
            manager.setEnabled(false);
        }
    }
}
