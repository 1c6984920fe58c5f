package lib.data.core.manager;

import com.hb.devices.bo.DailyActivityInfoBean;
import com.hb.devices.bo.SleepInfoDayBean;
import com.hb.devices.bo.SleepInfoDaysBean;
import com.hb.devices.po.activity.HbHealthDailyActivity;

import java.util.List;

import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.device.sync2.ActivityMinDateQuery;
import app.device.sync2.DailyActivityHelper;
import app.device.sync2.DailyActivityQuery;
import app.device.sync2.SleepDataManager;
import app.scale.cache.ScaleDeviceCache;

/**
 * The activity and sleep queries of the chart screens, on the local database. Dates are
 * "yyyy-MM-dd"; a range includes both ends. The activity kinds are those of DailyActivityQuery:
 * 1 exercise time, 2 standing, 3 steps, 4 calories, 5 distance.
 */
public class ActivityDataRequester {

    /** One day of the given kind, by hour. */
    public static void requestDailyActivity(int kind, String day, ResultCallback<DailyActivityInfoBean> callback) {
        DailyActivityQuery.getInstance().queryActivityDetail(true, kind, day, day, callback);
    }
    public static void requestDayData(String day, ResultCallback<DailyActivityInfoBean> callback) { requestDailyActivity(3, day, callback); }

    /** Days of a range, by day. */
    public static void requestWeekData(String start, String end, ResultCallback<DailyActivityInfoBean> callback) { ScaleDeviceCache.loadDailyActivityKind1(start, end, callback); }
    public static void requestData(String start, String end, ResultCallback<DailyActivityInfoBean> callback) { ScaleDeviceCache.loadDailyActivityKind1(start, end, callback); }
    public static void requestWeekActivity(String start, String end, ResultCallback<DailyActivityInfoBean> callback) { ScaleDeviceCache.loadDailyActivityKind2(start, end, callback); }
    public static void requestMonthActivity(String start, String end, ResultCallback<DailyActivityInfoBean> callback) { ScaleDeviceCache.loadDailyActivityKind2(start, end, callback); }
    public static void queryWeekData(String start, String end, ResultCallback<DailyActivityInfoBean> callback) { ScaleDeviceCache.loadDailyActivityKind3(start, end, callback); }
    public static void queryMonthData(String start, String end, ResultCallback<DailyActivityInfoBean> callback) { ScaleDeviceCache.loadDailyActivityKind3(start, end, callback); }
    public static void requestMonthData(String start, String end, ResultCallback<DailyActivityInfoBean> callback) { ScaleDeviceCache.loadDailyActivityKind4(start, end, callback); }
    public static void queryDistance(String start, String end, ResultCallback<DailyActivityInfoBean> callback) { ScaleDeviceCache.loadDailyActivityKind5(start, end, callback); }

    /** Sleep of each day of a range. */
    public static void querySleepDays(String start, String end, ResultCallback<SleepInfoDaysBean> callback) { SleepDataManager.getInstance().loadSleepDays(start, end, callback); }
    public static void querySleepInfo(String start, String end, ResultCallback<SleepInfoDaysBean> callback) { querySleepDays(start, end, callback); }
    /** The sleep records of one day. */
    public static void requestSleepDay(String day, ResultCallback<List<SleepInfoDayBean>> callback) { SleepDataManager.getInstance().loadDaySleep(day, callback); }

    /** The date of the earliest stored day, as ActivityMinDateQuery reports it. */
    public static void getFarthestItemDate(ResultCallback<String> callback) {
        DeviceHelper.submit(HbHealthDailyActivity.class, new ActivityMinDateQuery(DailyActivityHelper.getInstance(), callback));
    }
    public static void fetchFarthestItemDate(ResultCallback<String> callback) { getFarthestItemDate(callback); }

    /** The overview of today's activity. */
    public static void requestActivityData(ResultCallback<com.hb.devices.bo.HbActivityBean> callback) { ScaleDeviceCache.loadActivityOverview(app.bluetooth.prompt.CommonUtil.formatDateYmd(new java.util.Date()), callback); }

    /*
     * The queries of one account by uid (the family member screen): they read the device database
     * that is open, which that screen has switched to the account's (DeviceDbHelp.switchDatabase).
     * The two flags of the activity queries are not used by the local queries.
     */
    /** The activity overview of one day. */
    public static void queryDayActivity(String uid, String day, boolean fromServer, boolean notify, ResultCallback<com.hb.devices.bo.HbActivityBean> callback) { ScaleDeviceCache.loadActivityOverview(day, callback); }
    /** The activity overviews of each day of a range, by day; later backfilled days come through onSupplyResult. */
    public static void queryActivityRange(String uid, String start, String end, boolean fromServer, boolean notify, final ResultCallback<java.util.Map<String, com.hb.devices.bo.HbActivityBean>> callback) {
        ScaleDeviceCache.loadActivityOverviewRange(start, end, new app.callback.TypedListener<java.util.Map<String, com.hb.devices.bo.HbActivityBean>>() {
            @Override
            public void onResult(java.util.Map<String, com.hb.devices.bo.HbActivityBean> data) { callback.onResult(data); }

            @Override
            public void accept(java.util.Map<String, com.hb.devices.bo.HbActivityBean> data) { callback.onSupplyResult(data); }
        });
    }
    /** The sleep records of one day. */
    public static void querySleep(String uid, String day, ResultCallback<List<SleepInfoDayBean>> callback) { requestSleepDay(day, callback); }
}
