/*
 * Converts raw synced records into database rows through the save methods inherited from
 * HealthDataSync. The records are activity summaries with their detail items, heart-rate samples
 * and sleep records. insertActivities groups each record's detail items into hourly rows and then
 * saves the day summary through insertDailyFromSport. insertHeartRates converts samples, rebuilds
 * activity segments from the linked activity record, and can recompute the resting rate from that
 * day's blood-oxygen rows. insertSleeps saves sleep bodies longer than three hours along with
 * their deduplicated, sorted items, and returns counters. Daily and activity rows are stamped with
 * the bound device's name, type and MAC from DeviceCache at conversion time.
 */
package device.sync.insert;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.google.android.gms.common.util.CollectionUtils;
import com.hb.devices.bo.ActivityItemBean;
import com.hb.devices.bo.HeartRateBean;
import com.hb.devices.bo.query.HeartRateListBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.po.activity.HbHealthDailyActivity;
import com.hb.devices.po.activity.HbHealthDailyActivityItem;
import com.hb.devices.po.activity.HbHealthSleep;
import com.hb.devices.po.activity.HbHealthSleepItem;
import com.selrovik.idoo.bean.IDooRateItemBean;
import com.selrovik.idoo.bean.SourceActivityBean;
import com.selrovik.idoo.bean.SourceRateBean;
import com.selrovik.idoo.bean.SourceSleepBean;
import com.brirenia.common.bean.SelroVikType;
import com.vallelia.ble.data.manage.database.HealthSport;
import com.vallelia.ble.data.manage.database.HealthSportItem;

import app.dao.BloodOxygenDao;
import app.dao.BloodOxygenDaoContract;
import app.bluetooth.prompt.CommonUtil;
import app.device.bridge.DeviceManager;
import app.health.sync.HealthDataSync;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 将同步到的运动健康原始数据转换后插入数据库
 */
public class HealthDataInserter extends HealthDataSync {

    public static HealthDataInserter instance;

    /**
     * getInstance creates the shared instance on its first call; the method is synchronized, so
     * concurrent first calls still build only one object.
     */
    public static synchronized HealthDataInserter getInstance() {
        if (instance == null) {
            instance = new HealthDataInserter();
        }

        return instance;
    }


    /**
     * 插入每天的概况
     *
     * @param sport 活动概览对象
     */
    public final void insertDailyFromSport(HealthSport sport) {
        // A summary without a date is skipped silently, because the row's date key is derived from
        // sport.getDate().
        if (sport != null && sport.getDate() != null) {
            HbHealthDailyActivity daily = new HbHealthDailyActivity();
            daily.d_name = DeviceCache.getBindName();
            daily.d_type = DeviceCache.getBindDeviceType();
            daily.d_mac = DeviceCache.getBindMac();

            // The date is stored as the decimal string of epoch milliseconds, so a Date at
            // 1,700,000,000,000 ms becomes "1700000000000".
            daily.date = String.valueOf(sport.getDate().getTime());
            daily.total_calory = sport.totalCalory;
            daily.total_distance = sport.totalDistance;
            daily.total_step_count = sport.totalStepCount;

            // configType is 1 for rows written while the device view reports V3 support, and 0
            // otherwise.
            if (DeviceManager.getInstance().getDeviceView().supportsV3()) {
                daily.configType = 1;
            } else {
                daily.configType = 0;
            }

            //数据插入DB 不做任何处理；
            saveDailyActivity(daily);
        }
    }

