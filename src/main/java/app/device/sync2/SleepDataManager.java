/*
 * Reads and rewrites stored sleep records for display. Database work is passed as Actions to
 * DeviceHelper.submit, and results reach callbacks through thread.execute. loadDaySleep collects
 * one day's sleep summaries and turns each one, with its detail items, into a SleepInfoDayBean via
 * buildSleepInfoDay, which also derives stage percentages and blood-oxygen values. loadSleepDays
 * delegates to querySleepDays, which groups a range of records into per-day start and end times,
 * and then runs DailyActivityQuery.fillMissingDates. saveModifiedSleep swaps an edited record in
 * for the one that was shown; database access goes through getDbHelp inherited from DeviceDbBase.
 */
package app.device.sync2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.dao.BloodOxygenDao;
import app.dao.BloodOxygenDaoContract;
import app.dao.ActivityDaoContract;
import com.brirenia.common.bean.SelroVikType;
import app.dao.SleepDaoImpl;
import app.dao.HealthDaoContract;
import app.dao.SleepItemDaoImpl;
import app.clockdial.cloud.DeviceHelper;

import com.hb.devices.bo.BloodOxygenBean;
import com.hb.devices.bo.SleepInfoDayBean;
import com.hb.devices.bo.SleepInfoDaysBean;
import com.hb.devices.bo.SleepTimeBean;
import com.hb.devices.db.DeviceDbHelp;
import com.hb.devices.po.activity.HbBloodOxygen;
import com.hb.devices.po.activity.HbHealthDailyActivity;
import com.hb.devices.po.activity.HbHealthSleep;
import com.hb.devices.po.activity.HbHealthSleepItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 睡眠数据管理器
 */
public class SleepDataManager extends DeviceDbBase {
    public static SleepDataManager instance;

    /**
     * Lazily creates the shared instance; synchronized so concurrent first calls cannot create two
     * managers.
     */
    public static synchronized SleepDataManager getInstance() {
        if (instance == null)
            instance = new SleepDataManager();
        return instance;
    }

    /**
     * 查询某天的睡眠数据记录
     *
     * @param date 要查询的日期
     * @param callback   结果回调
     */
    public void loadDaySleep(final String date, final ResultCallback<List<SleepInfoDayBean>> callback) {
        // The callback receives one SleepInfoDayBean per summary in the day, or an empty list, but
        // is never called when getDbHelp is null.
        Logger.logInfo("查询一天的睡眠总览---时间---> " + date, false);
        DeviceHelper.submit(SleepDataManager.class, new Action() {
            @Override
            public void doAction(ThreadAction thread) {
                if (getDbHelp() == null) return;
                // The day string becomes a timestamp; the start and end of that day then bound the
                // summary query as millisecond strings.
                String currentDate = CommonUtil.dayToTimestamp(date);
                final List<SleepInfoDayBean> result;

                ActivityDaoContract sDao = getDbHelp().getSleepDao();
                Date hateStart = CommonUtil.getStartOfDay(new Date(StringUtils.toLong(currentDate)));
                Date hateEnd = CommonUtil.getEndOfDay(new Date(StringUtils.toLong(currentDate)));
                List<HbHealthSleep> sleepList = ((SleepDaoImpl) sDao).getSleepsByDateRange(String.valueOf(hateStart.getTime()), String.valueOf(hateEnd.getTime()));

                result = new ArrayList<>();
                if (CommonUtil.isNotEmpty(sleepList)) {
                    for (HbHealthSleep healthSleep : sleepList) {
                        HealthDaoContract sItemDao = getDbHelp().getSleepItemDao();
                        // A summary without a start time gets one back-computed from its end time,
                        // e.g. end 100000000 with 480 minutes gives 100000000 - 28800000 =
                        // 71200000. This must happen before the item lookup, which is bounded by
                        // the start time.
                        if (StringUtils.isEmpty(healthSleep.sleep_start_time) && !StringUtils.isEmpty(healthSleep.sleep_ended_time)) {
                            healthSleep.sleep_start_time = (StringUtils.toLong(healthSleep.sleep_ended_time) - healthSleep.total_sleep_minutes * 60 * 1000) + "";
                        }
                        List<HbHealthSleepItem> sleepDetailList = ((SleepItemDaoImpl) sItemDao).getItemsByDateAndMac(healthSleep.sleep_start_time, healthSleep.sleep_ended_time, healthSleep.d_mac);
                        SleepInfoDayBean dayBean = buildSleepInfoDay(getDbHelp(), healthSleep, sleepDetailList);
                        result.add(dayBean);
                    }
                }

                app.log.Logger.logObject("查询一天的睡眠总览---返回", result, false);

                thread.execute(new MainThreadTask() {
                    @Override
                    public void runMainThread() {
                        if (callback != null) {
                            callback.onResult(result);
                        }
                    }
                });
            }
        });
    }

