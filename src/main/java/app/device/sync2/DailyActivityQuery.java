/*
 * Answers activity queries for one day, a date range or a month from the local device database,
 * and hands a DailyActivityInfoBean to the caller's callback. queryActivityDetail and
 * queryMonthActivity pass the work to DeviceHelper.post. There, buildActivityInfo reads raw
 * activity items and per-day summaries, builds either a single-day breakdown or a per-date map,
 * and sends it through the ThreadAction. After that, fillMissingDates finds days with no local
 * summary and asks the server for whole months that cover them; a true result posts
 * ReloadAfterDownloadAction. The singleton is the shared entry point and supplies the database
 * helper.
 */
package app.device.sync2;

import android.database.Cursor;

import app.callback.ResultCallback;
import app.dao.ActivityItemDaoImpl;
import app.dao.BloodOxygenDao;
import app.dao.DailyActivityDao;
import app.dao.DownloadDao;
import app.clockdial.cloud.DeviceHelper;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.device.sync.HealthActivityCallback;
import app.health.util.ActivityDataUtils;
import com.brirenia.common.net.request.HealthDataHttp;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.ThreadAction;

import com.hb.devices.bo.DailyActivityInfoBean;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.db.DeviceDbHelp;
import com.hb.devices.po.activity.HbBloodOxygen;
import com.hb.devices.po.activity.HbHealthDailyActivity;
import com.hb.devices.po.activity.HbHealthDailyActivityItem;
import com.brirenia.common.bean.SelroVikType;

