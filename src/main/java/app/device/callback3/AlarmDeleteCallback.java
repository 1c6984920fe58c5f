/*
 * Removes an alarm when its delete action fires. The alarm is handed to the secondary device
 * through setAlarm, and only a reply code of 1 drops it from the activity's alarm list and redraws
 * that list.
 */
package app.device.callback3;

import com.hb.devices.bo.AlarmBean;
import com.brirenia.elsadex.settings.devices.DeviceAlarmActivity;

import app.callback.PairListener;
import app.device.api.DeviceApi;
import app.device2.DeviceManager;
import app.settings.adapter.AlarmAdapter;

public class AlarmDeleteCallback implements AlarmAdapter.AlarmActionListener {

    public final DeviceAlarmActivity activity;

    public AlarmDeleteCallback(DeviceAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(AlarmBean alarm) {
        final PairListener callback = new PairListener() {
            @Override
            public void accept(int code, String error) {
                // Any code other than 1 leaves the list untouched, so a failed device call keeps
                // the alarm on screen.
                if (1 == code) {
                    activity.alarms.remove(alarm);
                    activity.refreshAlarms();
                }
            }
        };
        // Nothing is sent when checkConnected returns false or no secondary device is set.
        if (DeviceManager.getInstance().checkConnected(callback)) {
            DeviceApi deviceApi = DeviceManager.secondaryDevice;
            if (deviceApi != null) {
                deviceApi.setAlarm(alarm, callback);
            }
        }
    }
}
