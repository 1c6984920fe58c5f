/*
 * Converts health data synced from the band's SDK (daily activity, heart rate from oxygen
 * readings, resting heart rate and sleep) into device-tagged records, and hands them to savers
 * such as saveDailyActivity, saveSleep and saveExerciseFromHeartRate. Each batch method turns a
 * day or time string into epoch milliseconds through CommonUtil. It stamps every record with the
 * bound device's name, type and MAC from DeviceCache, then saves it. Both oxygen paths send the
 * same list on to saveHeartRates, which groups readings by hour before saving. Callers share one
 * object reached through getInstance.
 */
package app.training.sync;

import android.text.TextUtils;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.bo.ActivityItemBean;
import com.hb.devices.bo.HeartRateBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.po.activity.HbBloodOxygen;
import com.hb.devices.po.activity.HbHealthDailyActivity;
import com.hb.devices.po.activity.HbHealthDailyActivityItem;
import com.hb.devices.po.activity.HbHealthSleep;
import com.hb.devices.po.activity.HbHealthSleepItem;

import app.bracelet.BraceletManager;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.health.sync.HealthDataSync;
import health.device.sdk.model.ActivityData;
import health.device.sdk.model.BloodOxygenData;
import health.device.sdk.model.OxygenRecord;
import health.device.sdk.model.SleepInfo;
import health.device.sdk.model.SleepSegment;
import health.device.sdk.model.StaticHeartRateData;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;

/**
 * 将手环同步上来的原始健康数据转换后入库
 */
public class HealthDataSyncer extends HealthDataSync {

    /**
     * Created lazily by getInstance. No other field is declared here, so callers share no per-sync
     * state through it.
     */
    public static HealthDataSyncer instance;

    /**
     * Synchronized so that two threads calling this together cannot each create an instance.
     */
    public static synchronized HealthDataSyncer getInstance() {
        if (instance == null) {
            instance = new HealthDataSyncer();
        }
        return instance;
    }

    /**
     * Builds one daily summary per ActivityData, plus one item per hour slot when steps exist.
     * Slot i is i hours after the day's midnight. Slots later than now are dropped and left out of
     * the totals. An empty or null list saves nothing.
     */
    public void saveActivities(ArrayList<ActivityData> activities) {
        if (activities == null || activities.size() == 0) {
            return;
        }

        BraceletManager.logObject("【活动详细】构建好的详细12---> ", activities);
        for (ActivityData activityData:activities) {
            // Year, month and day are joined with dashes and no zero padding; CommonUtil decides
            // whether that string parses.
            String curDateMillis = CommonUtil.dateToMillisDay(activityData.year + "-" + activityData.month + "-" + activityData.day);
            if (TextUtils.isEmpty(curDateMillis)) {
                // An unparseable date skips only this day, and the rest of the batch continues.
                continue;
            }
            HbHealthDailyActivity dailyActivity = new HbHealthDailyActivity();
            dailyActivity.d_name = DeviceCache.getBindName();
            dailyActivity.d_type = DeviceCache.getBindDeviceType();
            dailyActivity.d_mac = DeviceCache.getBindMac();
            dailyActivity.date = curDateMillis;
            dailyActivity.configType = 1;

            // Midnight of the day in milliseconds, the base for every hourly slot below.
            long dayTime = Long.parseLong(curDateMillis);
            LinkedList<HbHealthDailyActivityItem> detailList = null;
            if (activityData.steps != null && activityData.steps.size() != 0) {
                detailList = new LinkedList<>();
                BraceletManager.logObject("原始卡路里详情数据", activityData);
                List<Integer> clory;
                List<Integer> distances;

                int timeIndex = 0;
                int cloryCount = 0;
                int distancesCount = 0;
                int stepCount = 0;
                clory = activityData.calories;
                distances = activityData.distances;

                int cloryCountSize = clory.size();
                int stepCountSize = activityData.steps.size();
                int distancesSize = activityData.distances.size();

                // Slot count is the longest of the three lists. With 24 calories, 20 steps and 24
                // distances there are 24 slots, and slots 20 to 23 get no step_count set.
                int maxCount = Math.max(cloryCountSize, Math.max(stepCountSize, distancesSize));//取卡路里个数，步数，距离 个数种数量最多的那个

                for (int i = 0; i < maxCount; i++) {
                    HbHealthDailyActivityItem itemBean = new HbHealthDailyActivityItem();
                    itemBean.d_name = DeviceCache.getBindName();
                    itemBean.d_type = DeviceCache.getBindDeviceType();
                    itemBean.d_mac = DeviceCache.getBindMac();
                    timeIndex = i;

                    // Slot 3 gives dayTime + 3 * 3,600,000 ms, which is 03:00 of that day.
                    long itemDateTime = dayTime + ((60 * 60 * 1000) * timeIndex);

                    itemBean.date = String.valueOf(itemDateTime);

                    long currentTime = System.currentTimeMillis();

                    // For the current day, only hours already begun are stored. Skipped slots add
                    // nothing to the totals either.
                    if (itemDateTime > currentTime) {
                        BraceletManager.logDebug("【异常】活动详细的时间错误---> " + itemDateTime + " ,当前时间为：" + currentTime + ",抛弃此数据!");
                        continue;
                    }

                    //添加卡路里
                    if (i < cloryCountSize) {
                        itemBean.calory = clory.get(i);
                        cloryCount += itemBean.calory;
                    }

                    //添加距离
                    if (i < distancesSize) {
                        itemBean.distance = distances.get(i);
                        distancesCount += itemBean.distance;
                    }

                    //添加 步数
                    if (i < stepCountSize) {
                        itemBean.step_count = activityData.steps.get(i);
                        stepCount += itemBean.step_count;
                    }

                    detailList.add(itemBean);
                }

                // Totals are sums over stored slots only, so they match the saved items.
                dailyActivity.total_calory = cloryCount;
                dailyActivity.total_distance = distancesCount;
                dailyActivity.total_step_count = stepCount;
                BraceletManager.logObject("活动详情---分组以后的活动数据: ", detailList);
            }

            BraceletManager.logObject("【活动详细】构建好的详细---> ", detailList);

            // The summary is saved even with no steps; totals then keep their defaults and no
            // items are saved.
            saveDailyActivity(dailyActivity);

            if (detailList != null) {
                saveActivityItems(detailList);
            }
        }
    }

