package lib.device.core.heart;

import com.hb.devices.bo.query.HeartValueZoneBean;

import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.heartrate.HeartZoneCalculator;

/**
 * Works out the user's heart-rate zones off the main thread (HeartZoneCalculator) and hands them
 * to the callback.
 */
public class HeartZoneLoader {

    public static void loadHeartZone(ResultCallback<HeartValueZoneBean> callback) {
        DeviceHelper.execute(new HeartZoneCalculator(callback));
    }

    public static void load(ResultCallback<HeartValueZoneBean> callback) {
        loadHeartZone(callback);
    }
}