import androidx.room.RoomSQLiteQuery;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DailyActivityQuery extends DeviceDbBase {

    /**
     * Public and non-final, and set lazily by getInstance; nothing else here assigns it.
     */
    public static DailyActivityQuery instance;

    /**
     * Synchronized so that two threads calling at once cannot both see null and create separate
     * instances.
     */
    public static synchronized DailyActivityQuery getInstance() {
        if (instance == null) {
            instance = new DailyActivityQuery();
        }
        return instance;
    }

    /**
     * 查询活动详情
     */
    public void queryActivityDetail(boolean timeType, int type, String beginDate, String endDate
            , ResultCallback<DailyActivityInfoBean> resultCallback) {
        // Both bounds are required; if either is empty the request is only logged and the callback
        // is never called, so the caller gets no answer.
        if (StringUtils.isEmpty(beginDate) || StringUtils.isEmpty(endDate)) {
            Logger.logInfo("起始时间不能为空", false);
            return;
        }

        // endDate goes through CommonUtil.clampToNow before it is logged and used, so all later
        // steps see the adjusted range.
        endDate = CommonUtil.clampToNow(endDate);

        Logger.logInfo("查询活动详情的最终起始时间---> " + beginDate + " ： " + endDate, false);

        // These copies are needed because the anonymous actions below capture them, and captured
        // locals must be effectively final while endDate was reassigned.
        final String beginDateF = beginDate;
        final String endDateF = endDate;

        DeviceHelper.post(new ActivityQueryAction(this, timeType, type, beginDateF, endDateF, resultCallback) {
            @Override
            public void doAction(ThreadAction threadAction) {
                // The local answer is built and handed to threadAction first, before the
                // missing-day check and any download start.
                buildActivityInfo(DailyActivityQuery.this, timeType, type, beginDateF, endDateF, resultCallback, threadAction);

                // Only a true result posts ReloadAfterDownloadAction; if no day is missing,
                // fillMissingDates returns without calling back, so nothing more happens.
                fillMissingDates(getDbHelp(), beginDateF, endDateF, new ActivityRetryTask(this) {
                    @Override
                    public void onResult(Boolean aBoolean) {
                        if (aBoolean) {
                            DeviceHelper.post(new ReloadAfterDownloadAction(this));
                        }
                    }
                });

            }
        });
    }

    /**
     * Works out which days in the range lack a daily summary row, widens them to whole months and
     * requests that span in one server call. A null dbHelp, a range with every day present, or
     * month keys that don't split into two parts all return without calling resultCallback.
     */
    public static void fillMissingDates(DeviceDbHelp dbHelp, String beginDate, String endDate, ResultCallback<Boolean> resultCallback) {
        if (dbHelp == null) {
            return;
        }

        List<String> sbHelper = CommonUtil.datesBetweenStrings(beginDate, endDate);

        ArrayList<HbHealthDailyActivity> adds = new ArrayList<>();

        for (String str : sbHelper) {

            // Each day string becomes millisecond bounds from the start to the end of that day,
            // which are passed to the DAO as strings; only the first row found for each day
            // counts.
            long select = StringUtils.parseMillis(str);
            String begin = String.valueOf(CommonUtil.startOfDay(new Date(select)).getTime());
            String end = String.valueOf(CommonUtil.endOfDay(new Date(select)).getTime());

            DailyActivityDao dao = (DailyActivityDao) dbHelp.getDailyActivityDao();

            List<HbHealthDailyActivity> temp = dao.findActivitiesInRange(begin, end);

            HbHealthDailyActivity activity = ActivityDataUtils.firstOf(temp);

            if (activity != null) {
                adds.add(activity);
            }
        }
        // A second date list drives the missing-day check; its entries are matched against
        // CommonUtil.formatDateString of each stored row's date, so both must come out in the same
        // format or nothing is removed.
        final List<String> dates = CommonUtil.listDatesBetween(beginDate, endDate);
        ActivityDataUtils.log("查询活动详情---两个日期之间的天数---", dates, false);

        // LinkedHashMap keeps the days in range order and drops duplicates.
        LinkedHashMap<String, String> sourceMaps = new LinkedHashMap<>();

        for (String date : dates) {
            sourceMaps.put(date, date);
        }

        //移除本地已有数据的日期
        if (!CommonUtil.isEmptyList(adds)) {
            for (HbHealthDailyActivity activity : adds) {
                sourceMaps.remove(CommonUtil.formatDateString(activity.date));
            }
        }

        if (CommonUtil.isMapEmpty(sourceMaps)) {
            Logger.logInfo("活动详细 ---此起始时间段内，不需要补充数据----", false);
            return;
        }

        // Days are collapsed into month keys; insertion order makes the first key the month of the
        // earliest missing day and the last key the month of the latest, provided the dates arrive
        // in ascending order.
        LinkedHashMap<String, String> um = new LinkedHashMap<>();
        //得到此起始时间段内，涉及到的月份
        for (Map.Entry<String, String> entry : sourceMaps.entrySet()) {
            String time = CommonUtil.dateToMillisDay(entry.getKey());
            String key = CommonUtil.formatMonthString(time);
            um.put(key, key);
        }

        ActivityDataUtils.log("活动详细 ---此起始时间内涉及到的月份有: ", um, false);

        if (CommonUtil.isMapEmpty(um)) {
            return;
        }

        //得到第一个月份
        Map.Entry<String, String> firstEntry = um.entrySet().iterator().next();

        //得到最后一个月份
        Map.Entry<String, String> endEntry = null;
        // The loop walks to the end to reach the last entry; um is non-empty here, so endEntry
        // ends up non-null.
        for (Map.Entry<String, String> uitem : um.entrySet()) {
            endEntry = uitem;
        }

        String[] firstMonths = firstEntry.getKey().split("-");
        String[] endMonths = endEntry.getKey().split("-");

        // A month key must split on the hyphen into exactly two parts, year then month; anything
        // else aborts the request.
        if (firstMonths.length != 2 || endMonths.length != 2) {
            return;
        }

        // The request always covers whole months: missing days in two different months produce one
        // call from the first day of the earlier month through the last day of the later one,
        // fetching the present days again too.
        requestActivityRange("活动详细---", CommonUtil.formatDateYmd(CommonUtil.firstDayOfMonth(StringUtils.parseInt(firstMonths[0]), StringUtils.parseInt(firstMonths[1])))
                , CommonUtil.formatDateYmd(CommonUtil.lastDayOfMonth(StringUtils.parseInt(endMonths[0]), StringUtils.parseInt(endMonths[1])))
                , resultCallback);
    }

    /**
     * Asks the server for the activity data of the days from startDay to endDay (yyyy-MM-dd);
     * HealthActivityCallback stores what comes back and then reports true to callback.
     */
    public static void requestActivityRange(String logTag, String startDay, String endDay, app.callback.ResultCallback callback) {
        // Stripping the hyphens turns a yyyy-MM-dd day into an eight-digit yyyyMMdd integer for
        // the API.
        HealthDataHttp.getInstance().getActivityList(StringUtils.parseInt(startDay.replace("-", "")),
                StringUtils.parseInt(endDay.replace("-", "")), new HealthActivityCallback(logTag, startDay, endDay, callback));
    }

    /**
     * Reads the stored data for beginDate to endDate and builds the bean for the requested type
     * (the code handles 1 to 5), then hands it to a notifier through threadAction. When timeType
     * is set and both dates name the same day, the bean is a single-day breakdown; otherwise it
     * maps each date to that day's value.
     */
    public static void buildActivityInfo(DailyActivityQuery util, boolean timeType, int type, String beginDate, String endDate
            , ResultCallback resultCallback, ThreadAction threadAction) {

        /** 从数据库中获取原始的活动数据 */
        String beginDateTime = beginDate + " 00:00:00";
        // The day strings are widened to full-day bounds so the raw-item query and the
        // blood-oxygen count cover the whole of both end days.
        String endDateTime = endDate + " 23:59:59";

        DownloadDao rDao = util.getDbHelp().getActivityItemDao();
        // The raw items are used only by the single-day branch, through buildInfo.
        List<HbHealthDailyActivityItem> originList = ActivityDataUtils.safeList(
                ((ActivityItemDaoImpl) rDao).findByDateRangeSorted(
                        CommonUtil.dateTimeToMillis(beginDateTime),
                        CommonUtil.dateTimeToMillis(endDateTime)));

        /** 从数据库中获取每天的汇总数据 */
        List<String> sbHelper = CommonUtil.datesBetweenStrings(beginDate, endDate);

        // This uses the same per-day lookup as fillMissingDates: at most one summary per day, and
        // days without one leave gaps.
        ArrayList<HbHealthDailyActivity> summaryList = new ArrayList<>();

        for (String str : sbHelper) {
            long select = StringUtils.parseMillis(str);
            String begin = String.valueOf(CommonUtil.startOfDay(new Date(select)).getTime());
            String end = String.valueOf(CommonUtil.endOfDay(new Date(select)).getTime());

            DailyActivityDao dao = (DailyActivityDao) util.getDbHelp().getDailyActivityDao();
            List<HbHealthDailyActivity> temp = dao.findActivitiesInRange(begin, end);
            HbHealthDailyActivity activity = ActivityDataUtils.firstOf(temp);

            if (activity != null) {
                summaryList.add(activity);
            }
        }

        /** 得到前端显示的 消耗总热量/总步数*/
        int allCal = 0, allStep = 0, allDistance = 0;
        if (!CommonUtil.isEmptyList(summaryList)) {

            // Each day passes through summarizeDay before any total is read, so the totals use
            // each activity's fields as they stand after that call.
            for (HbHealthDailyActivity activity : summaryList) {
                DailyActivityHelper.summarizeDay(util.getDbHelp(), activity);
            }

            // Step, calorie and distance totals are summed as int over all found days; they supply
            // totalValue for types 3, 4 and 5 in both branches.
            for (HbHealthDailyActivity activity : summaryList) {
                allStep = allStep + activity.total_step_count;
                allCal = allCal + activity.total_calory;
                allDistance = allDistance + activity.total_distance;
            }
        }

        /**
         * 构建返回对象
         */
        if (timeType && beginDate.equalsIgnoreCase(endDate)) {
            // In the single-day view, the bean starts from the raw items for the type.
            DailyActivityInfoBean bean = ActivityDataUtils.buildInfo(type, originList);

            if (type == 1) {
                // For type 1, needsSync turns the blood-oxygen row check into isHeartData, and
                // only then is the item-based map replaced by a heart-rate map.
                boolean hasBloodOxygenData = util.hasBloodOxygenData(
                        CommonUtil.dateTimeToMillis(beginDateTime)
                        , CommonUtil.dateTimeToMillis(endDateTime)
                );
                bean.isHeartData = util.needsSync(hasBloodOxygenData);

                if (bean.isHeartData) {
                    bean.infoMap.clear();

                    HealthDataQuery i = HealthDataQuery.getInstance();
                    String bDate = CommonUtil.dateTimeToMillis(beginDateTime);
                    // Start and end are turned back into millisecond longs for the slot loop and
                    // the heart-rate query.
                    long gormal_max_time = StringUtils.parseMillis(bDate);

                    String eDate = CommonUtil.dateTimeToMillis(endDateTime);
                    long max_normal_max_time = StringUtils.parseMillis(eDate);

                    List<HbBloodOxygen> bloodOxygens = i.queryBloodOxygenHeartRates(gormal_max_time, max_normal_max_time, new LinkedList<Integer>());

                    try {
                        // A failed sort is only printed; the grouping below still works on an
                        // unsorted list because each reading is bucketed by its own time.
                        Collections.sort(bloodOxygens);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    //按照五分钟补全数据
                    HashMap<String, Integer> fiveMinute = new LinkedHashMap<>();  // 每五分钟的心率

                    // Pre-fills one zero entry per five minutes (300000 ms) from the start, with
                    // the end excluded; a day from 00:00:00 to 23:59:59 gives 288 slots, so gaps
                    // show as zero and keys stay in time order.
                    for (long c = gormal_max_time; c < max_normal_max_time; c += 5 * 60 * 1000) {
                        String stormal_max_time = CommonUtil.formatDateTimeSecondsStr(String.valueOf(c));
                        fiveMinute.put(stormal_max_time, 0);
                    }

                    LinkedHashMap<String, List<Integer>> sm = new LinkedHashMap<>();

                    for (HbBloodOxygen bloodOxygen : bloodOxygens) {
                        List<Integer> heartRates = null;

                        Date date = CommonUtil.parseTimestamp(bloodOxygen.date);

                        // The deprecated Date getters read minutes and seconds in the default time
                        // zone.
                        int st = date.getMinutes();

                        int sc = date.getSeconds();

                        // 距所在五分钟区间起点的毫秒数
                        if (st < 5) {
                            // This is the offset back to the slot start. For 10:37:20, 37 % 5 = 2
                            // gives 2*60000 + 20*1000 = 140000 ms, and subtracting it lands on
                            // 10:35:00. The under-5 branch uses the same formula, since st % 5
                            // equals st there.
                            st = st * 60 * 1000 + sc * 1000;
                        } else {
                            st = (st % 5) * 60 * 1000 + sc * 1000;
                        }

                        long tt = StringUtils.parseMillis(bloodOxygen.date);

                        long timeSm = new BigDecimal(tt).subtract(new BigDecimal(st)).longValue();

                        // The slot key is formatted the same way as the pre-filled keys, so the
                        // put below overwrites a zero slot instead of adding a new key.
                        String tSm = CommonUtil.formatDateTimeSecondsStr(String.valueOf(timeSm));

                        heartRates = sm.get(tSm);

                        if (heartRates == null) {
                            heartRates = new LinkedList<>();
                        }

                        heartRates.add(bloodOxygen.heartRate);

                        sm.put(tSm, heartRates);
                    }

                    for (Map.Entry<String, List<Integer>> it : sm.entrySet()) {
                        // Each slot keeps the highest heart rate among its readings; every list
                        // here holds at least one value, so max always has something to compare.
                        int sleepStatus = Collections.max(it.getValue());   //  取每五分钟内的最大值

                        fiveMinute.put(it.getKey(), sleepStatus);
                    }

                    bean.infoMap = fiveMinute;
                }
            } else {
                // Types 3, 4 and 5 replace the totalValue set by buildInfo with the summed daily
                // totals; other types keep it.
                if (type == 5) {
                    bean.totalValue = allDistance;
                }

                if (type == 4) {
                    bean.totalValue = allCal;
                }

                if (type == 3) {
                    bean.totalValue = allStep;
                }
            }
            ActivityDataUtils.log(bean.infoMap.size() + " ---查询活动概览详情 --- 同一天--数据补充结果", bean, false);
            if (threadAction != null) {
                // Delivery needs a threadAction; with null, the bean is built and logged but never
                // sent.
                threadAction.execute(new DailyActivityNotifier(util, resultCallback, bean));
            }
        } else {

            // In the multi-day view, each date in the range starts at zero, so days without a
            // summary still appear.
            List<String> dates = CommonUtil.listDatesBetween(beginDateTime, endDateTime);
            ActivityDataUtils.log("查询活动概览详情 --- 两个日期之间的天数---", dates, false);

            long sum = 0;
            DailyActivityInfoBean bean;

            if (CommonUtil.isEmptyList(summaryList)) {
                bean = new DailyActivityInfoBean();
            }

            bean = new DailyActivityInfoBean();

            HashMap<String, Integer> temp = new LinkedHashMap<>();
            for (String i : dates) {
                temp.put(i, 0);
            }

            for (String date : dates) {
                temp.put(date, 0);
            }

            if (CommonUtil.isNotEmptyList(summaryList)) {

                // Each found day's value for the type overwrites its zero and adds to sum; steps
                // of 1000 and 2500 on two days give a totalValue of 3500. A type outside 1 to 5
                // leaves every entry at zero and totalValue at 0.
                for (final HbHealthDailyActivity item : summaryList) {
                    String dstr = CommonUtil.formatDateString(item.date);

                    if (type == 1) {
                        sum += item.total_activity_time;
                        temp.put(dstr, item.total_activity_time);
                    } else if (type == 2) {
                        sum += item.stand_up_count;
                        temp.put(dstr, item.stand_up_count);
                    } else if (type == 3) {
                        sum += item.total_step_count;
                        temp.put(dstr, item.total_step_count);
                    } else if (type == 4) {
                        sum += item.total_calory;
                        temp.put(dstr, item.total_calory);
                    } else if (type == 5) {
                        sum += item.total_distance;
                        temp.put(dstr, item.total_distance);
                    }
                }
            }

            // The int cast truncates a sum beyond the int range.
            bean.totalValue = (int) sum;
            bean.infoMap = temp;

            /**  显示对应统计的 总距离 */
            if (type == 5) {
                // Types 3 to 5 then take the totals gathered earlier from the same fields.
                bean.totalValue = allDistance;
            }

            /**  显示对应统计的 消耗的热量 */
            if (type == 4) {
                bean.totalValue = allCal;
            }

            /**  显示对应统计的 总步数 */
            if (type == 3) {
                bean.totalValue = allStep;
            }

            ActivityDataUtils.log("查询活动概览详情 --- 跨天--数据补充结果", bean, false);

            if (threadAction != null) {
                threadAction.execute(new DailyActivityNotifierAlt(util, resultCallback, bean));
            }
        }
    }

    /**
     * 已绑定且不是IDoo设备时返回true，已绑定IDoo设备时返回false，未绑定时返回传入的值
     */
    public boolean needsSync(boolean h) {
        if (!ConnectCache.isBinded()) {
            return h;
        }

        if (SelroVikType.isIDooDevice(DeviceCache.getBindDeviceType())) {
            return false;
        }

        return true;
    }

    /**
     * Counts HbBloodOxygen rows whose date lies between the two bounds inclusive, with both bound
     * as strings; a null bound becomes SQL NULL, which fails the comparison and makes the count
     * zero.
     */
    public boolean hasBloodOxygenData(String beginDate, String endDate) {
        BloodOxygenDao bloodOxygenDao = (BloodOxygenDao) getDbHelp().getBloodOxygenDao();

        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select count(*) from HbBloodOxygen where date >= ? and date <= ?", 2);
        int arg = 1;
        if (beginDate == null) {
            statement.bindNull(arg);
        } else {
            statement.bindString(arg, beginDate);
        }

        arg = 2;
        if (endDate == null) {
            statement.bindNull(arg);
        } else {
            statement.bindString(arg, endDate);
        }

        // The query runs directly on the DAO's database; an empty cursor counts as zero.
        final Cursor cursor = bloodOxygenDao.database.query(statement);

        int count;
        try {
            if (cursor.moveToFirst()) {
                int _tmp;
                _tmp = cursor.getInt(0);
                count = _tmp;
            } else {
                count = 0;
            }
        } finally {
            // Closing the cursor and releasing the statement in finally returns the pooled
            // RoomSQLiteQuery even if reading fails.
            cursor.close();
            statement.release();
        }
        return count > 0;
    }


    //----------------------------------------------------------------------

    /**
     * 查询某个月的活动详情
     */
    public void queryMonthActivity(int type, int year, int month, ResultCallback<DailyActivityInfoBean> callback) {
        // Month must be 1 to 12 and year non-negative; with a callback, a bad value gets an empty
        // bean back at once.
        if (year < 0 || month > 12 || month <= 0) {
            Logger.logInfo("年或月的值超出范围：" + year + " : " + month, false);
            if (callback != null) {
                callback.onResult(new DailyActivityInfoBean());
                return;
            }
        }

        // With timeType false the query always takes the multi-day branch, giving one entry per
        // day of the month.
        queryActivityDetail(false, type, CommonUtil.formatDateYmd(CommonUtil.firstDayOfMonth(year, month)), CommonUtil.formatDateYmd(CommonUtil.lastDayOfMonth(year, month)), callback);
    }
}
