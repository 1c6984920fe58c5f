/*
 * Converts tracker sync payloads for steps, heart rate, blood oxygen and sleep into the app's
 * health records and hands them to the save methods inherited from HealthDataSync. Each public
 * method walks the device lists and turns every raw entry into a typed item, either by casting it
 * or by round-tripping it through Gson when it arrives as another object. It stamps each record
 * with the bound device's name, type and MAC from DeviceCache and turns device times in seconds
 * into millisecond strings. Heart rate is merged with readings already stored for the current hour
 * and grouped by hour, and sleep segments are matched to each report by time window. The class
 * keeps no fields; the only state kept across calls is a resting heart rate offset stored in MMKV.
 */
package app.sport.match;

import com.hb.devices.bo.HeartRateBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.po.activity.HbBloodOxygen;
import com.hb.devices.po.activity.HbHealthDailyActivity;
import com.hb.devices.po.activity.HbHealthDailyActivityItem;
import com.hb.devices.po.activity.HbHealthSleep;
import com.hb.devices.po.activity.HbHealthSleepItem;
import com.calrovia.plugin.ble.data.tracker.ATBloodOxygenData;
import com.calrovia.plugin.ble.data.tracker.ATBloodOxygenItem;
import com.calrovia.plugin.ble.data.tracker.ATHeartRateData;
import com.calrovia.plugin.ble.data.tracker.ATSleepReportData;
import com.calrovia.plugin.ble.data.tracker.ATSleepReportItem;
import com.calrovia.plugin.ble.data.tracker.ATStepItem;
import com.calrovia.plugin.ble.data.tracker.ATStepSummary;
import com.tencent.mmkv.MMKV;

import app.dao.BloodOxygenDao;
import app.dao.BloodOxygenDaoContract;
import app.device.config.Iw1DeviceManager;
import app.device.config.WatchFaceProvider;
import app.health.sync.HealthDataSync;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.log.Logger;
import app.common.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 描述：
 *
 * 根据iw1的手环进行数据存储的处理类
 *
 * */
public class ActivitySyncManager extends HealthDataSync {


