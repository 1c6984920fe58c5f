package lib.data.api.query;

import com.hb.devices.bo.query.DayListHeartRateBean;

import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.device.sync2.DayHeartRateQuery;
import app.device.sync2.HealthDataQuery;
import app.scale.cache.ScaleDeviceCache;

/**
 * Heart rate queries of the all-day heart rate screens.
 */
public class HeartRateQuery {

    /** The day ("yyyy-MM-dd"): the day's lowest and highest rate, and each hour's. */
    public static void queryDay(String day, ResultCallback<DayListHeartRateBean> callback) {
        DeviceHelper.execute(new DayHeartRateQuery(HealthDataQuery.getInstance(), day + " 00:00:00", day + " 23:59:59", callback));
    }

    /** The days from startDay to endDay ("yyyy-MM-dd"): the range's lowest and highest, and each day's. */
    public static void queryRange(String startDay, String endDay, ResultCallback<DayListHeartRateBean> callback) {
        ScaleDeviceCache.loadDayHeartRates(startDay, endDay, callback);
    }
}