    /**
     * 一日睡眠总览
     */
    public static SleepInfoDayBean buildSleepInfoDay(DeviceDbHelp helper, HbHealthSleep healthSleep, List<HbHealthSleepItem> sleepDetailList) {
        // Returns an empty bean, logged as an error, when the summary is null, has no end time or
        // has no positive total. Otherwise it fills times, stage minutes, percentages, blood
        // oxygen, the detail map and the draw flag. It may also write a back-computed start time
        // into healthSleep itself.
        SleepInfoDayBean bean = new SleepInfoDayBean();
        if (healthSleep == null || StringUtils.isEmpty(healthSleep.sleep_ended_time) || healthSleep.total_sleep_minutes <= 0) {
            Logger.logError("【注意】睡眠概览数据异常！", true);
            return bean;
        }

        if (StringUtils.isEmpty(healthSleep.sleep_start_time) && !StringUtils.isEmpty(healthSleep.sleep_ended_time)) {
            Logger.logError("【注意】睡眠概览的开始时间为空，但结束时间不为空，再次计算下开始时间！", true);
            healthSleep.sleep_start_time = (StringUtils.toLong(healthSleep.sleep_ended_time) - healthSleep.total_sleep_minutes * 60 * 1000) + "";
        }

        bean.startTime = CommonUtil.formatDateTime(healthSleep.sleep_start_time);
        bean.endTime = CommonUtil.formatDateTime(healthSleep.sleep_ended_time);

        //睡眠总时长(包含睡着的时间,醒着的时间)
        bean.totalTime = healthSleep.total_sleep_minutes;
        bean.aWakeTime = healthSleep.awake_sleep_minutes;
        bean.lightTime = healthSleep.light_sleep_minutes;
        bean.deepTime = healthSleep.deep_sleep_minutes;
        bean.eyesTime = healthSleep.eys_sleep_minutes;
        bean.deviceType = healthSleep.d_type;

        if (bean.totalTime != 0) {

            //浅睡存在以下基本认知
            //1.浅睡+眼动+深睡+清醒=睡眠的总时长
            //2.浅睡+眼动+深睡+清醒=100%

            double deepPercent = CommonUtil.round(((float) bean.deepTime * 100) / (float) bean.totalTime, 1);
            double eyesPercent = CommonUtil.round(((float) healthSleep.eys_sleep_minutes * 100) / (float) healthSleep.total_sleep_minutes, 1);
            double lightPercent = CommonUtil.round(((float) healthSleep.light_sleep_minutes * 100) / (float) healthSleep.total_sleep_minutes, 1);
            double aWakePercent = CommonUtil.round(((float) healthSleep.awake_sleep_minutes * 100) / (float) healthSleep.total_sleep_minutes, 1);

            // Each stage share is minutes * 100 / total, rounded to one decimal by
            // CommonUtil.round; a zero share is stored as "0" rather than "0.0".
            if (deepPercent == 0)
                bean.deepPercent = "0";
            else
                bean.deepPercent = deepPercent + "";

            if (eyesPercent == 0)
                bean.eyesPercent = "0";
            else
                bean.eyesPercent = eyesPercent + "";

            if (lightPercent == 0)
                bean.lightPercent = "0";
            else
                bean.lightPercent = lightPercent + "";

            // Awake absorbs the rounding surplus so that the four shares add up to 100. Example:
            // total 6, with deep, eyes and light at 1 minute each and awake at 3, gives 16.7 three
            // times plus 50.0, which sums to 100.1, so awake becomes 49.9. With no awake minutes
            // no correction is made.
            if (aWakePercent > 0) {
                //通过N 减去多余的量
                double N = deepPercent + eyesPercent + lightPercent + aWakePercent;
                aWakePercent = aWakePercent - (N - 100);
                bean.aWakePercent = CommonUtil.round(aWakePercent, 1) + "";
            } else {
                bean.aWakePercent = "0";
            }
        }

        BloodOxygenDaoContract bDao = helper.getBloodOxygenDao();
        List<HbBloodOxygen> bloodOxygenList = ((BloodOxygenDao) bDao).listInRange(healthSleep.sleep_start_time, healthSleep.sleep_ended_time, healthSleep.d_mac);
        // Readings between the sleep start and end for the same MAC are copied with formatted
        // times; the full list is kept even when some readings fall outside the averaged range.
        if (CommonUtil.isNotEmpty(bloodOxygenList)) {
            LinkedList<BloodOxygenBean> bloods = new LinkedList<>();
            for (HbBloodOxygen ob : bloodOxygenList) {
                BloodOxygenBean b = new BloodOxygenBean();
                b.bloodOxygen = ob.bloodOxygen;
                b.dateTime = CommonUtil.formatDateTime(ob.date);
                bloods.add(b);
            }

            int sum = 0;
            int num = 0;
            if (CommonUtil.isNotEmpty(bloods)) {
                for (BloodOxygenBean hb : bloods){
                    // Readings of at least 80 and below 90 are raised two thirds of the way toward
                    // 90, changing the list entry itself; for an int reading of 83 that adds (7 *
                    // 2) / 3 = 4, giving 87.
                    if (hb.bloodOxygen < 90 && hb.bloodOxygen >= 80) {
                        hb.bloodOxygen = hb.bloodOxygen + (90 - hb.bloodOxygen) * 2/3;
                    }
                    // Only values from 80 to 100 count toward the average, which uses integer
                    // division; with none in range the average stays 0.
                    if (hb.bloodOxygen >= 80 && hb.bloodOxygen <= 100) {
                        sum += hb.bloodOxygen;
                        num += 1;
                    }
                }
            }

            int avg = 0;
            if (num > 0) {
                avg = sum / num;
            }

            bean.bloodOxygenList = bloods;
            bean.avgOxygen = avg;
        }

        // Detail items map formatted time to sleep status in list order; items sharing a formatted
        // time keep the first one's position but the last one's status.
        if (!CommonUtil.isEmpty(sleepDetailList)) {
            LinkedHashMap<String, Integer> infoMap = new LinkedHashMap<>();
            for (HbHealthSleepItem item : sleepDetailList) {
                String date = CommonUtil.formatDateTime(item.date);
                infoMap.put(date, item.sleep_status);
            }
            bean.infoMap = infoMap;
        }

        // The flag comes from SelroVikType's family check on the summary's device type.
        bean.isDrawReverse = SelroVikType.isIDooFamily(healthSleep.d_type);

        return bean;
    }