    /**
     * Each day's heartRates list is read as samples 5 minutes apart from midnight. Only positive
     * values become records, with bloodOxygen fixed at 0 and type 0. The same list is then saved
     * as oxygen details and as heart rates with source 1.
     */
    public void saveBloodOxygen(ArrayList<BloodOxygenData> detailDatas) {
        if (detailDatas == null || detailDatas.size() == 0) {
            return;
        }
        ArrayList<HbBloodOxygen> hbBloodOxygens = new ArrayList<>();
        for (BloodOxygenData datum : detailDatas) {
            String curDateMillis = CommonUtil.dateToMillisDay(datum.date);
            if (TextUtils.isEmpty(curDateMillis) || datum.heartRates == null) {
                //日期格式化不对或没有明细，直接抛弃
                continue;
            }
            //抓取当天时间戳，并根据精度推算每次数据的时间差
            long dayDateTime = Long.parseLong(curDateMillis);
            int detailHeartSize = datum.heartRates.size();

            for (int i = 0; i < detailHeartSize; i++) {
                // Each element is parsed from its string form. A non-numeric value throws and ends
                // the whole batch before anything is saved.
                int curBpm = Integer.parseInt(datum.heartRates.get(i).toString());
                if (curBpm > 0) {
                    HbBloodOxygen item = new HbBloodOxygen();
                    item.d_mac = DeviceCache.getBindMac();
                    item.d_name = DeviceCache.getBindName();
                    item.d_type = DeviceCache.getBindDeviceType();
                    // Sample 12 gives dayDateTime + 12 * 300,000 ms, which is 01:00.
                    long curItemDate = dayDateTime + i * (5 * 60 * 1000);
                    item.date = String.valueOf(curItemDate);
                    item.bloodOxygen = 0;
                    item.heartRate = curBpm;
                    item.type = 0;
                    hbBloodOxygens.add(item);
                }
            }
        }
        //插入血氧明细
        saveBloodOxygen(true, hbBloodOxygens);
        //插入血氧的心率，明细
        saveHeartRates(hbBloodOxygens,1);
    }

    /**
     * Saves one resting heart rate per non-null entry, keyed by the entry's day in milliseconds as
     * returned by dateToMillisDay. A null list saves nothing.
     */
    public void saveStaticHeartRates(ArrayList<StaticHeartRateData> staticHeartRateDatas) {
        BraceletManager.logInfo("插入静息心率");
        if (staticHeartRateDatas != null) {
            for (StaticHeartRateData item : staticHeartRateDatas) {
                if (item != null) {
                    saveSilentHeartRate(true, CommonUtil.dateToMillisDay(item.year + "-" + item.month + "-" + item.day), item.heartRate);
                }
            }
        }
    }

