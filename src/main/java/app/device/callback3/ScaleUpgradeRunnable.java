/*
 * Deferred step of the scale upgrade screen. Unless the activity is finishing, it queries the
 * stored device record and, when the upgrade is not local, deletes firmware for the device type
 * through DeviceFacade.
 */
package app.device.callback3;

import com.hb.devices.cache.DeviceCache;
import com.hb.devices.po.DeviceInfoEntry;
import com.brirenia.elsadex.settings.devices.ScaleDeviceUpgradeActivity;

import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceFacade;
import app.clockdial.cloud.DeviceHelper;
import app.scale.sync.DeviceDatabase;
import app.scale.sync.DeviceInfoTask;

public class ScaleUpgradeRunnable implements Runnable {
    public final ScaleDeviceUpgradeActivity scaleUpgradeActivity;

    public ScaleUpgradeRunnable(ScaleDeviceUpgradeActivity activity) { this.scaleUpgradeActivity = activity; }

    @Override
    public void run() {
        // Bails out once the activity is finishing, so no query or deletion runs for a closing
        // screen.
        if (this.scaleUpgradeActivity.isFinishing()) {
            return;
        }
        DeviceDatabase deviceDatabase = DeviceDatabase.getInstance();
        String userId = DeviceCache.getUserId();
        String deviceAddress = this.scaleUpgradeActivity.device.deviceAddress;
        ResultCallback<DeviceInfoEntry> queryCallback = this.scaleUpgradeActivity.deviceQueryCallback;
        // The record is looked up by the current user id and the device address in a
        // DeviceInfoTask handed to DeviceHelper.execute, and the answer goes to the activity's
        // deviceQueryCallback.
        DeviceHelper.execute(DeviceDatabase.class, new DeviceInfoTask(deviceDatabase, userId, deviceAddress, queryCallback));
        if (!this.scaleUpgradeActivity.localUpgrade) {
            DeviceFacade.deleteFirmware(this.scaleUpgradeActivity.device.deviceType);
        }
    }
}