    /**
     * 存储计步数据
     * @param stepSummaries
     * @param stepDetails
     */
    public void saveStepData(List<ATStepSummary> stepSummaries, List<ATStepSummary> stepDetails) {

        //解析步数详情（转换出错时整个详情都不保存）
        parseDetails:
        if (!CommonUtil.isEmptyList(stepDetails)) {
            // Collects hourly items from every detail summary. They are saved together only after
            // all entries convert, because a failed conversion breaks out of the labelled block
            // before saveActivityItems runs.
            LinkedList<HbHealthDailyActivityItem> localTodayActivityItems = new LinkedList<>();
            for (ATStepSummary stepSummary : stepDetails) {

                for (Object object : stepSummary.getSteps()) {

                    ATStepItem stepItem;
                    if (object instanceof ATStepItem) {
                        stepItem = (ATStepItem) object;

                    } else {

                        try {
                            // An entry that is not already an ATStepItem is written to JSON and
                            // read back as ATStepItem, so any object with matching field names
                            // converts. serializeSpecialFloatingPointValues lets NaN or infinite
                            // values be written instead of making Gson throw.
                            GsonBuilder session = new GsonBuilder();
                            session.serializeSpecialFloatingPointValues();
                            Gson serializer = session.create();
                            String json = serializer.toJson(object);
                            stepItem = serializer.fromJson(json, ATStepItem.class);
                        } catch (Exception e) {
                            Logger.logError("活动详细数据json转换报错---", true);
                            e.printStackTrace();
                            // Leaving parseDetails drops every detail item built so far, but the
                            // summary part below still runs.
                            break parseDetails;
                        }
                    }

                    HbHealthDailyActivityItem healthDailyActivityItem = new HbHealthDailyActivityItem();

                    healthDailyActivityItem.d_name = DeviceCache.getBindName();
                    healthDailyActivityItem.d_type = DeviceCache.getBindDeviceType();
                    healthDailyActivityItem.d_mac = DeviceCache.getBindMac();

                    // Calories are truncated to int. The device UTC is in seconds and is
                    // multiplied by 1000 before being reduced to its hour, so items from the same
                    // hour share one date.
                    healthDailyActivityItem.calory = (int) stepItem.getCalories();
                    healthDailyActivityItem.distance = stepItem.getDistance();
                    healthDailyActivityItem.step_count = stepItem.getStep();
                    //计算小时传入
                    healthDailyActivityItem.date = CommonUtil.dateTimeToHours(CommonUtil.formatHourString(String.valueOf(stepItem.getUtc() * 1000L)));

                    localTodayActivityItems.add(healthDailyActivityItem);
                }
            }

            LogUtils.printData("IW1---【活动详细】构建好的详细---> ", localTodayActivityItems, false);
            saveActivityItems(localTodayActivityItems);
        }

        //解析步数概览
        if (CommonUtil.isEmptyList(stepSummaries)) {
            //这里没有手环当天的数据，那么就在数据库中新增一条空数据
            HbHealthDailyActivity defaultDailyActivity = new HbHealthDailyActivity();
            // With no summary, a placeholder record dated to the start of today is still saved,
            // with no totals set here.
            defaultDailyActivity.d_name = DeviceCache.getBindName();
            defaultDailyActivity.d_type = DeviceCache.getBindDeviceType();
            defaultDailyActivity.d_mac = DeviceCache.getBindMac();
            //配置固定值
            if(WatchFaceProvider.getInstance()==null){
                // throw null raises a NullPointerException, so the placeholder is not saved when
                // WatchFaceProvider has no instance.
                throw null;
            }
            defaultDailyActivity.configType = 1;
            //获取需要存储的当天毫秒时间
            defaultDailyActivity.date = String.valueOf(CommonUtil.startOfDay(new Date()).getTime());
            saveDailyActivity(defaultDailyActivity); //这里没有手环当天的数据

        } else {

            for (ATStepSummary stepSummary : stepSummaries) {
                for (Object object : stepSummary.getSteps()) {

                    ATStepItem stepItem;
                    if (object instanceof ATStepItem) {
                        stepItem = (ATStepItem) object;

                    } else {

                        try {
                            GsonBuilder session = new GsonBuilder();
                            session.serializeSpecialFloatingPointValues();
                            Gson serializer = session.create();
                            String json = serializer.toJson(object);
                            stepItem = serializer.fromJson(json, ATStepItem.class);
                        } catch (Exception e) {
                            Logger.logError("活动概览数据json转换报错---", true);
                            e.printStackTrace();
                            // Unlike the detail path, a failed conversion here returns from the
                            // whole method. Summaries already saved stay, and the current and
                            // later entries, with their resting heart rates, are skipped.
                            return;
                        }
                    }

                    HbHealthDailyActivity healthDailyActivity = new HbHealthDailyActivity();
                    healthDailyActivity.d_name = DeviceCache.getBindName();
                    healthDailyActivity.d_type = DeviceCache.getBindDeviceType();
                    healthDailyActivity.d_mac = DeviceCache.getBindMac();
                    //配置固定值
                    if(WatchFaceProvider.getInstance()==null){
                        throw null;
                    }
                    healthDailyActivity.configType = 1;
                    //获取需要存储的当天毫秒时间
                    healthDailyActivity.date = CommonUtil.dateToMillisDay(CommonUtil.formatDateString(String.valueOf(stepItem.getUtc() * 1000L)));
                    // The date is the start-of-day millis of the entry's UTC second, so several
                    // entries from one day share it.
                    healthDailyActivity.total_calory = (int) stepItem.getCalories();
                    healthDailyActivity.total_distance = stepItem.getDistance();
                    healthDailyActivity.total_step_count = stepItem.getStep();

                    LogUtils.printData("IW1---【活动概览】构建好的概览---> ", healthDailyActivity, false);
                    //这里不过滤，保存可能一天多条数据
                    saveDailyActivity(healthDailyActivity);


                    //静息心率存储(进行算法处理)
                    int sileneRate = stepItem.getRestingHeartRate();
                    // Only readings below 55 are raised, by a per-day offset from 0 to 9. Readings
                    // of 55 or more are saved unchanged.
                    if (sileneRate < 55) {
                        long lastSaveDate = MMKV.defaultMMKV().getLong("hb_silent_heart_rate_date", 0);
                        long dayMillis = CommonUtil.startOfDay(new Date()).getTime();
                        int lastHeartRate = MMKV.defaultMMKV().getInt("hb_silent_heart_rate_random",0);
                        // A new offset is drawn when nothing is stored, when the stored day is not
                        // today, or when the stored offset is 0. Math.random()*10 cast to int
                        // gives 0 to 9, and the modulo leaves it unchanged. Because 0 forces a
                        // redraw, an offset of 0 lasts only until the next call.
                        if (lastSaveDate == 0 || lastSaveDate != dayMillis || lastHeartRate == 0) {
                            //随机0~9之间的数值
                            lastHeartRate = (int) (Math.random() * 10) % 10;
                        }
                        // Date and offset are written back on every call, so later calls on the
                        // same day reuse the same offset. The day compared is today, not the
                        // summary's day.
                        MMKV.defaultMMKV().putLong("hb_silent_heart_rate_date", dayMillis);
                        MMKV.defaultMMKV().putInt("hb_silent_heart_rate_random", lastHeartRate);
                        // For example, a device value of 50 with a stored offset of 4 for today
                        // gives 54.
                        sileneRate = sileneRate + lastHeartRate;
                    }

                    Logger.logInfo("提示：IW1的静息心率经过算法处理后为---> " + sileneRate, false);

                    if(Iw1DeviceManager.getInstance()==null){
                        throw null;
                    }
                    if(WatchFaceProvider.getInstance()==null){
                        throw null;
                    }
                    // The adjusted value is saved against the summary's day from above.
                    saveSilentHeartRate(true,healthDailyActivity.date,sileneRate);
                }
            }
        }
    }

