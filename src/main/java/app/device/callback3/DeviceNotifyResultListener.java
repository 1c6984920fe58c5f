/*
 * Applies a call permission result to the phone entry, key 1, of the notification list status map,
 * then saves the map and refreshes the adapter row and the switch state.
 */
package app.device.callback3;

import com.brirenia.elsadex.settings.devices.DeviceNotifyListActivity;

import java.util.Map;

import app.callback.ResultCallback;

public class DeviceNotifyResultListener implements ResultCallback {
    public final DeviceNotifyListActivity deviceNotifyActivity;

    public DeviceNotifyResultListener(DeviceNotifyListActivity activity) { this.deviceNotifyActivity = activity; }

    @Override
    public void onResult(Object value) {
        // The value must be a non-null Integer; anything else fails here on the cast or the
        // unboxing.
        int status = (Integer) value;
        Map<Integer, Boolean> notifyListStatus = DeviceNotifyListActivity.getNotifyListStatus(this.deviceNotifyActivity);
        Boolean isListening = notifyListStatus.get(1);
        if (status == 1) {
            // Status 1 flips the entry: a stored false becomes true, while true or a missing entry
            // becomes false.
            if (isListening != null && !isListening) {
                notifyListStatus.put(1, true);
            } else {
                notifyListStatus.put(1, false);
            }
            DeviceNotifyListActivity.saveNotifyListStatus(this.deviceNotifyActivity, notifyListStatus);
            Boolean openStatus = notifyListStatus.get(1);
            if (openStatus != null) {
                this.deviceNotifyActivity.notifyAdapter.updatePackageStatus("phone", openStatus);
            }
        } else {
            // Any other status forces the phone entry off.
            notifyListStatus.put(1, false);
            DeviceNotifyListActivity.saveNotifyListStatus(this.deviceNotifyActivity, notifyListStatus);
            this.deviceNotifyActivity.notifyAdapter.updatePackageStatus("phone", false);
        }
        this.deviceNotifyActivity.refreshSwitchState();
    }
}