    /**
     * For each normal activity record, saves its hourly detail rows and then its day summary. When
     * CommonUtil.isEmptyList reports the list empty, it saves a zero summary for today instead.
     */
    public void insertActivities(List<SourceActivityBean> activities) {
        if (CommonUtil.isEmptyList(activities)) {
            Date now = new Date();
            HealthSport healthSport = new HealthSport();
            // Date.getYear counts from 1900 and getMonth counts from 0, hence the +1900 and +1.
            healthSport.year = now.getYear() + 1900;
            healthSport.month = now.getMonth() + 1;
            healthSport.day = now.getDate();

            healthSport.totalStepCount = 0;
            healthSport.totalCalory = 0;
            healthSport.totalDistance = 0;
            healthSport.totalActiveTime = 0;
            // The summary date is set to midnight of today rather than the current instant, so the
            // stored key is a day boundary.
            healthSport.setDate(CommonUtil.startOfDay(now));
            insertDailyFromSport(healthSport);
            DeviceManager.logInfo("原始【活动数据】为空, 需要组建当前日期后插入");
            return;
        }



        for (SourceActivityBean activityBean : activities) {

            if (!activityBean.isNormal()) {
                DeviceManager.logInfo("【警告】活动数据异常了，请查看原始数据，直接抛弃!");
                continue;
            }

            HealthSport healthSport = activityBean.healthSport;
            List<HealthSportItem> itemList = activityBean.itemList;

            LinkedList<HbHealthDailyActivityItem> items = new LinkedList<>();

            // A record missing its summary, date or items still saves an empty item list and still
            // reaches insertDailyFromSport, which ignores a null summary or a null date.
            if (healthSport == null || healthSport.getDate() == null || CommonUtil.isEmptyList(itemList)) {
                DeviceManager.logInfo("【警告】活动数据异常，直接抛弃!");
            } else {

                //插入详细活动数据
                int timeSpace = healthSport.getTimeSpace();

                // A zero interval would make the per-hour grouping meaningless, so no item rows
                // are built; the day summary is still saved.
                if (timeSpace == 0) {
                    DeviceManager.logInfo("【警告】活动详细的时间间隔为 0 ");
                } else {

                    // groupCount is the number of detail items per 60-minute group; a 15-minute
                    // timeSpace gives 60 / 15 = 4.
                    int groupCount = CommonUtil.safeDivide(60, timeSpace);
                    LinkedList<List<HealthSportItem>> subList = new LinkedList<>();
                    if (!CollectionUtils.isEmpty(itemList) && itemList.size() > groupCount) {
                        // factor is ceil(size / groupCount). For example, 10 items with groupCount
                        // 4 give 3 groups, [0,4), [4,8) and [8,10), and the last one is clipped by
                        // the check below.
                        int factor = (int) Math.ceil(itemList.size() / (double) groupCount);
                        for (int i = 0; i < factor; i++) {
                            int fromIndex = i * groupCount;
                            int toIndex = (i + 1) * groupCount;
                            if (toIndex > itemList.size()) {
                                toIndex = itemList.size();
                            }
                            // subList returns views backed by itemList, so each group shares
                            // elements with the source list instead of copying them.
                            List<HealthSportItem> subItems = itemList.subList(fromIndex, toIndex);
                            subList.add(subItems);
                        }
                    } else {
                        // A list of groupCount items or fewer forms one single group.
                        subList.add(itemList);
                    }

                    DeviceManager.logObject("活动详情---分组以后的活动数据: ", subList);

                    //将这些活动分组， 以 60分钟为组
                    int index = 0;
                    for (List<HealthSportItem> list : subList) {
                        HbHealthDailyActivityItem activityItem = new HbHealthDailyActivityItem();
                        activityItem.d_name = DeviceCache.getBindName();
                        activityItem.d_type = DeviceCache.getBindDeviceType();
                        activityItem.d_mac = DeviceCache.getBindMac();

                        //这里需要为每个数据赋予时间
                        activityItem.date = String.valueOf(healthSport.getDate().getTime() + healthSport.getStartTime() * 60 * 1000 + (index++) * 60 * 60 * 1000);

                        long now = System.currentTimeMillis();

                        //舍弃时间大于当前的数据
                        if (Long.valueOf(activityItem.date) > now) {
                            DeviceManager.logInfo("【异常】活动详细的时间错误---> " +activityItem.date + " ,当前时间为：" +now+",抛弃此数据!");
                            continue;
                        }

                        for (HealthSportItem item : list) {

                            // An item larger than the day total in steps, distance or calories is
                            // left out of the group's sums.
                            if (item.stepCount > healthSport.totalStepCount || item.distance > healthSport.totalDistance || item.calory > healthSport.totalCalory) {
                                DeviceManager.logObjectFlagged("【注意】此条原始活动详细的值比概览还要大，不参与计算: ", item, true);
                                continue;
                            }
                            // activity_time stays 0 for every group row; only calories, distance
                            // and steps are summed.
                            activityItem.activity_time = 0;
                            activityItem.calory += item.calory;
                            activityItem.distance += item.distance;
                            activityItem.step_count += item.stepCount;

                        }
                        items.add(activityItem);
                    }
                }
            }


            DeviceManager.logObject("【活动详细】构建好的详细---> ", items);

            // Items are saved before the summary; for a record rejected above, this list is empty.
            saveActivityItems(items);

            //插入每日 健康概览数据
            this.insertDailyFromSport(activityBean.healthSport);

        }

    }