    /**
     * Like saveBloodOxygen, but each record carries its own full time of day instead of a fixed
     * 5-minute step. Only positive heart rates are kept.
     */
    public void saveOxygenRecords(ArrayList<OxygenRecord> oxygenRecords) {
        if (oxygenRecords == null || oxygenRecords.size() == 0) {
            return;
        }
        ArrayList<HbBloodOxygen> hbBloodOxygens = new ArrayList<>();
        int size = oxygenRecords.size();
        for (int i = 0; i < size; i++) {
            OxygenRecord item = oxygenRecords.get(i);
            int curBpm = item.heartRate;
            if (curBpm > 0) {
                HbBloodOxygen hbBloodOxygen = new HbBloodOxygen();
                hbBloodOxygen.d_mac = DeviceCache.getBindMac();
                hbBloodOxygen.d_name = DeviceCache.getBindName();
                hbBloodOxygen.d_type = DeviceCache.getBindDeviceType();
                // Fields are joined without zero padding, as year-month-day hour:minute:second;
                // CommonUtil parses the result.
                hbBloodOxygen.date = CommonUtil.dateTimeToMillis(item.year + "-" + item.month + "-" + item.day + " " + item.hour + ":" + item.minute + ":" + item.second);
                hbBloodOxygen.bloodOxygen = 0;
                hbBloodOxygen.heartRate = curBpm;
                hbBloodOxygen.type = 0;
                hbBloodOxygens.add(hbBloodOxygen);
            }
        }
        //插入血氧明细
        saveBloodOxygen(true, hbBloodOxygens);
        //插入血氧的心率，明细
        saveHeartRates(hbBloodOxygens,1);
    }

