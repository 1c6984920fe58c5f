/*
 * Fills in and reads back per-day activity summaries stored in the device database. summarizeDay
 * rebuilds one day's totals from that day's detailed activity items, its sleep records and a
 * same-date row count, choosing per metric whether the device summary or the item sums win.
 * toActivityBean copies the finished summary into a bean and adds the day's heart-rate range from
 * blood-oxygen records. The silent heart rate methods read stored per-day silentHeartRate values
 * over a date window, and querySilentHeartRates hands its result to a ThreadAction for delivery.
 * Database access goes through the DeviceDbHelp returned by getDbHelp().
 */
package app.device.sync2;

import android.database.Cursor;

import com.hb.devices.bo.HbActivityBean;
import com.hb.devices.bo.query.HeartRateListBean;
import com.hb.devices.bo.query.SilentHeartRateListBean;
import com.hb.devices.bo.query.SilentHeartRateValueBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.db.DeviceDbHelp;
import com.hb.devices.po.activity.HbBloodOxygen;
import com.hb.devices.po.activity.HbHealthDailyActivity;
import com.hb.devices.po.activity.HbHealthDailyActivityItem;
import com.brirenia.common.bean.SelroVikType;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.dao.ActivityItemDaoImpl;
import app.health.util.ActivityDataUtils;
import app.dao.DailyActivityDao;
import app.dao.DeviceInfoDaoImpl;
import app.dao.SleepDaoImpl;
import app.log.Logger;
import lib.wear.ble.sdk.core.log.LogUtil;
import app.rx.action.Action;
import app.rx.action.ThreadAction;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class DailyActivityHelper extends  DeviceDbBase  {

    /**
     * Shared instance, created on the first getInstance call.
     */
    public static DailyActivityHelper instance;



    public static DailyActivityHelper getInstance() {

        // Locking on the class object makes the null check and the creation one step, so
        // concurrent first calls all receive the same object.
        synchronized(DailyActivityHelper.class) {

            if ( DailyActivityHelper.instance == null ) {

                DailyActivityHelper.instance  = new DailyActivityHelper();

            }
            return DailyActivityHelper.instance;
        }
    }

    /**
     * Rewrites dailyActivity in place (stand-up count, sleep, activity time, and step, calorie and
     * distance totals); it returns without changes when either argument is null or the date cannot
     * be parsed.
     */
    public static void  summarizeDay(DeviceDbHelp deviceDbHelp, HbHealthDailyActivity dailyActivity ) {


        Logger.logObject("组装前---活动概览数据为---> ",  dailyActivity, false );

        if ( deviceDbHelp  == null ) {
            return ;
        }
        if ( dailyActivity ==  null ) {
            return ;
        }
        Date date =  CommonUtil.parseTimestamp(dailyActivity.date);
        if ( date == null) {
            return  ;
        }

        // 只算当天的

        String dayStartTime = String.valueOf(CommonUtil.startOfDay(new Date(StringUtils.toMillis(dailyActivity.date))).getTime());
        String dayEndTime = String.valueOf(CommonUtil.endOfDay(new Date(StringUtils.toMillis(dailyActivity.date))).getTime());

        // Items are fetched between the start and end of the summary's own day, both as
        // millisecond strings, so items from neighbouring days never enter the sums below.
        List<HbHealthDailyActivityItem> dayItems = ActivityDataUtils.safeList(((ActivityItemDaoImpl)deviceDbHelp.getActivityItemDao()).findByDateRangeSorted(dayStartTime, dayEndTime));

        // 站立次数
        dailyActivity.stand_up_count = ActivityDataUtils.buildInfo(2,dayItems).totalValue;


        // 睡眠

        SleepDaoImpl sleepDao = (SleepDaoImpl) deviceDbHelp.getSleepDao();
        // Sleep minutes for the day are summed in SQL rather than loaded row by row; the cursor
        // and the pooled query are released in finally even if reading fails.
        androidx.room.RoomSQLiteQuery sleepQuery = androidx.room.RoomSQLiteQuery.acquire("select sum(total_sleep_minutes) from HbHealthSleep where date >= ? and date <= ? order by date ",
                2);
        if (dayStartTime == null) {
            sleepQuery.bindNull(1);
        } else {
            sleepQuery.bindString(1, dayStartTime);
        }
        if (dayEndTime == null) {
            sleepQuery.bindNull(2);
        } else {
            sleepQuery.bindString(2, dayEndTime);
        }
        Cursor sleepCursor = sleepDao.database.query(sleepQuery);
        int sumSleep;
        try {
            sumSleep = sleepCursor.moveToFirst() ? sleepCursor.getInt(0) : 0;
        } finally {
            sleepCursor.close();
            sleepQuery.release();
        }
        dailyActivity.total_sleep_time = sumSleep;


        // 活动时间

        int sum_setp = 0;
        int sum_calory = 0;
        int sum_distance = 0;
        int sum_activity = 0;
        // Plain int sums over every item of the day; these are the detailed totals that are
        // compared with the device summary below.
        for(HbHealthDailyActivityItem dayItem: dayItems) {
            sum_setp += dayItem.step_count;
            sum_calory += dayItem.calory;
            sum_distance+= dayItem.distance;
            sum_activity += dayItem.activity_time;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(dailyActivity.date).append(" ：组装前---活动详细数据为---> total_step_count : ").append(sum_setp)
                .append(", total_calory : ").append(sum_calory)
                .append(", total_distance : ").append(sum_distance)
                .append(", total_activity_time : ").append(sum_activity);
        LogUtil.logInfo(sb.toString(), false);
        // Activity time always comes from the item sum, whereas steps, calories and distance may
        // keep the summary value.
        dailyActivity.total_activity_time = sum_activity;

        // When isEmpty() reports the summary as having no values, the item sums are taken directly
        // with no comparison.
        if ( dailyActivity.isEmpty()) {

            // 当天什么数据都没有，直接用详细的和
            LogUtil.logInfo(dailyActivity.date+" ：当天的步数、卡路里、距离都为0，直接用详细的和。 ", false);
            dailyActivity.total_step_count = sum_setp;
            dailyActivity.total_calory = sum_calory;
            dailyActivity.total_distance = sum_distance;

        } else {

            DailyActivityDao dailyActivityDao = (DailyActivityDao) deviceDbHelp.getDailyActivityDao();
            String activityDate = dailyActivity.date;
            // Counts stored summary rows with exactly this date string; more than one row for the
            // date is treated as data from several devices.
            androidx.room.RoomSQLiteQuery countQuery = androidx.room.RoomSQLiteQuery.acquire("select count(1) from HbHealthDailyActivity where date = ?", 1);
            if (activityDate == null) {
                countQuery.bindNull(1);
            } else {
                countQuery.bindString(1, activityDate);
            }
            Cursor countCursor = dailyActivityDao.db.query(countQuery);
            int deviceCount;
            try {
                if (countCursor.moveToFirst()) {
                    deviceCount = countCursor.getInt(0);
                } else {
                    deviceCount = 0;
                }
            } finally {
                countCursor.close();
                countQuery.release();
            }

            // With several rows for the date, the summed items replace all three summary totals.
            if(deviceCount > 1) {
                LogUtil.logInfo(dailyActivity.date+" ：当天是多设备： "+deviceCount, false);
                dailyActivity.total_step_count = sum_setp;
                dailyActivity.total_calory = sum_calory;
                dailyActivity.total_distance = sum_distance;

            } else {
                // 详细数据之和明显大于摘要时才用详细数据
                LogUtil.logInfo(dailyActivity.date+" ：当天为单设备： "+deviceCount, false);

                // 步数
                int compareSetpCount = dailyActivity.total_step_count;
                // The item sum replaces the summary only if it exceeds it by more than 1000 steps:
                // a summary of 5000 with a sum of 6200 differs by 1200, so 6200 is stored; a sum
                // of 5800 differs by 800 and 5000 stays; a sum below the summary gives a negative
                // difference, so the summary is kept.
                dailyActivity.total_step_count =  sum_setp - compareSetpCount <= 1000 ? compareSetpCount : sum_setp;

                // 卡路里
                int compareCalory = dailyActivity.total_calory;
                // Same rule with a margin of 50: summary 300 and sum 360 differ by 60, so 360 is
                // stored; a sum of 340 keeps 300.
                dailyActivity.total_calory = sum_calory - compareCalory <= 50 ? compareCalory : sum_calory;

                // 距离
                int compareDistance = dailyActivity.total_distance;
                // Same rule with a margin of 500 on distance, in whatever unit the two fields
                // share.
                dailyActivity.total_distance = sum_distance - compareDistance <= 500 ? compareDistance : sum_distance;
            }
        }


        // Reached on every path past the early returns, including the empty-summary and
        // multi-device cases.
        saveConfigTypeIfToday(StringUtils.toMillis(dailyActivity.date), dailyActivity.configType);
    }

    /**
     * Stores configType only when time equals exactly the start of the current day in
     * milliseconds; a time on any other day, or one carrying a time-of-day offset, is ignored.
     */
    public static void saveConfigTypeIfToday(long time, int configType) {
        long todayLong = CommonUtil.startOfDay(new Date()).getTime();
        if(time == todayLong) {
            DeviceCache.saveTodayConfigType(configType);
        }
    }


    /**
     * Builds the bean from the summary fields; the heart-rate fields are set only when the date
     * passes isValidDate and blood-oxygen data exists for that day, and otherwise keep the bean's
     * defaults.
     */
    public HbActivityBean toActivityBean(HbHealthDailyActivity dailyActivity) {


        HbActivityBean activityBean = new HbActivityBean();

        activityBean.total_step_count = dailyActivity.total_step_count;
        activityBean.total_distance = dailyActivity.total_distance;
        activityBean.stand_up_count = dailyActivity.stand_up_count;

        activityBean.total_sleep_time = dailyActivity.total_sleep_time;
        activityBean.total_calory = dailyActivity.total_calory;
        activityBean.total_activity_time = dailyActivity.total_activity_time;

        activityBean.configType = dailyActivity.configType;

        activityBean.date = dailyActivity.date;

        if ( StringUtils.isValidDate(activityBean.date)) {

            String startDayTime = String.valueOf(CommonUtil.startOfDay(new Date(StringUtils.toMillis(dailyActivity.date))).getTime());
            String endDayTime = String.valueOf(CommonUtil.endOfDay(new Date(StringUtils.toMillis(dailyActivity.date))).getTime());

            boolean hasBloodOxygen = DailyActivityQuery.getInstance().hasBloodOxygenData(startDayTime,endDayTime);

            // isExecHeartRate takes the answer from needsSync whether or not blood-oxygen data was
            // found.
            boolean  needsSync = DailyActivityQuery.getInstance().needsSync(hasBloodOxygen);

            activityBean.isExecHeartRate = needsSync;

            if (  hasBloodOxygen) {
                HealthDataQuery healthDataQuery = HealthDataQuery.getInstance();
                List<HbBloodOxygen> bloodOxygens =  healthDataQuery.queryBloodOxygenHeartRates(StringUtils.toMillis(startDayTime), StringUtils.toMillis(endDayTime), null);

                HeartRateListBean heartRateListBean = new HeartRateListBean();

                try {
                    // After sorting with BloodOxygenComparator, only the first and last records
                    // are read: the last supplies maxRate, and minRate is the smaller heart rate
                    // of the two.
                    Collections.sort(bloodOxygens, new BloodOxygenComparator(healthDataQuery));

                    if (CommonUtil.isNotEmptyList(bloodOxygens)) {
                        HbBloodOxygen hbBloodOxygenMin = bloodOxygens.get(0);
                        HbBloodOxygen hbBloodOxygenMax = bloodOxygens.get(bloodOxygens.size() - 1);
                        heartRateListBean.maxRate = hbBloodOxygenMax.heartRate;
                        heartRateListBean.minRate = Math.min(hbBloodOxygenMin.heartRate, hbBloodOxygenMax.heartRate);

                        // The update time is the later of the two records' dates in millis; for
                        // example, records at 08:00 and 21:30 give the 21:30 value.
                        heartRateListBean.updateTime = String.valueOf(Math.max(StringUtils.toMillis(hbBloodOxygenMin.date), StringUtils.toMillis(hbBloodOxygenMax.date)));
                    }
                } catch (Exception e) {
                    // Any failure in sorting or reading leaves heartRateListBean at its initial
                    // values, which are still copied into the bean below.
                    e.printStackTrace();
                }

                activityBean.dayHeartRateMin = heartRateListBean.minRate;
                activityBean.dayHeartRateMax = heartRateListBean.maxRate;
                activityBean.mixMaxHeartUpdateTime = heartRateListBean.updateTime;

                // The silent heart rate is copied from the stored string only in this blood-oxygen
                // branch.
                activityBean.silentHeartRate = StringUtils.toIntValue(dailyActivity.silentHeartRate);
            }
        }


        return activityBean;
    }

    /**
     * Returns stored silent heart rates in ascending order from the window below, keeping only
     * values from 40 to 220 and dropping the extremes when there are at least three.
     */
    public List<Integer> getSilentHeartRateList() {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DAY_OF_MONTH, -31);
        // The window runs from the end of the day 31 days ago to the end of yesterday, so today is
        // never included.
        Date startTime =  CommonUtil.endOfDay(calendar.getTime());

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(new Date());
        calendar2.add(Calendar.DAY_OF_MONTH, -1);
        Date endTime =  CommonUtil.endOfDay(calendar2.getTime());

        DailyActivityDao dailyActivityDao = (DailyActivityDao) getDbHelp().getDailyActivityDao();
        String startTimeValue = String.valueOf(startTime.getTime());
        String endTimeValue = String.valueOf(endTime.getTime());
        // Because rate must lie between 40 and 220, rows with a null silentHeartRate drop out
        // here, and ordering by rate puts the lowest value first and the highest last.
        androidx.room.RoomSQLiteQuery rateQuery = androidx.room.RoomSQLiteQuery.acquire("select cast(silentHeartRate as int) as rate from HbHealthDailyActivity where date >= ? and date <= ? and rate >= 40 and rate <= 220 order by rate ",
                2);
        if (startTimeValue == null) {
            rateQuery.bindNull(1);
        } else {
            rateQuery.bindString(1, startTimeValue);
        }
        if (endTimeValue == null) {
            rateQuery.bindNull(2);
        } else {
            rateQuery.bindString(2, endTimeValue);
        }
        Cursor rateCursor = dailyActivityDao.db.query(rateQuery);
        List<Integer> silentHeartRateList;
        try {
            silentHeartRateList = new ArrayList<>(rateCursor.getCount());
            while (rateCursor.moveToNext()) {
                silentHeartRateList.add(rateCursor.isNull(0) ? null : Integer.valueOf(rateCursor.getInt(0)));
            }
        } finally {
            rateCursor.close();
            rateQuery.release();
        }
        // With rows ordered by rate, index 0 is the minimum and the last index the maximum; for
        // example, 52, 55, 58, 60, 71 becomes 55, 58, 60, and exactly three values leave one.
        // Lists of one or two values are returned untouched.
        if ( CommonUtil.isNotEmptyList(silentHeartRateList) && silentHeartRateList.size() >= 3) {
            //  去掉前后的 最大，最小值,确保至少有一个
            silentHeartRateList.remove(0);
            silentHeartRateList.remove(silentHeartRateList.size()-1);
        }

        return silentHeartRateList;
    }

    /**
     * Runs as an action keyed on HbHealthDailyActivity through DeviceHelper.runAction, and does
     * nothing when getDbHelp() is null.
     */
    public void updateExistHealthyData() {

        DeviceHelper.runAction(HbHealthDailyActivity.class,new Action()  {
            @Override
            public void doAction(ThreadAction threadAction) {
                if ( getDbHelp() != null) {

                    List<String> unWatchDeviceTypeList = SelroVikType.getUnWatchDeviceTypeList();
                    DeviceInfoDaoImpl deviceInfoDao = (DeviceInfoDaoImpl) getDbHelp().getDeviceInfoDao();
                    // Counts devices whose d_type is outside the list from
                    // SelroVikType.getUnWatchDeviceTypeList, binding one placeholder per list
                    // entry in order.
                    StringBuilder builder = new StringBuilder("select count(*) from DeviceInfoEntry where d_type not in (");
                    int size = unWatchDeviceTypeList.size();
                    androidx.room.util.StringUtil.appendPlaceholders(builder, size);
                    String sql = builder.append(")").toString();
                    androidx.room.RoomSQLiteQuery deviceQuery = androidx.room.RoomSQLiteQuery.acquire(sql, size + 0);
                    int index = 1;
                    for (String deviceType : unWatchDeviceTypeList) {
                        if (deviceType == null) {
                            deviceQuery.bindNull(index);
                        } else {
                            deviceQuery.bindString(index, deviceType);
                        }
                        index++;
                    }
                    Cursor deviceCursor = deviceInfoDao.database.query(deviceQuery);
                    int notHasUnWatchData;
                    try {
                        notHasUnWatchData = deviceCursor.moveToFirst() ? deviceCursor.getInt(0) : 0;
                    } finally {
                        deviceCursor.close();
                        deviceQuery.release();
                    }

                    DailyActivityDao dailyActivityDao = (DailyActivityDao) getDbHelp().getDailyActivityDao();
                    androidx.room.RoomSQLiteQuery countQuery = androidx.room.RoomSQLiteQuery.acquire("select count(1) from HbHealthDailyActivity", 0);
                    Cursor countCursor = dailyActivityDao.db.query(countQuery);
                    int  count;
                    try {
                        count = countCursor.moveToFirst() ? countCursor.getInt(0) : 0;
                    } finally {
                        countCursor.close();
                        countQuery.release();
                    }
                    // The flag is true when at least one daily summary row exists or at least one
                    // such device is registered; with no summaries but one matching device, true
                    // is still saved.
                    boolean hasExistHealthyData = count > 0 || notHasUnWatchData > 0;
                    DeviceCache.saveExistHealthyData(hasExistHealthyData);
                }
            }
        });
    }

    /**
     * Static, and takes the helper explicitly; start and end-of-day times are appended to the day
     * strings startDay and endDay before they are converted to milliseconds.
     */
    public static void querySilentHeartRates( DailyActivityHelper dailyActivityHelper,String startDay, String endDay, ThreadAction threadAction, final ResultCallback callback) {

        final String startTime = startDay + " 00:00:00";
        final String endTime = endDay + " 23:59:59";

        final SilentHeartRateListBean silentHeartRateListBean = new SilentHeartRateListBean();

        if (dailyActivityHelper.getDbHelp() != null) {
            DeviceDbHelp dbHelp = dailyActivityHelper.getDbHelp();

            DailyActivityDao dailyActivityDao = (DailyActivityDao) dbHelp.getDailyActivityDao();
            String startMillis = CommonUtil.dateToMillisDay(startTime);
            String endMillis = CommonUtil.dateToMillisDay(endTime);
            // Returns one row per stored date, holding the lowest silentHeartRate among that
            // date's rows.
            androidx.room.RoomSQLiteQuery rateQuery = androidx.room.RoomSQLiteQuery.acquire("select date as date, min(silentHeartRate) as mixRate from HbHealthDailyActivity where date >= ? and date <= ? group by date order by date",
                    2);
            if (startMillis == null) {
                rateQuery.bindNull(1);
            } else {
                rateQuery.bindString(1, startMillis);
            }
            if (endMillis == null) {
                rateQuery.bindNull(2);
            } else {
                rateQuery.bindString(2, endMillis);
            }
            Cursor rateCursor = dailyActivityDao.db.query(rateQuery);
            List<SilentHeartRateValueBean> silentHeartRateValueBeanList;
            try {
                int dateColumn = rateCursor.getColumnIndexOrThrow("date");
                int mixRateColumn = rateCursor.getColumnIndexOrThrow("mixRate");
                silentHeartRateValueBeanList = new ArrayList<>(rateCursor.getCount());
                while (rateCursor.moveToNext()) {
                    SilentHeartRateValueBean rowBean = new SilentHeartRateValueBean();
                    rowBean.date = rateCursor.getString(dateColumn);
                    rowBean.mixRate = rateCursor.getInt(mixRateColumn);
                    silentHeartRateValueBeanList.add(rowBean);
                }
            } finally {
                rateCursor.close();
                rateQuery.release();
            }

            // Every day in the range is pre-filled with 0 in a LinkedHashMap, so the map lists
            // days in order and days without rows stay at 0.
            List<String> dates = CommonUtil.listDatesBetween(startTime, endTime);
            HashMap<String,Integer> resultMap = new LinkedHashMap<>();
            for(String date: dates) {
                resultMap.put(date,0);
            }

            if(CommonUtil.isNotEmptyList(silentHeartRateValueBeanList)) {

                int count = 0;
                int total = 0;
                for(SilentHeartRateValueBean valueBean: silentHeartRateValueBeanList) {
                    if (valueBean.mixRate > 0) {
                        count++;
                        total += valueBean.mixRate;
                    }

                    // Each row overwrites its day's 0, and a row whose formatted date matches no
                    // pre-filled key is added after them. Rows with a rate of 0 or less still
                    // overwrite their day but are left out of the average.
                    resultMap.put(CommonUtil.formatDateString(valueBean.date), valueBean.mixRate);
                }

                if (count > 0) {
                    // Integer average of positive rates only: 58, 62 and 61 give 181 / 3 = 60;
                    // with no positive rate, avgHeartRate keeps its default.
                    silentHeartRateListBean.avgHeartRate = total / count;
                }
            }
            // The map is attached even when the query returned no rows: every day then shows 0.
            silentHeartRateListBean.map = resultMap;
        }

        Logger.logObject("查询静息心率---返回----> ", silentHeartRateListBean, false );

        // The result goes through threadAction wrapped in SilentHeartRateResult, even when
        // getDbHelp() was null and the bean is empty.
        threadAction.execute(new SilentHeartRateResult( dailyActivityHelper,  callback,  silentHeartRateListBean ));


    }


}
