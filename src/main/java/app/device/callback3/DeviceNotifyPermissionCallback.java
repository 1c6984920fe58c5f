/*
 * Handles a permission result for DeviceNotifyActivity. Status 1 turns on every notification
 * switch. Any other status turns on only entries 2 and 3 in the cached notify map. In both cases
 * the switch views are redrawn afterwards.
 */
package app.device.callback3;

import app.callback.ResultCallback;
import com.hb.devices.cache.DeviceCache;
import com.brirenia.elsadex.settings.devices.DeviceNotifyActivity;

import java.util.Map;

public class DeviceNotifyPermissionCallback implements ResultCallback {
    public final DeviceNotifyActivity activity;

    public DeviceNotifyPermissionCallback(DeviceNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // The unboxing assumes result is a non-null Integer. Anything else throws.
        int status = (Integer) result;
        if (status == 1) {
            DeviceNotifyActivity.saveAllNotifyStatus(activity, true);
        } else {
            Map<Integer, Boolean> map = DeviceCache.getNotifyListStatus();
            map.put(2, true);
            map.put(3, true);
            DeviceCache.saveNotifyListStatus(map);
        }
        DeviceNotifyActivity.refreshSwitchViews(activity);
    }
}