    /**
     * For each night, segments of type "0" are skipped. The first other segment sets the start,
     * and the end is that start plus sleep and waking minutes. Types 1 and 2 count as light sleep,
     * 3 as deep and 4 as awake. Nights of 180 minutes or less get no summary, but their items are
     * still saved and accumulated.
     */
    public void saveSleep(boolean includeAwakeTime, ArrayList<SleepInfo> sleepInfos) {//是否包含醒来的时间
        if (sleepInfos == null || sleepInfos.size() == 0) {
            return;
        }
        for (SleepInfo sleepInfo : sleepInfos) {
            //睡眠数据缓存，将其插入map中
            HashMap<Integer, Integer> sleepCacheMap = new HashMap<>();
            // Keys match the sleep_status codes set below (1 awake, 2 light, 3 deep), all starting
            // at zero for accumulateSleepTimes.
            sleepCacheMap.put(1, 0);
            sleepCacheMap.put(3, 0);
            sleepCacheMap.put(2, 0);

            if (sleepInfo != null && !TextUtils.isEmpty(sleepInfo.SleepDate) ) {
                if (CommonUtil.isEmptyList(sleepInfo.SleepData)) {
                    BraceletManager.logDebug("【警告】睡眠数据异常了，请查看原始数据，直接抛弃!");
                    continue;
                }

                // The first segment, even one of type "0", gives a provisional start used only for
                // the cross-day test.
                SleepSegment sleepSegment = sleepInfo.SleepData.get(0);
                //睡眠开始时间
                DateTime startTime = new DateTime(CommonUtil.parseDateTimeString(sleepInfo.SleepDate + " " + sleepSegment.startTime + ":00"));
                // Night length covers sleep plus waking: for example 420 + 30 gives 450 minutes.
                int totalSleepMinutes = sleepInfo.SleepTotalTime + sleepInfo.SleepWakingTime;
                DateTime endTime = startTime.plusMinutes(totalSleepMinutes);//睡眠结束时间

                boolean mIsMonthOffset;//表示跨天了
                // If start plus that length lands on a different day of the month, the night
                // counts as beginning the day before sleepInfo.SleepDate, and both ends move back one
                // day.
                if (startTime.getDayOfMonth() != endTime.getDayOfMonth()) {
                    mIsMonthOffset = true;
                }else {
                    mIsMonthOffset = false;
                }
                if (mIsMonthOffset) {//跨天标记
                    startTime = startTime.plusDays(-1);//减少周期的天数
                    endTime = endTime.plusDays(-1);

                }

                int segmentSize = sleepInfo.SleepData.size();
                ArrayList<HbHealthSleepItem> subList = new ArrayList<>();

                // Read once per night; its address, type and name tag every item and the summary.
                HbBleDevice bind = DeviceCache.getBindDevice();
                // False until the first segment not of type "0" has fixed the night's start.
                boolean hasRecordEnd = false;
                int awakeCount = 0;
                int deepSleepCount = 0;
                int lightSleepCount = 0;
                for (int i = 0; i < segmentSize; i++) {
                    SleepSegment segment = sleepInfo.SleepData.get(i);
                    // A type "0" segment is neither stored nor counted, and it cannot become the
                    // start.
                    if ("0".equalsIgnoreCase(segment.type)) {
                        continue;
                    }

                    HbHealthSleepItem item = new HbHealthSleepItem();

                    if (!hasRecordEnd) {//以第一条有效分段确定睡眠的起止时间

                        DateTime itemStartTime = new DateTime(CommonUtil.parseDateTimeString(sleepInfo.SleepDate + " " + segment.startTime + ":00"));

                        if (mIsMonthOffset) {//如果跨天，则往前推一天
                            itemStartTime = itemStartTime.plusDays(-1);
                        }

                        // The end is recomputed from the first stored segment. A first valid
                        // segment at 23:10 with 450 minutes ends at 06:40.
                        endTime = itemStartTime.plusMinutes(totalSleepMinutes);
                        item.date =  itemStartTime.toDate().getTime()+"";

                        hasRecordEnd = true;
                        // Later segments are compared against this start, and the summary reports
                        // it as sleep_start_time.
                        startTime =  itemStartTime;//及时更新，新的睡眠开始时间

                    } else {
                        DateTime itemStartTime = new DateTime(CommonUtil.parseDateTimeString(sleepInfo.SleepDate + " " + segment.startTime + ":00"));

                        // Later segments are parsed on sleepInfo.SleepDate. Any that fall a day or more
                        // after the night's start are moved back a day, as for a 23:30 segment in a
                        // night from 23:00; the end from the band's minutes may come before the last
                        // segments.
                        if (itemStartTime.compareTo(startTime.plusDays(1)) >= 0) {//超过睡眠开始后一天，则往前推一天
                            itemStartTime = itemStartTime.plusDays(-1);
                        }

                        // Times are milliseconds kept as strings, as on every record here.
                        item.date = itemStartTime.toDate().getTime()+"";

                        // Sets the previous item's offsetMinute to the minutes from its start to
                        // this segment's start. A 23:10 item followed by a 23:55 segment gets 45.
                        // The last stored item keeps its default.
                        if (subList.size() > 0) {
                            HbHealthSleepItem momentBean = subList.get(subList.size() - 1);
                            if (!TextUtils.isEmpty(momentBean.date)) {
                                Date lastMomentDate = new Date(Long.parseLong(momentBean.date));
                                momentBean.offsetMinute = (int) ((itemStartTime.toDate().getTime() - lastMomentDate.getTime()) / 1000 / 60);//记录偏移时间
                            }
                        }
                    }

                    // Any type other than 1 to 4 leaves sleep_status unset, but the item is still
                    // stored and counts toward no total.
                    if ("2".equalsIgnoreCase(segment.type) || "1".equalsIgnoreCase(segment.type)) {//浅睡
                        lightSleepCount++;
                        item.sleep_status = 2;
                    } else if ("3".equalsIgnoreCase(segment.type)) {//深睡
                        deepSleepCount++;
                        item.sleep_status = 3;
                    } else if ("4".equalsIgnoreCase(segment.type)) {//清醒
                        // A closing awake segment has already set the previous item's offsetMinute
                        // above. Skipping it here stores no item and does not raise awakeCount.
                        if (i == segmentSize - 1) {//最后一个分段是清醒时不记录
                            continue;
                        }
                        item.sleep_status = 1;
                        awakeCount++;
                    }

                    item.d_mac = bind.deviceAddress;
                    item.d_type = bind.deviceType;
                    item.d_name = bind.deviceName;
                    subList.add(item);
                }

                HbHealthSleep sleep = new HbHealthSleep();
                sleep.d_mac = bind.deviceAddress;
                sleep.d_type = bind.deviceType;
                sleep.d_name = bind.deviceName;
                // The summary's day comes from SleepDate as given, without the one-day shift
                // applied to start and end.
                sleep.date = CommonUtil.dateToMillisDay(sleepInfo.SleepDate);
                sleep.awake_sleep_minutes = sleepInfo.SleepWakingTime;//清醒 时间
                sleep.deep_sleep_minutes = sleepInfo.SleepDeepTime;//深度睡眠 时间
                sleep.light_sleep_minutes = sleepInfo.SleepLightTime;//浅度睡眠 时间

                sleep.deep_sleep_count = deepSleepCount;
                sleep.awake_count = awakeCount;
                sleep.light_sleep_count = lightSleepCount;

                // When includeAwakeTime is false, waking minutes are added: 400 + 30 gives 430.
                // When true, SleepTotalTime is used as it stands.
                int total = sleepInfo.SleepTotalTime;
                if (!includeAwakeTime) {
                    total += sleep.awake_sleep_minutes;//总时间 = 深度睡眠与浅度睡眠 + 醒来的时间，
                }

                sleep.total_sleep_minutes = total;
                sleep.sleep_start_time = startTime.toDate().getTime()+"";//睡眠开始时间 戳
                sleep.sleep_ended_time = endTime.toDate().getTime()+"";

                // The 180-minute cut only skips the summary; the items and the accumulation below
                // still run.
                if (sleep.total_sleep_minutes <= 180) {//睡眠时间小于等于3 小时则抛弃
                    BraceletManager.logDebug("【注意】睡眠时长小于等于3个小时，抛弃!");
                } else {
                    saveSleep(sleep);
                }

                //插入详情
                saveSleepItems(sleep, subList);
                //汇总并缓存睡眠时间
                accumulateSleepTimes(sleepCacheMap, sleep, subList);
            } else {
                BraceletManager.logDebug("原始【睡眠数据】为空哦，无须插入！！！");
            }
        }
    }