    /**
     * 存储心率数据
     * @param dataList
     */
    public void saveHeartRateData(List<ATHeartRateData> dataList) {

        // A null or empty list still records the start of today with an empty reading list and a
        // null last argument, then stops.
        if (!CommonUtil.isNotEmptyList(dataList)) {
            if(Iw1DeviceManager.getInstance()==null){
                throw null;
            }

            if(WatchFaceProvider.getInstance()==null){
                throw null;
            }
            saveExerciseFromHeartRate(true, CommonUtil.startOfDay(new Date()).getTime(), new ArrayList<>(0),null);
            return;
        }

        LogUtils.printData("插入锻炼时长---活动心率为----> ", dataList, false);

        // LinkedHashMap keeps hours in the order they are first met, which is the order in which
        // saveExerciseFromHeartRate is called below.
        LinkedHashMap<String, List<HeartRateBean>> localHeartRateMap = new LinkedHashMap<>();
        LinkedList<HeartRateBean> localHeartRateItems = new LinkedList<>();

        for (ATHeartRateData heartRateData : dataList) {
            for (int i = 0; i < heartRateData.getHeartRates().size(); i++) {

                // Each raw reading is converted with StringUtils.toInt before it is stored as the
                // rate value.
                int heartRate = StringUtils.toInt(heartRateData.getHeartRates().get(i));
                HeartRateBean heartRateBean = new HeartRateBean();
                heartRateBean.rateValue = heartRate;
                //写死的间隔10秒
                heartRateBean.offsetSecond = 10;
                // Reading i is timed at utc + offset * i seconds, then converted to millis. For
                // example, utc 1000 with offset 10 gives 1000000, 1010000 and 1020000.
                // offsetSecond stays 10 whatever getOffset returns.
                heartRateBean.date = String.valueOf((heartRateData.getUtc() + (heartRateData.getOffset() * i)) * 1000L);
                heartRateBean.rateSource = 1;
                localHeartRateItems.add(heartRateBean);
            }
        }

        // The query window runs from the start of the current hour to the current second for the
        // bound MAC. Those stored readings are appended so that the current hour's group holds
        // both stored and new values.
        long currentDayMillis = System.currentTimeMillis();
        //获取一次当前小时的心率数据(为了在一次心率同步时，避免把数据库中的数据给清除掉)
        String hourStr = CommonUtil.formatHourString(String.valueOf(currentDayMillis));
        String endStr = CommonUtil.formatDateTimeSecondsStr(String.valueOf(currentDayMillis));

        //从数据库中查询出HbBloodOxygen表的heartrate
        BloodOxygenDaoContract bloodOxygenDao = getDatabase().getBloodOxygenDao();
        // listInRange is reached through a cast to the concrete BloodOxygenDao, so any other
        // contract implementation would make the cast throw ClassCastException.
        List<HbBloodOxygen> durHeartRateList = ((BloodOxygenDao) bloodOxygenDao).listInRange(
                CommonUtil.dateTimeToHours(hourStr),
                CommonUtil.dateTimeToMillis(endStr),
                DeviceCache.getBindMac()
        );
        //合并数据
        if (CommonUtil.isNotEmptyList(durHeartRateList)) {
            for (int i = 0; i < durHeartRateList.size(); i++) {
                HbBloodOxygen bloodOxygen = durHeartRateList.get(i);

                HeartRateBean heartRateBean = new HeartRateBean();
                heartRateBean.rateValue = bloodOxygen.heartRate;
                //写死的间隔10秒
                heartRateBean.offsetSecond = 10;
                // Stored dates are reused as they are, so they pass through the same hour
                // formatting as new readings when grouped.
                heartRateBean.date = bloodOxygen.date;
                heartRateBean.rateSource = 1;
                localHeartRateItems.add(heartRateBean);
            }
            LogUtils.printData(durHeartRateList.size()+" --- 当前小时已存在的活动心率为---> ", durHeartRateList, false);
        }

        //按小时分开
        for (HeartRateBean perHeartRate : localHeartRateItems) {
            // Readings are keyed by their hour string. A missing list gets a new one, and put
            // stores the same list again when it already exists.
            String key = CommonUtil.formatHourString(perHeartRate.date);
            List<HeartRateBean> perHeartRateItems = localHeartRateMap.get(key);
            if (CommonUtil.isEmptyList(perHeartRateItems)) {
                perHeartRateItems = new LinkedList<>();
            }
            perHeartRateItems.add(perHeartRate);
            localHeartRateMap.put(key, perHeartRateItems);
        }


        for (Map.Entry<String, List<HeartRateBean>> entry : localHeartRateMap.entrySet()) {
            // The hour key is converted back into a millisecond value for each save call.
            long currentDate = StringUtils.toLong(CommonUtil.dateTimeToHours(entry.getKey()));

            if(Iw1DeviceManager.getInstance()==null){
                throw null;
            }

            if(WatchFaceProvider.getInstance()==null){
                throw null;
            }
            saveExerciseFromHeartRate(true, currentDate, entry.getValue(),null);
        }
    }

