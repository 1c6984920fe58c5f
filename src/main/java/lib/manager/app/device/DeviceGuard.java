package lib.manager.app.device;

import com.hb.devices.enums.ConfigQueryEnum;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ToastUtils;
import app.device.api.DeviceApi;
import app.device2.DeviceManager;
import app.scale.cache.ScaleDeviceCache;
import lib.device.core.bind.ActivityRecordManager;

/**
 * The checks the device settings screen makes before it talks to the device.
 */
public class DeviceGuard {

    /** True while the device is loading its data; showToast tells the user so. */
    public static boolean isBusy(boolean showToast) {
        return ScaleDeviceCache.checkDataLoaded(showToast);
    }

    /** True while a dial transfer or a firmware upgrade runs. */
    public static boolean isSyncing(boolean showToast) {
        boolean busy = ActivityRecordManager.isBusy();
        if (busy && showToast) {
            ToastUtils.show(CommonUtil.application, CommonUtil.application.getString(com.brirenia.elsadex.settings.R.string.device_sync_load_data));
        }
        return busy;
    }

    /** The connection view is not refreshed while a dial transfer or an upgrade holds the device. */
    public static boolean isPaused() {
        return ActivityRecordManager.isBusy();
    }

    /**
     * Reads the settings back from the connected device. The drivers read every group in one
     * full sync, so a single group is read the same way.
     */
    public static void queryConfig(ConfigQueryEnum group) {
        DeviceApi device = DeviceManager.secondaryDevice;
        if (device != null && ActivityRecordManager.isConnected()) {
            device.syncAll();
        }
    }
}