    /**
     * 查询睡眠数据记录
     *
     * @param startTime 开始天
     * @param finalTime   结束天
     * @param callback 结果回调
     */
    public void loadSleepDays(final String startTime, final String finalTime, final ResultCallback<SleepInfoDaysBean> callback) {
        // Empty bounds only log and return; the callback is not called.
        if (StringUtils.isEmpty(startTime) || StringUtils.isEmpty(finalTime)) {
            Logger.logInfo("起始时间不能为空", false);
            return;
        }
        final String totalStart = startTime;
        // Only the end day goes through formatEndDay; the start is used as given.
        final String totalFinal = CommonUtil.formatEndDay(finalTime);

        // Submitted under the HbHealthDailyActivity.class key. The sleep query and its callback
        // run first; fillMissingDates follows with the same range, and when it reports true a
        // DelegateTask built on that LoadSource is posted.
        DeviceHelper.submit(HbHealthDailyActivity.class, new LoadTask(this, totalStart, totalFinal, callback) {
            @Override
            public void doAction(ThreadAction thread) {
                querySleepDays(SleepDataManager.this, totalStart, totalFinal, thread, callback);
                DailyActivityQuery.fillMissingDates(getDbHelp(), totalStart, totalFinal, new LoadSource(this) {
                    @Override
                    public void onResult(Object data) {
                        if ((Boolean) data) {
                            DeviceHelper.post(new DelegateTask(this));
                        }
                    }
                });
            }
        });
    }