    /**
     * 存储血氧数据
     * @param dataList
     */
    public void saveBloodOxygenData(List<ATBloodOxygenData> dataList) {

        // Each device record becomes its own batch. A failed conversion returns at once, so
        // earlier batches stay saved while the current batch and any later ones are dropped.
        for (ATBloodOxygenData bloodOxygenData : dataList) {

            ArrayList<HbBloodOxygen> bloodOxygenList = new ArrayList<>();

            for (int i = 0; i < bloodOxygenData.getBloodOxygens().size(); i++) {

                ATBloodOxygenItem item;
                Object object = bloodOxygenData.getBloodOxygens().get(i);
                if (object instanceof ATBloodOxygenItem) {
                    item = (ATBloodOxygenItem) object;
                } else {

                    try {
                        GsonBuilder session = new GsonBuilder();
                        session.serializeSpecialFloatingPointValues();
                        Gson serializer = session.create();
                        String json = serializer.toJson(object);
                        item = serializer.fromJson(json, ATBloodOxygenItem.class);
                    } catch (Exception e) {
                        Logger.logError("血氧数据json转换报错---", true);
                        e.printStackTrace();
                        return;
                    }
                }

                HbBloodOxygen bloodOxygen = new HbBloodOxygen();

                bloodOxygen.d_mac = DeviceCache.getBindMac();
                bloodOxygen.d_name = DeviceCache.getBindName();
                bloodOxygen.d_type = DeviceCache.getBindDeviceType();
                // UTC seconds become a millisecond string. The item's heart rate is stored in the
                // same row, and saveHeartRateData later reads that column back for the current
                // hour.
                bloodOxygen.date = String.valueOf(item.getUtc() * 1000L);
                bloodOxygen.bloodOxygen = item.getBloodOxygen();
                bloodOxygen.heartRate = item.getHeartRate();
                bloodOxygen.type = 1;

                bloodOxygenList.add(bloodOxygen);

            }
            saveBloodOxygen(false, bloodOxygenList);
        }
    }

