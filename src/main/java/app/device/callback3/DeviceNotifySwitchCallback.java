/*
 * Handles a permission result for the phone switch, which is stored under key 1 of the notify
 * status map. Status 1 flips that entry and saves the map. Any other status only shows the switch
 * as on and saves nothing.
 */
package app.device.callback3;

import app.callback.ResultCallback;
import com.hb.devices.cache.DeviceCache;
import com.brirenia.elsadex.settings.devices.DeviceNotifyActivity;

import java.util.Map;

public class DeviceNotifySwitchCallback implements ResultCallback {
    public final DeviceNotifyActivity activity;

    public DeviceNotifySwitchCallback(DeviceNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        int status = (Integer) result;
        Map<Integer, Boolean> map = DeviceNotifyActivity.getNotifyListStatus(activity);
        Integer key = 1;
        Boolean isSwitchOn = map.get(key);
        if (status == 1) {
            // A missing entry counts as on, so the first flip stores false. For example, null
            // becomes false and false becomes true.
            if (isSwitchOn == null || isSwitchOn) {
                map.put(key, false);
            } else {
                map.put(key, true);
            }
            DeviceCache.saveNotifyListStatus(map);
            Boolean isOn = map.get(key);
            if (isOn != null) {
                activity.phoneSwitch.setSwitchStatus(isOn);
            }
        } else {
            activity.phoneSwitch.setSwitchStatus(true);
        }
        // Runs after both branches so the other switch views match the new state.
        activity.updateSwitchViews();
    }
}