    /**
     * Each reading of zero or more becomes a HeartRateBean with a 10-second offset and the given
     * source. Beans are grouped by hour in first-seen order through the LinkedHashMap, and one
     * exercise record is saved per hour. An empty or null list still saves once, for today's
     * midnight with no beans.
     */
    public void saveHeartRates(List<HbBloodOxygen> heartRates,int type) {
        if (CommonUtil.isNotEmptyList(heartRates)) {
            BraceletManager.logObject(" 插入锻炼时长---心率为----> ", heartRates);
            Map<String, LinkedList<HeartRateBean>> exerciseItemMap = new LinkedHashMap<>();
            LinkedList<HeartRateBean> beans = new LinkedList<>();
            for (HbBloodOxygen item : heartRates) {
                HeartRateBean bean = new HeartRateBean();
                // Zero is kept here; the callers in this class pass only positive values.
                if (item.heartRate < 0) {
                    continue;
                }
                bean.rateValue = item.heartRate;
                bean.offsetSecond = 10;
                bean.date =item.date;
                bean.rateSource = type;
                beans.add(bean);
            }

            for (HeartRateBean item : beans) {
                String curDateHour = CommonUtil.formatHourString((item.date));//按小时分组
                List<HeartRateBean> subList = exerciseItemMap.get(curDateHour);
                // The first reading of an hour starts a new list. put then stores the same list
                // again under the hour key.
                subList = CommonUtil.isEmptyList(subList) ? new LinkedList<HeartRateBean>() : subList;
                subList.add(item);
                exerciseItemMap.put(curDateHour, (LinkedList<HeartRateBean>) subList);
            }

            Set<Map.Entry<String, LinkedList<HeartRateBean>>> set = exerciseItemMap.entrySet();

            for (Map.Entry<String, LinkedList<HeartRateBean>> item : set) {
                String curDateStamp = item.getKey();
                // The hour key is turned back into milliseconds through dateTimeToHours and
                // toLong.
                saveExerciseFromHeartRate(false, StringUtils.toLong(CommonUtil.dateTimeToHours(curDateStamp)), item.getValue(), null);

            }
        } else {
            // Today's start with an empty list, so that a save call is made even when there are no
            // readings.
            saveExerciseFromHeartRate(false, CommonUtil.startOfDay(new Date()).getTime(), new ArrayList<HeartRateBean>(0), null);
        }
    }

    // The names the bracelet sync (SyncManager, HeartRateSaveAction) uses.
    public void saveHeartRatesByDate(boolean isInsertHeart, String timestamp, int rateValue) {
        // Forwards all three arguments unchanged to saveSilentHeartRate, the saver
        // saveStaticHeartRates calls for each day.
        saveSilentHeartRate(isInsertHeart, timestamp, rateValue);
    }

    /**
     * Forwards to saveExerciseFromHeartRate, the same saver saveHeartRates uses per hour, but with
     * the caller's isInsertHeart flag and activity items.
     */
    public void saveSportRecords(boolean isInsertHeart, long longDate, List<HeartRateBean> heartRateBeans, List<ActivityItemBean> activityItemBeans) {
        saveExerciseFromHeartRate(isInsertHeart, longDate, heartRateBeans, activityItemBeans);
    }
}