    //1 : 清醒 2：浅睡 3:深睡
    public Map<Integer, Integer> saveSleepData(List<ATSleepReportData> dataList) {

        // All four keys start at 0, so the caller gets every key even when the list is empty or a
        // conversion fails early.
        HashMap<Integer, Integer> countMap = new HashMap<>();

        countMap.put(1, 0);//清醒
        countMap.put(3, 0);//深睡
        countMap.put(2, 0);//浅睡
        countMap.put(4, 0);

        // Items from every report are pooled first. Each report below then takes back only the
        // items that lie inside its own bed and get-up window.
        ArrayList<ATSleepReportItem> todayReportItems = new ArrayList<>();

        for (ATSleepReportData reportData : dataList) {

            for (Object object : reportData.getReportItems()) {

                ATSleepReportItem item;
                if (object instanceof ATSleepReportItem) {
                    item = (ATSleepReportItem) object;
                } else {

                    try {
                        GsonBuilder session = new GsonBuilder();
                        session.serializeSpecialFloatingPointValues();
                        Gson serializer = session.create();
                        String json = serializer.toJson(object);
                        item = serializer.fromJson(json, ATSleepReportItem.class);
                    } catch (Exception e) {
                        Logger.logError("睡眠数据json转换报错---", true);
                        e.printStackTrace();
                        // A failed conversion returns the zeroed map before any sleep record is
                        // saved.
                        return countMap;
                    }
                }
                todayReportItems.add(item);
            }
        }


        for (ATSleepReportData sleepData : dataList) {
            //睡眠详情
            LinkedList<ATSleepReportItem> sleepReportItems = new LinkedList<>();
            for (ATSleepReportItem reportItem : todayReportItems) {

                long startTime = sleepData.getBedTime();
                long endTime = sleepData.getGetupTime();
                // Both bounds are inclusive. An item must start at or after bed time and end at or
                // before get-up time, so an item crossing either edge is left out of that report.
                if (reportItem.getStartTime() >= startTime
                        && reportItem.getEndTime() <= endTime) {
                    sleepReportItems.add(reportItem);
                }
            }


            ArrayList<HbHealthSleepItem> localSleepItems = new ArrayList<>();
            //手动进行睡眠详情封装
            int deepSleepCount = 0;
            int lightSleepCount = 0;
            for (ATSleepReportItem item : sleepReportItems) {

                // These are counts of segments in states 3 and 2, not minutes. Minutes come from
                // the report itself below.
                if (item.getState() == 3) {
                    deepSleepCount++;
                }

                if (item.getState() == 2) {
                    lightSleepCount++;
                }

                HbHealthSleepItem healthSleepItem = new HbHealthSleepItem();
                healthSleepItem.sleep_status = item.getState();
                // Start seconds are converted to millis, while getDuration is stored unchanged as
                // offsetMinute.
                healthSleepItem.date = String.valueOf(item.getStartTime() * 1000L);
                healthSleepItem.offsetMinute = item.getDuration();
                healthSleepItem.d_mac = DeviceCache.getBindMac();
                healthSleepItem.d_name = DeviceCache.getBindName();
                healthSleepItem.d_type = DeviceCache.getBindDeviceType();

                localSleepItems.add(healthSleepItem);

                try {
                    // Sorting uses HbHealthSleepItem's own ordering and runs after every add. A
                    // sort failure is only logged, and the list is kept in its current order.
                    Collections.sort(localSleepItems);
                } catch (Exception e) {
                    Logger.logError("睡眠插入---排序时报错了----", true);
                    e.printStackTrace();
                }
            }


            HbHealthSleep healthSleep = new HbHealthSleep();
            healthSleep.d_mac = DeviceCache.getBindMac();
            healthSleep.d_name = DeviceCache.getBindName();
            healthSleep.d_type = DeviceCache.getBindDeviceType();
            healthSleep.sleep_ended_time = String.valueOf(sleepData.getGetupTime() * 1000L);
            healthSleep.sleep_start_time = String.valueOf(sleepData.getBedTime() * 1000L);
            // The cast applies to the difference in seconds before the division. For example, bed
            // 0 and get-up 28800 give 480 minutes, and any remainder is dropped.
            healthSleep.total_sleep_minutes = (int) (sleepData.getGetupTime() - sleepData.getBedTime()) / 60;

            //手动存储睡眠子项的统计
            healthSleep.deep_sleep_count = deepSleepCount;
            healthSleep.light_sleep_count = lightSleepCount;
            // Apart from the two segment counts built above, the counts and minutes are copied
            // straight from the report.
            healthSleep.awake_count = sleepData.getAwakeCount();

            healthSleep.deep_sleep_minutes = sleepData.getDeepSleepDuration();
            healthSleep.light_sleep_minutes = sleepData.getLightSleepDuration();
            healthSleep.eys_sleep_minutes = sleepData.getRemDuration();
            healthSleep.eys_sleep_count = sleepData.getRemainCount();

            healthSleep.awake_sleep_minutes = sleepData.getAwakeTime();
            //获取需要存储的当天毫秒时间
            healthSleep.date = CommonUtil.dateToMillisDay(CommonUtil.formatDateString(String.valueOf(sleepData.getGetupTime() * 1000L))); //时间取唤醒时间

            // Items are saved and counts accumulated only when saveSleep returns true, so a
            // rejected record adds nothing to countMap.
            if (saveSleep(healthSleep)) {
                saveSleepItems(healthSleep, localSleepItems);
                accumulateSleepTimes(countMap, healthSleep, localSleepItems);

            }
        }

        // The map returned is the one passed to accumulateSleepTimes for each saved report.
        return countMap;
    }

}
