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

    /** The day's sleep overview (its latest record), as the live sleep card loads it. */
    public static void requestSleepData(String day, ResultCallback<SleepInfoDayBean> callback) { ScaleDeviceCache.loadSleepDaysList(day, new app.clockdial.cloud.SleepOverviewCallback(callback)); }

    /** The latest stored blood-oxygen reading (a positive oxygen value), or null. */
    public static void queryBloodOxygen(String uid, ResultCallback<com.hb.devices.po.activity.HbBloodOxygen> callback) {
        queryLatestOxygen("type = 4 and bloodOxygen > 0", callback);
    }

    /** The latest stored stress reading (kind 5, as the stress screens ask for it), or null. */
    public static void queryStressData(String uid, ResultCallback<com.hb.devices.po.activity.HbBloodOxygen> callback) {
        queryLatestOxygen("type = 5", callback);
    }

    private static void queryLatestOxygen(final String where, final ResultCallback<com.hb.devices.po.activity.HbBloodOxygen> callback) {
        DeviceHelper.execute(new app.rx.action.Action() {
            @Override
            public void doAction(app.rx.action.ThreadAction action) {
                com.hb.devices.po.activity.HbBloodOxygen latest = null;
                android.database.Cursor cursor = com.hb.devices.db.DeviceDbHelp.getInstance(app.bluetooth.prompt.CommonUtil.appContext)
                        .query("select type, date, heartRate, bloodOxygen from HbBloodOxygen where " + where + " order by date desc limit 1", null);
                try {
                    if (cursor.moveToFirst()) {
                        latest = new com.hb.devices.po.activity.HbBloodOxygen();
                        latest.type = cursor.getInt(0);
                        latest.date = cursor.getString(1);
                        latest.heartRate = cursor.getInt(2);
                        latest.bloodOxygen = cursor.getInt(3);
                    }
                } finally {
                    cursor.close();
                }
                final com.hb.devices.po.activity.HbBloodOxygen result = latest;
                action.execute(new app.rx.action.MainThreadTask() {
                    @Override
                    public void runMainThread() {
                        if (callback != null) callback.onResult(result);
                    }
                });
            }
        });
    }

    /**
     * The readings of one kind (4 blood oxygen, 5 stress; the value is kept in
     * HbBloodOxygen.bloodOxygen, the kind in its type) per day from startDay to endDay
     * ("yyyy-MM-dd" or milliseconds): the lowest, highest and average of the range, and one entry per day
     * ("yyyy-MM-dd", in day order) with that day's lowest and highest (0 without readings).
     */
    public static void query(final String startDay, final String endDay, final int kind, final ResultCallback<com.hb.devices.bo.query.DayListHeartRateBean> callback) {
        DeviceHelper.execute(new app.rx.action.Action() {
            @Override
            public void doAction(app.rx.action.ThreadAction action) {
                long start = dayMillis(startDay);
                long end = app.bluetooth.prompt.CommonUtil.endOfDay(new java.util.Date(dayMillis(endDay))).getTime();
                final com.hb.devices.bo.query.DayListHeartRateBean result = new com.hb.devices.bo.query.DayListHeartRateBean();
                for (java.util.Date day = new java.util.Date(start); day.getTime() <= end; day = app.bluetooth.prompt.CommonUtil.addDays(day, 1)) {
                    result.map.put(app.bluetooth.prompt.CommonUtil.formatDateYmd(day), new com.hb.devices.bo.query.HeartRateListBean());
                }
                for (long[] reading : readings(kind, start, end)) {
                    String key = app.bluetooth.prompt.CommonUtil.formatDateYmd(new java.util.Date(reading[0]));
                    com.hb.devices.bo.query.HeartRateListBean dayBean = result.map.get(key);
                    if (dayBean == null) {
                        continue;
                    }
                    int value = (int) reading[1];
                    dayBean.maxRate = Math.max(dayBean.maxRate, value);
                    dayBean.minRate = dayBean.minRate == 0 ? value : Math.min(dayBean.minRate, value);
                    result.maxRate = Math.max(result.maxRate, value);
                    result.minRate = result.minRate == 0 ? value : Math.min(result.minRate, value);
                    result.allData.add(value);
                    result.avg += value;
                }
                result.avg = result.allData.isEmpty() ? 0 : result.avg / result.allData.size();
                action.execute(new app.rx.action.MainThreadTask() {
                    @Override
                    public void runMainThread() {
                        if (callback != null) callback.onResult(result);
                    }
                });
            }
        });
    }

    /**
     * The readings of one kind (see the range query) on one day ("yyyy-MM-dd" or milliseconds),
     * grouped by hour: keyed by the hour's start ("yyyy-MM-dd HH:mm:ss", in time order) with the
     * hour's lowest, highest and average, plus the day's lowest, highest and all values.
     */
    public static void query(final String day, final int kind, final ResultCallback<com.hb.devices.bo.query.DayListBloodStressBean> callback) {
        DeviceHelper.execute(new app.rx.action.Action() {
            @Override
            public void doAction(app.rx.action.ThreadAction action) {
                long start = dayMillis(day);
                long end = app.bluetooth.prompt.CommonUtil.endOfDay(new java.util.Date(start)).getTime();
                final com.hb.devices.bo.query.DayListBloodStressBean result = new com.hb.devices.bo.query.DayListBloodStressBean();
                java.util.Map<String, int[]> sums = new java.util.HashMap<>();
                for (long[] reading : readings(kind, start, end)) {
                    long hourStart = reading[0] - (reading[0] - start) % 3600000L;
                    String key = app.bluetooth.prompt.CommonUtil.formatDateTimeSeconds(new java.util.Date(hourStart));
                    int value = (int) reading[1];
                    com.hb.devices.bo.query.BloodStressBean hour = result.map.get(key);
                    if (hour == null) {
                        hour = new com.hb.devices.bo.query.BloodStressBean();
                        hour.minRate = value;
                        hour.updateTime = key;
                        result.map.put(key, hour);
                        sums.put(key, new int[2]);
                    }
                    hour.maxRate = Math.max(hour.maxRate, value);
                    hour.minRate = Math.min(hour.minRate, value);
                    int[] sum = sums.get(key);
                    sum[0] += value;
                    sum[1]++;
                    hour.avgRage = sum[0] / sum[1];
                    result.maxRate = Math.max(result.maxRate, value);
                    result.minRate = result.minRate == 0 ? value : Math.min(result.minRate, value);
                    result.allData.add(value);
                }
                action.execute(new app.rx.action.MainThreadTask() {
                    @Override
                    public void runMainThread() {
                        if (callback != null) callback.onResult(result);
                    }
                });
            }
        });
    }

    /** Start of the day given as "yyyy-MM-dd" or as milliseconds. */
    private static long dayMillis(String day) {
        long millis = app.bluetooth.prompt.StringUtils.isLongString(day)
                ? app.bluetooth.prompt.StringUtils.toLong(day)
                : app.bluetooth.prompt.StringUtils.toLong(app.bluetooth.prompt.CommonUtil.dateToMillisDay(day));
        return app.bluetooth.prompt.CommonUtil.startOfDay(new java.util.Date(millis)).getTime();
    }

    /** (time, value) of the stored readings of a kind between start and end, in time order. */
    private static java.util.List<long[]> readings(int kind, long start, long end) {
        java.util.List<long[]> result = new java.util.ArrayList<>();
        android.database.Cursor cursor = com.hb.devices.db.DeviceDbHelp.getInstance(app.bluetooth.prompt.CommonUtil.appContext)
                .query("select date, bloodOxygen from HbBloodOxygen where type = ? and bloodOxygen > 0 and date >= ? and date <= ? order by date",
                        new Object[]{kind, String.valueOf(start), String.valueOf(end)});
        try {
            while (cursor.moveToNext()) {
                result.add(new long[]{app.bluetooth.prompt.StringUtils.toLong(cursor.getString(0)), cursor.getInt(1)});
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /** The activity overview of each day from start to end ("yyyy-MM-dd"), keyed by day. */
    public static void requestActivityData(String start, String end, ResultCallback<java.util.Map<String, com.hb.devices.bo.HbActivityBean>> callback) {
        queryActivityRange(null, start, end, false, false, callback);
    }

    /** Today's activity overview of the account (as queryDayActivity). */
    public static void requestHbActivity(String uid, ResultCallback<com.hb.devices.bo.HbActivityBean> callback) {
        queryDayActivity(uid, app.bluetooth.prompt.CommonUtil.formatDateYmd(new java.util.Date()), false, false, callback);
    }

    /** The activity overview of one day ("yyyy-MM-dd") of the account (as queryDayActivity). */
    public static void requestActivityData(String uid, String day, boolean fromServer, ResultCallback<com.hb.devices.bo.HbActivityBean> callback) {
        queryDayActivity(uid, day, fromServer, false, callback);
    }

    /** The exercise minutes of each day from start to end and their sum (kind 1). */
    public static void requestDailyActivity(String start, String end, ResultCallback<DailyActivityInfoBean> callback) { ScaleDeviceCache.loadDailyActivityKind1(start, end, callback); }

    /** Today's sleep overview. */
    public static void requestSleepInfo(ResultCallback<SleepInfoDayBean> callback) { requestSleepData(app.bluetooth.prompt.CommonUtil.formatDateYmd(new java.util.Date()), callback); }
}