    /**
     * 插入心率详情，并计算静息心率
     */
    public void insertHeartRates(List<SourceRateBean> sourceRates) {
        // Handles each normal rate record in four steps: converts its samples, builds segments
        // from its linked activity, saves the exercise data, then saves the resting rate. An empty
        // list saves an exercise entry for today with no samples and null segments.
        if (CommonUtil.isNotEmptyList(sourceRates)) {
            for (SourceRateBean rate : sourceRates) {
                // beanList collects every converted sample of this one rate record, and it is
                // passed whole to saveExerciseFromHeartRate.
                LinkedList<HeartRateBean> beanList = new LinkedList<>();

                if (!rate.isNormal()) {
                    DeviceManager.logInfo("【警告】心率数据异常了，请查看原始数据，直接抛弃!");
                    continue;
                }


                //总偏移量
                int offsetTotal = 0;
                // offsetTotal sums offsetSecond across all samples; a total above 86,400 seconds
                // (one day) discards the whole record.
                for (IDooRateItemBean item : rate.itemList) {
                    offsetTotal += item.offsetSecond;
                }

                //一天的偏移量不可能大于24小时， 如果大于这个数值， 异常数据，抛弃
                if (offsetTotal > 86400L) {
                    DeviceManager.logInfo("活动心率详情的总偏移量超过1天，抛弃掉----> " + offsetTotal);
                    continue;
                }

                for (IDooRateItemBean item : rate.itemList) {
                    HeartRateBean rateBean = new HeartRateBean();
                    rateBean.rateValue = item.rateValue;
                    rateBean.offsetSecond = item.offsetSecond;
                    rateBean.date = String.valueOf(item.date);
                    // beanList is created for each bean, so it holds only this bean's samples.
                    rateBean.rateSource = 1;

                    //iDoo设备按原始偏移量处理，其他设备固定为 10
                    if (SelroVikType.isIDooDevice(DeviceCache.getBindDeviceType())) {

                        //心率间隔可能为 0， 做一个兼容处理，设为 60秒
                        if (rateBean.offsetSecond == 0) {
                            DeviceManager.logInfo("【注意】此活动心率的原始偏移量offsetMinute为 0 ！");
                            // A zero offset is treated as a 60-second interval.
                            rateBean.offsetSecond = 60;
                        }

                        //间隔时间换算成分钟后大于 2， 不合法，置为 0
                        if (rateBean.offsetSecond / 60 > 2) {
                            // Integer division applies here: 179 s gives 2 and is kept, while 180
                            // s gives 3 and is reset to 0. Offsets of 180 s or more therefore
                            // become 0.
                            rateBean.offsetSecond = 0;
                        }
                    } else {
                        // Devices that are not iDoo devices always get 10, whatever their raw
                        // offset.
                        rateBean.offsetSecond = 10;
                    }

                    beanList.add(rateBean);
                }


                //构建 活动分段数据
                LinkedList<ActivityItemBean> activityItems = new LinkedList<>();
                // This reads the activity record attached by SyncDataHolder.linkRatesToActivities,
                // which SyncInsertTask runs before this method.
                int timeSpace = rate.activityBean.healthSport.getTimeSpace();
                long start = rate.activityBean.healthSport.getDate().getTime() + rate.activityBean.healthSport.getStartTime() * 60 * 1000;
                for (int i = 0; i < rate.activityBean.itemList.size(); i++) {
                    HealthSportItem item = rate.activityBean.itemList.get(i);
                    ActivityItemBean itemBean = new ActivityItemBean();
                    // Segment i spans from start + i·timeSpace minutes + 1 s to start +
                    // (i+1)·timeSpace minutes, so adjacent segments never share a boundary. With
                    // timeSpace 15 and i = 1, the segment runs from start+15:01 to start+30:00.
                    itemBean.startTime = start + i * timeSpace * 60 * 1000 + 1000;
                    itemBean.endTime = start + (i + 1) * timeSpace * 60 * 1000;
                    itemBean.calory = item.calory;
                    itemBean.distance = item.distance;
                    itemBean.stepCount = item.stepCount;
                    itemBean.activityTime = item.activeTime;
                    activityItems.add(itemBean);
                }

                long rateDate = rate.heartRate.date;

                saveExerciseFromHeartRate(DeviceManager.getInstance().getDeviceView().supportsHeartRate(), rateDate, beanList, activityItems);

                int heartRate = rate.heartRate.silentHeart;

                //静息心率为 62 且支持血氧时， 需要根据血氧记录重新计算静息心率
                if (heartRate == 62 && DeviceManager.getInstance().getDeviceView().supportsOxygen()) {
                    // The recompute window is the whole calendar day that contains rateDate, from
                    // its start to its end.
                    long start1 = CommonUtil.startOfDay(CommonUtil.parseTimestamp(String.valueOf(rateDate))).getTime();
                    long end1 = CommonUtil.endOfDay(CommonUtil.parseTimestamp(String.valueOf(rateDate))).getTime();

                    BloodOxygenDaoContract oxygenDao = getDbHelp().bloodOxygenDao();
                    String startDate = String.valueOf(start1);
                    String endDate = String.valueOf(end1);
                    String bindMac = DeviceCache.getBindMac();
                    BloodOxygenDao daoImpl = (BloodOxygenDao) oxygenDao;
                    HeartRateListBean heart = null;

                    //查询当天血氧记录中的最大、最小心率
                    RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select max(heartRate) as maxRate, min(heartRate) as minRate, '' as updateTime from HbBloodOxygen where date >= ? and date <= ? and d_mac = ? and heartRate >= 40 and heartRate <= 220", 3);
                    // Binds the three placeholders in order: day start, day end, then MAC. A null
                    // value binds SQL NULL. Only rates between 40 and 220 take part in max and
                    // min.
                    if (startDate == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, startDate);
                    }
                    if (endDate == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, endDate);
                    }
                    if (bindMac == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, bindMac);
                    }
                    // The query runs directly on the DAO's database; the finally block closes the
                    // cursor and releases the pooled statement even if reading fails.
                    Cursor cursor = daoImpl.database.query(statement);
                    try {
                        int maxRateIndex = cursor.getColumnIndexOrThrow("maxRate");
                        int minRateIndex = cursor.getColumnIndexOrThrow("minRate");
                        int updateTimeIndex = cursor.getColumnIndexOrThrow("updateTime");
                        // An aggregate query yields one row even when no record matches. Its NULL
                        // max and min are then read by getInt as 0, which the minRate > 0 check
                        // below rejects.
                        if (cursor.moveToFirst()) {
                            heart = new HeartRateListBean();
                            heart.maxRate = cursor.getInt(maxRateIndex);
                            heart.minRate = cursor.getInt(minRateIndex);
                            heart.updateTime = cursor.getString(updateTimeIndex);
                        }
                    } finally {
                        cursor.close();
                        statement.release();
                    }

                    if (heart != null && heart.minRate > 0) {

                        // The resting rate becomes the day's lowest recorded rate plus 10; a
                        // minimum of 48 gives 58.
                        heartRate = heart.minRate + 10;

                        DeviceManager.logInfo("【注意】, 静息心率需要重新计算---> "+heartRate);
                    }
                }

