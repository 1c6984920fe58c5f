/*
 * Starts loading the device's stored info for the upgrade screen, and deletes downloaded firmware
 * when the upgrade is not local. Both load paths report to the activity's connectListener.
 * Non-scale devices go through the bind repository, and scales go through a DeviceInfoTask queued
 * on the device database.
 */
package app.device.callback3;

import com.hb.devices.cache.DeviceCache;
import com.hb.devices.po.DeviceInfoEntry;
import com.brirenia.elsadex.settings.devices.DeviceUpgradeActivity;

import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceFacade;
import app.clockdial.cloud.DeviceHelper;
import app.device.sync2.DeviceBindRepository;
import app.scale.sync.DeviceDatabase;
import app.scale.sync.DeviceInfoTask;

public class DeviceUpgradeTask implements Runnable {

    public final DeviceUpgradeActivity activity;

    public DeviceUpgradeTask(DeviceUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A finishing activity gets no load, and the firmware delete below is skipped as well.
        if (this.activity.isFinishing()) {
            return;
        }

        if (!this.activity.isScale) {
            DeviceBindRepository.getInstance().getDeviceEntry(
                    DeviceCache.getUserId(), activity.device.deviceAddress, activity.connectListener);
        } else {
            DeviceDatabase database = DeviceDatabase.getInstance();
            String userId = DeviceCache.getUserId();
            String deviceAddress = activity.device.deviceAddress;
            ResultCallback<DeviceInfoEntry> listener = activity.connectListener;
            // Load the device info as a task queued for the database
            DeviceHelper.execute(DeviceDatabase.class,
                    new DeviceInfoTask(database, userId, deviceAddress, listener));
        }

        // A local upgrade keeps the firmware for this device type in place.
        if (!activity.localUpgrade) {
            DeviceFacade.deleteFirmware(activity.device.deviceType);
        }
    }
}
