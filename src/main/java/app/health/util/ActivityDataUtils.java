package app.health.util;

import com.hb.devices.bo.DailyActivityInfoBean;
import com.hb.devices.po.activity.HbHealthDailyActivityItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.bluetooth.prompt.StringUtils;
import app.log.Logger;

/**
 * Helpers of the daily activity queries: null-safe lists and the one-day detail of an activity
 * type built from the stored activity items.
 */
public class ActivityDataUtils {

    public static <T> List<T> safeList(List<T> list) {
        return list == null ? new ArrayList<T>() : list;
    }

    public static <T> T firstOf(List<T> list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public static void log(String message, Object objSrc, boolean pushForce) {
        Logger.logObject(message, objSrc, pushForce);
    }

    /**
     * One day's detail of a type (1 activity time, 2 active hours, 3 steps, 4 calories, 5
     * distance): infoMap holds hours "0" to "23" (an item counts in the hour of its date), and
     * totalValue their sum. For type 2 an hour is 1 when any of its items has steps, else 0.
     */
    public static DailyActivityInfoBean buildInfo(int type, List<HbHealthDailyActivityItem> items) {
        int[] hours = new int[24];
        Calendar calendar = Calendar.getInstance();
        for (HbHealthDailyActivityItem item : safeList(items)) {
            calendar.setTimeInMillis(StringUtils.toMillis(item.date));
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            if (type == 1) {
                hours[hour] += item.activity_time;
            } else if (type == 2) {
                if (item.step_count > 0) {
                    hours[hour] = 1;
                }
            } else if (type == 3) {
                hours[hour] += item.step_count;
            } else if (type == 4) {
                hours[hour] += item.calory;
            } else if (type == 5) {
                hours[hour] += item.distance;
            }
        }
        DailyActivityInfoBean bean = new DailyActivityInfoBean();
        for (int hour = 0; hour < hours.length; hour++) {
            bean.infoMap.put(String.valueOf(hour), hours[hour]);
            bean.totalValue += hours[hour];
        }
        return bean;
    }

    /** True while a tap must be held back because the device is loading its data (as ScaleDeviceCache). */
    public static boolean isBlocked(boolean showToast) {
        return app.scale.cache.ScaleDeviceCache.checkDataLoaded(showToast);
    }
}