                // The value is saved whether it is the device's original value or the recomputed
                // one.
                saveSilentHeartRate(DeviceManager.getInstance().getDeviceView().supportsHeartRate(), String.valueOf(rateDate), heartRate);
            }
        } else {
            DeviceManager.logInfo("【注意】同步到的心率详情为空---");
            //仍然需要保存一下当天的数据
            saveExerciseFromHeartRate(DeviceManager.getInstance().getDeviceView().supportsHeartRate(), CommonUtil.startOfDay(new Date()).getTime(), new ArrayList<>(0), null);
        }
    }

    /**
     * 插入睡眠数据，并返回统计的结果
     **/
    public Map<Integer, Integer> insertSleeps(List<SourceSleepBean> sleeps) {
        // Counters under keys 1, 3 and 2 start at 0 and are filled by accumulateSleepTimes; empty
        // input returns them untouched.
        Map<Integer, Integer> insertSleepCounts = new HashMap<>();
        insertSleepCounts.put(1, 0);
        insertSleepCounts.put(3, 0);
        insertSleepCounts.put(2, 0);

        if (CommonUtil.isEmptyList(sleeps)) {
            DeviceManager.logInfo("原始【睡眠数据】为空哦，无须插入！！！");
            return insertSleepCounts;
        }

        for (SourceSleepBean sleep : sleeps) {

            if (!sleep.isNormal()) {
                DeviceManager.logInfo("【警告】睡眠数据异常了，请查看原始数据，直接抛弃!");
                continue;
            }


            HbHealthSleep healthSleep = sleep.healthSleep;

            List<HbHealthSleepItem> itemList = sleep.itemList;

            if (healthSleep != null) {

                //睡眠时长，小于等于 3 个小时， 抛弃
                if (healthSleep.total_sleep_minutes <= 180) {
                    DeviceManager.logInfo("【注意】睡眠时长小于等于3个小时，抛弃!");
                    healthSleep = null;
                } else {
                    // If saveSleep reports failure, the body is dropped, and so are its items and
                    // its counts.
                    if (!saveSleep(healthSleep)) {
                        healthSleep = null;
                    }
                }

            }

            //如果主体为空，为异常数据需要直接丢弃
            if (healthSleep != null) {

                //按 HH:mm 去重后排序
                LinkedList<HbHealthSleepItem> sleepItems = new LinkedList<>();
                if (healthSleep != null && !CommonUtil.isEmptyList(itemList)) {
                    LinkedHashMap<String, HbHealthSleepItem> sleepItem = new LinkedHashMap<>();
                    for (HbHealthSleepItem item : itemList) {
                        String date = item.date;

                        String timeStr = "";
                        // Items with a null, empty or "null" date all share the key "", so only
                        // the last of them survives.
                        if (date != null && !date.isEmpty() && !date.equals("null")) {
                            SimpleDateFormat formatterHM = new SimpleDateFormat("HH:mm");
                            timeStr = formatterHM.format(CommonUtil.parseTimestamp(date));
                        }
                        // The LinkedHashMap keyed by HH:mm keeps the last item per clock minute in
                        // first-seen order. Two items at 23:05 on different days therefore
                        // collapse into one.
                        sleepItem.put(timeStr, item);
                    }
                    for (Map.Entry<String, HbHealthSleepItem> entry : sleepItem.entrySet()) {
                        sleepItems.add(entry.getValue());
                    }
                    try {
                        // Sorting uses the items' natural ordering; if it throws, the error is
                        // printed and the unsorted items are still saved.
                        Collections.sort(sleepItems);
                        DeviceManager.logObject("睡眠详情---排序后---> ", itemList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    saveSleepItems(healthSleep, sleepItems);
                }

                // Counting runs even when the record had no items, using the empty sleepItems
                // list.
                accumulateSleepTimes(insertSleepCounts, healthSleep, sleepItems);

            }
        }
        return insertSleepCounts;
    }

}