    /**
     * Loads summaries dated from the start of startTime's day to the end of finalTime's day and
     * hands a SleepInfoDaysBean to the callback through SleepInfoResultCallback. It returns
     * without any callback when getDbHelp is null. Both arguments must be bare day strings, since
     * a time of day is appended to each.
     */
    public static void querySleepDays(SleepDataManager manager, String startTime, String finalTime, ThreadAction thread, ResultCallback callback) {
        if (manager.getDbHelp() == null) return;
        final String totalStart = startTime + " 00:00:00";
        final String totalFinal = finalTime + " 23:59:59";
        Logger.logInfo("查询多天的睡眠详情 最终起始时间---> " + totalStart + " ： " + totalFinal, false);
        ActivityDaoContract sDao = manager.getDbHelp().getSleepDao();
        String startValue = CommonUtil.dateTimeToTimestamp(totalStart);
        String finalValue = CommonUtil.dateTimeToTimestamp(totalFinal);
        SleepDaoImpl sleepDaoImpl = (SleepDaoImpl) sDao;

        // 查询时间范围内的睡眠概览
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from HbHealthSleep where date >= ? and date <= ? order by date, sleep_start_time", 2);
        if (startValue == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, startValue);
        }
        if (finalValue == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, finalValue);
        }
        // Rows are mapped by hand; getColumnIndexOrThrow fails if a column is missing, and the
        // finally block still closes the cursor and returns the query to Room's pool.
        Cursor cursor = sleepDaoImpl.database.query(query);
        List<HbHealthSleep> sleepList;
        try {
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int nameIndex = cursor.getColumnIndexOrThrow("d_name");
            int typeIndex = cursor.getColumnIndexOrThrow("d_type");
            int macIndex = cursor.getColumnIndexOrThrow("d_mac");
            int endedTimeIndex = cursor.getColumnIndexOrThrow("sleep_ended_time");
            int startTimeIndex = cursor.getColumnIndexOrThrow("sleep_start_time");
            int totalMinutesIndex = cursor.getColumnIndexOrThrow("total_sleep_minutes");
            int lightCountIndex = cursor.getColumnIndexOrThrow("light_sleep_count");
            int deepCountIndex = cursor.getColumnIndexOrThrow("deep_sleep_count");
            int awakeCountIndex = cursor.getColumnIndexOrThrow("awake_count");
            int lightMinutesIndex = cursor.getColumnIndexOrThrow("light_sleep_minutes");
            int deepMinutesIndex = cursor.getColumnIndexOrThrow("deep_sleep_minutes");
            int awakeMinutesIndex = cursor.getColumnIndexOrThrow("awake_sleep_minutes");
            int eyesMinutesIndex = cursor.getColumnIndexOrThrow("eys_sleep_minutes");
            int eyesCountIndex = cursor.getColumnIndexOrThrow("eys_sleep_count");
            int dateIndex = cursor.getColumnIndexOrThrow("date");
            sleepList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                HbHealthSleep sleep = new HbHealthSleep();
                // id is nullable, so a null column stays null instead of reading as 0.
                if (cursor.isNull(idIndex)) {
                    sleep.id = null;
                } else {
                    sleep.id = cursor.getLong(idIndex);
                }
                sleep.d_name = cursor.getString(nameIndex);
                sleep.d_type = cursor.getString(typeIndex);
                sleep.d_mac = cursor.getString(macIndex);
                sleep.sleep_ended_time = cursor.getString(endedTimeIndex);
                sleep.sleep_start_time = cursor.getString(startTimeIndex);
                sleep.total_sleep_minutes = cursor.getInt(totalMinutesIndex);
                sleep.light_sleep_count = cursor.getInt(lightCountIndex);
                sleep.deep_sleep_count = cursor.getInt(deepCountIndex);
                sleep.awake_count = cursor.getInt(awakeCountIndex);
                sleep.light_sleep_minutes = cursor.getInt(lightMinutesIndex);
                sleep.deep_sleep_minutes = cursor.getInt(deepMinutesIndex);
                sleep.awake_sleep_minutes = cursor.getInt(awakeMinutesIndex);
                sleep.eys_sleep_minutes = cursor.getInt(eyesMinutesIndex);
                sleep.eys_sleep_count = cursor.getInt(eyesCountIndex);
                sleep.date = cursor.getString(dateIndex);
                sleepList.add(sleep);
            }
        } finally {
            cursor.close();
            query.release();
        }

        // Every day in the range is pre-filled in order with an empty list, so days without sleep
        // still appear as keys.
        List<String> dayList = CommonUtil.getDaysBetween(totalStart, totalFinal);
        app.log.Logger.logObject("两个日期之间的天数---", dayList, false);

        final SleepInfoDaysBean result;
        if (!CommonUtil.isEmpty(sleepList) && !CommonUtil.isEmpty(dayList)) {
            result = new SleepInfoDaysBean();
            LinkedHashMap<String, List<SleepTimeBean>> infoMap = new LinkedHashMap<>();
            for (String s : dayList) {
                infoMap.put(s, new ArrayList<>());
            }
            result.infoMap = infoMap;

            int totalValue = 0;
            // totalValue sums every loaded record, including any whose day is not a key of the
            // map.
            for (HbHealthSleep v : sleepList) {
                totalValue += v.total_sleep_minutes;

                String date = CommonUtil.toDayString(v.date);
                if (result.infoMap.containsKey(date)) {
                    List<SleepTimeBean> list = result.infoMap.get(date);
                    if (CommonUtil.isEmpty(list)) {
                        list = new ArrayList<>();
                    }
                    SleepTimeBean bean = new SleepTimeBean();

                    // Same start-time repair as in buildSleepInfoDay, done before the times are
                    // formatted.
                    if (StringUtils.isEmpty(v.sleep_start_time) && !StringUtils.isEmpty(v.sleep_ended_time)) {
                        Logger.logError("【注意】睡眠概览的开始时间为空，但结束时间不为空，再次计算下开始时间！", true);
                        v.sleep_start_time = (StringUtils.toLong(v.sleep_ended_time) - v.total_sleep_minutes * 60 * 1000) + "";
                    }

                    bean.startTime = CommonUtil.toTimeString(v.sleep_start_time);
                    bean.endTime = CommonUtil.toTimeString(v.sleep_ended_time);
                    list.add(bean);
                    result.infoMap.put(date, list);
                }
            }
            result.totalValue = totalValue;
        } else {
            // With no records or no days the bean is empty: no map and a default total.
            result = new SleepInfoDaysBean();
        }

        app.log.Logger.logObject("查询多天的睡眠详情---返回---> ", result, false);
        thread.execute(new SleepInfoResultCallback(manager, callback, result));
    }

    /**
     * Replaces the sleep record shown as {@code shown} (matched on the day of {@code sleep.date}, its
     * formatted start time and device type) by {@code sleep}, which keeps that record's device, and
     * reports true on the main thread once stored. Without a database it reports false.
     */
    public void saveModifiedSleep(final HbHealthSleep sleep, final SleepInfoDayBean shown, final ResultCallback<Boolean> callback) {
        // The day range comes from sleep.date, which must hold a millisecond timestamp string.
        DeviceHelper.submit(SleepDataManager.class, new Action() {
            @Override
            public void doAction(ThreadAction thread) {
                boolean saved = false;
                if (getDbHelp() != null) {
                    SleepDaoImpl sleepDao = (SleepDaoImpl) getDbHelp().getSleepDao();
                    Date dayStart = CommonUtil.getStartOfDay(new Date(StringUtils.toLong(sleep.date)));
                    Date dayEnd = CommonUtil.getEndOfDay(new Date(StringUtils.toLong(sleep.date)));
                    List<HbHealthSleep> sleepList = sleepDao.getSleepsByDateRange(String.valueOf(dayStart.getTime()), String.valueOf(dayEnd.getTime()));
                    if (sleepList != null && shown != null) {
                        for (HbHealthSleep old : sleepList) {
                            // A stored record matches when its formatted start time equals the
                            // shown start time and, if the shown bean has a device type, the types
                            // agree. Only the first match is deleted, by start time and MAC.
                            if (CommonUtil.formatDateTime(old.sleep_start_time).equals(shown.startTime)
                                    && (shown.deviceType == null || shown.deviceType.equals(old.d_type))) {
                                sleep.d_name = old.d_name;
                                sleep.d_type = old.d_type;
                                sleep.d_mac = old.d_mac;
                                sleepDao.deleteByStartAndMac(old.sleep_start_time, old.d_mac);
                                break;
                            }
                        }
                    }
                    // With no match the edited record keeps its own device fields and takes the
                    // shown device type only when it has none. It is inserted either way, so an
                    // unmatched edit adds a record.
                    if (sleep.d_type == null && shown != null) {
                        sleep.d_type = shown.deviceType;
                    }
                    sleepDao.insert(sleep);
                    saved = true;
                }
                // Copied to a final local so the main-thread task can capture it.
                final boolean result = saved;
                thread.execute(new MainThreadTask() {
                    @Override
                    public void runMainThread() {
                        if (callback != null) {
                            callback.onResult(result);
                        }
                    }
                });
            }
        });
    }
}
