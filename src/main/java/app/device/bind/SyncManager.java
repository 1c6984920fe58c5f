/*
 * Runs one full data sync with the bound watch over BLE and turns the records it reports into app
 * beans gathered in a shared SyncDataHolder. startSync posts a start hint to the UI on the main
 * handler, then on a worker thread resets the finished flag, starts the timeout and calls
 * BLEManager.syncAllData with the two listeners built in the constructor. The data listener maps
 * V2 and V3 activity, sleep, heart-rate, training and swimming records, and passes GPS records
 * through, into the holder's syncBean lists; the SpO2, blood pressure, pressure and silent
 * heart-rate callbacks only log. The progress listener feeds updateProgress, holds device progress
 * at 99, and on success or failure switches the connection mode and, once per run through the
 * syncFinished flag, calls finishSync and registers the config callbacks again. onFinish hands the
 * holder to a SyncInsertTask on a worker, while stopSync halts BLE work, drops the singleton and
 * calls onComplete on the holder.
 */
package app.device.bind;

import android.os.Handler;
import android.os.Looper;

import com.hb.devices.bo.SwimExpandBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.po.activity.HbHealthSleep;
import com.hb.devices.po.activity.HbHealthSleepItem;
import com.selrovik.idoo.bean.IDooRateItemBean;
import com.selrovik.idoo.bean.IDooRateMainBean;
import com.selrovik.idoo.bean.IDooTrainBean;
import com.selrovik.idoo.bean.SourceActivityBean;
import com.selrovik.idoo.bean.SourceGpsBean;
import com.selrovik.idoo.bean.SourceRateBean;
import com.selrovik.idoo.bean.SourceSleepBean;
import com.brirenia.common.bean.SelroVikType;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.business.sync.ISyncDataListener;
import com.vallelia.ble.business.sync.ISyncProgressListener;
import com.vallelia.ble.business.sync.SyncPara;
import com.vallelia.ble.data.manage.database.HealthActivity;
import com.vallelia.ble.data.manage.database.HealthActivityV3;
import com.vallelia.ble.data.manage.database.HealthBloodPressed;
import com.vallelia.ble.data.manage.database.HealthBloodPressedItem;
import com.vallelia.ble.data.manage.database.HealthHeartRate;
import com.vallelia.ble.data.manage.database.HealthHeartRateItem;
import com.vallelia.ble.data.manage.database.HealthHeartRateSecond;
import com.vallelia.ble.data.manage.database.HealthHeartRateSecondItem;
import com.vallelia.ble.data.manage.database.HealthPressure;
import com.vallelia.ble.data.manage.database.HealthPressureItem;
import com.vallelia.ble.data.manage.database.HealthSilentHR;
import com.vallelia.ble.data.manage.database.HealthSleep;
import com.vallelia.ble.data.manage.database.HealthSleepItem;
import com.vallelia.ble.data.manage.database.HealthSleepV3;
import com.vallelia.ble.data.manage.database.HealthSleepV3Item;
import com.vallelia.ble.data.manage.database.HealthSpO2;
import com.vallelia.ble.data.manage.database.HealthSpO2Item;
import com.vallelia.ble.data.manage.database.HealthSport;
import com.vallelia.ble.data.manage.database.HealthSportItem;
import com.vallelia.ble.data.manage.database.HealthSportV3;
import com.vallelia.ble.data.manage.database.HealthSportV3Item;
import com.vallelia.ble.data.manage.database.HealthSwimming;
import com.vallelia.ble.data.manage.database.HealthSwimmingDetail;
import com.vallelia.ble.gps.database.HealthGps;
import com.vallelia.ble.gps.database.HealthGpsItem;
import com.vallelia.ble.gps.model.ConnParam;

import app.homecard.SyncProgressCallback;
import app.rx.action.Action;
import app.rx.action.ThreadAction;
import app.log.Analytics;
import app.bluetooth.prompt.CommonUtil;
import sync.base.DeviceSyncManager;
import app.device.bridge.DeviceManager;
import app.device.callback2.ConfigQueryTask;
import app.device.callback2.DeviceConfigQuery;
import device.sync.insert.SyncDataHolder;
import device.sync.insert.SyncInsertTask;
import app.clockdial.cloud.DeviceHelper;

import java.util.LinkedList;
import java.util.List;

/**
 * 同步单例
 */
public class SyncManager extends DeviceSyncManager {
    /**
     * Created lazily by getInstance and set back to null by stopSync, so the next getInstance call
     * builds a new manager with new listeners and a new holder.
     */
    public static SyncManager instance;
    /**
     * Receives every bean the data listener produces during a run; startSync calls onComplete on
     * it before the BLE sync begins, and onFinish passes it to the insert task.
     */
    public SyncDataHolder dataCache = new SyncDataHolder();
    /**
     * Handed to BLEManager as the progress listener in startSync; it is separate from the
     * inherited progressListener, which gets the UI start call and is passed to the insert task.
     */
    public ISyncProgressListener progressListener2;
    /**
     * Handed to BLEManager as SyncPara.iSyncDataListener; each of its callbacks logs the raw
     * record and then converts or forwards it into dataCache.syncBean.
     */
    public ISyncDataListener dataListener;
    /** 是否收到了心率数据 */
    public boolean hasHeartRateData;

    /** 标记同步完成了 */
    public boolean syncFinished = false;

    /**
     * Both listeners are built once per instance, so a manager created after stopSync gets its own
     * pair, and the constructor also replaces the shared main-thread handler.
     */
    public SyncManager() {
        progressListener2 = new ISyncProgressListener() {

            // Switches to connection mode 1, then steps the shown progress through 1, 3, 6 and 8
            // with sleeps of one, two and two seconds, so this callback blocks its calling thread
            // for about five seconds; an exception at any step is printed and the remaining steps
            // are skipped.
            @Override
            public void onStart() {
                DeviceManager.logDebug("原始同步数据------ onStart ---------");
                try {
                    applyConnMode(SyncManager.this, 1);
                    updateProgress(1);
                    Thread.sleep(1000);
                    updateProgress(3);
                    Thread.sleep(2000);
                    updateProgress(6);
                    Thread.sleep(2000);
                    updateProgress(8);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Zero and negative values are ignored, and anything at or above 100 is reported as
            // 99, so a device report of 100 shows as 99 while 57 shows as 57; the bar stays below
            // 100 while the device is still reporting.
            @Override
            public void onProgress(int progress) {
                if (progress > 0) {
                    if (progress >= 100) {
                        DeviceManager.logDebug("同步进度已经达到 100，但为了优化进度，这里只赋值99，到成功或者失败后，再赋值为100");
                        progress = 99;
                    }
                    updateProgress(progress);
                }
            }

            // Progress 99 and connection mode 2 are applied on every call, duplicates included;
            // the syncFinished guard lets only the first result of a run, whether it arrives here
            // or through onSyncFailed, reach finishSync and registerCallbacks.
            @Override
            public void onSuccess() {
                updateProgress(99);
                applyConnMode(SyncManager.this, 2);
                if (syncFinished) {
                    DeviceManager.logDebug("同步---已经返回了一次结果");
                    return;
                }
                syncFinished = true;
                DeviceManager.logDebug("原始同步数据---- onSuccess ----");
                finishSync();
                registerCallbacks();
            }

            // Sets progress and mode like onSuccess, then leaves the once-per-run guard, the error
            // code and the finishing steps to onSyncFailed.
            @Override
            public void onFailed() {
                updateProgress(99);
                applyConnMode(SyncManager.this, 2);
                onSyncFailed();
            }

        };

        dataListener = new ISyncDataListener() {
            // Start time comes from the date fields and the end time is the start plus durations
            // in seconds, so a start of 08:00:00 with durations 1800 ends 1,800,000 ms later at
            // 08:30:00. Items keep only calories, distance and steps, and bean.items is always a
            // list, empty when the device sent none. A null record adds nothing.
            @Override
            public void onGetActivityData(HealthActivity activity) {
                DeviceManager.logObject("【原始】训练数据V2---> ", activity);
                IDooTrainBean bean;
                if (activity == null) {
                    bean = null;
                } else {
                    bean = new IDooTrainBean();
                    // The chained assignment stores the start time in bean.date and keeps it in a
                    // local for the end-time sum.
                    long startTimeMilli = bean.date = CommonUtil.toEpochMillis(activity.year, activity.month, activity.day,
                            activity.hour, activity.minute, activity.second);
                    int durations = activity.durations;
                    bean.endDate = startTimeMilli + durations * 1000;
                    bean.hr_data_interval_minute = activity.hr_data_interval_minute;
                    bean.type = activity.type;
                    bean.step = activity.step;
                    bean.durations = durations;
                    bean.calories = activity.calories;
                    bean.distance = activity.distance;
                    bean.avg_hr_value = activity.avg_hr_value;
                    bean.max_hr_value = activity.max_hr_value;
                    bean.warmUpMins = activity.warmUpMins;
                    bean.burn_fat_mins = activity.burn_fat_mins;
                    bean.aerobic_mins = activity.aerobic_mins;
                    bean.anaerobicMins = activity.anaerobicMins;
                    bean.limit_mins = activity.limit_mins;
                    bean.hr_data_vlaue = activity.getHr_data_vlaue();
                    List<HealthActivity.Item> items = activity.getItems();
                    LinkedList<IDooTrainBean.IDooTrainItem> trainItems = new LinkedList<>();
                    if (CommonUtil.isNotEmptyList(items)) {
                        for (HealthActivity.Item item : items) {
                            IDooTrainBean.IDooTrainItem trainItem = new IDooTrainBean.IDooTrainItem();
                            trainItem.calories = item.calories;
                            trainItem.distance = item.distance;
                            trainItem.steps = item.steps;
                            trainItems.add(trainItem);
                        }
                    }
                    bean.items = trainItems;
                }
                if (bean != null) {
                    DeviceManager.logObject("【原始】训练数据V2---转换后---> ", activity);
                    dataCache.syncBean.addTrainList(bean);
                }
            }

            // A summary without a date is dropped. The day's midnight in millis is the base;
            // startTime and the running sum of offsetMinute are treated as minutes from it, so
            // startTime 480 with offsets 5 and 5 gives items at 08:05 and 08:10, each with
            // offsetSecond 300. The bean is cached even without items, in which case itemList
            // stays unset.
            @Override
            public void onGetHeartRateData(HealthHeartRate rate, List<HealthHeartRateItem> items, boolean isSyncHistoryData) {
                DeviceManager.logObject("【原始】活动心率概览V2--->" + isSyncHistoryData, rate);
                DeviceManager.logObject("【原始】活动心率详情V2--->" + (null == items ? 0 : items.size()), items);
                if (rate == null || rate.getDate() == null) return;

                // The earlier value is kept so the device-specific rule below can put it back
                // after the flag is forced true on the next line.
                boolean hadHeartRateData = hasHeartRateData;
                hasHeartRateData = true;

                SourceRateBean sourceRateBean = new SourceRateBean();
                IDooRateMainBean heartRate = new IDooRateMainBean();
                heartRate.date = CommonUtil.epochMillisOfDay(rate.year, rate.month, rate.day);
                heartRate.silentHeart = rate.silentHeart;
                heartRate.startTime = rate.startTime;
                sourceRateBean.heartRate = heartRate;
                if (CommonUtil.isNotEmptyList(items)) {
                    LinkedList<IDooRateItemBean> itemBeanList = new LinkedList<>();
                    int startTimeSecond = heartRate.startTime;
                    long startTimeMilli = heartRate.date;
                    for (HealthHeartRateItem item : items) {
                        startTimeSecond += item.offsetMinute;
                        IDooRateItemBean itemBean = new IDooRateItemBean();
                        itemBean.date = startTimeSecond * 60 * 1000 + startTimeMilli;
                        itemBean.offsetSecond = item.offsetMinute * 60;
                        itemBean.rateValue = item.HeartRaveValue;
                        itemBeanList.add(itemBean);
                    }
                    sourceRateBean.itemList = itemBeanList;
                }
                dataCache.syncBean.addHeartRateList(sourceRateBean);

                if (SelroVikType.isBind205L(DeviceCache.getBindDeviceType())
                        && DeviceManager.getInstance().getDeviceView().supportsV3()) {
                    // For this device type with three-ring support, the flag reflects whether
                    // detail items came in. A summary without items keeps the earlier value, even
                    // though the bean was still cached above.
                    hasHeartRateData = hadHeartRateData || (!CommonUtil.isEmptyList(items) && items.size() > 0);
                }
            }

            // Nothing is cached for resting heart rate; the record is only logged.
            @Override
            public void onGetHealthSilentHR(HealthSilentHR healthSilentHR) {
                DeviceManager.logObject("【原始】onGetHealthSilentHR--->", healthSilentHR);
            }

            // The end time is placed on the record's own day at sleepEndedTimeH:M, and the start
            // is derived as end minus total minutes, so an end of 07:00 with 480 minutes starts at
            // 23:00 the day before. Awake minutes are the remainder, for example 480 − 250 light −
            // 180 deep = 50, and go negative if light plus deep exceed the total.
            @Override
            public void onGetSleepData(HealthSleep sleep, List<HealthSleepItem> items) {
                DeviceManager.logObject("【原始】睡眠概览V2--->", sleep);
                DeviceManager.logObject("【原始】睡眠详情V2--->" + (null == items ? 0 : items.size()), items);
                if (sleep == null) return;
                SourceSleepBean sourceSleepBean = new SourceSleepBean();
                HbHealthSleep healthSleep = new HbHealthSleep();
                healthSleep.date = String.valueOf(CommonUtil.epochMillisOfDay(sleep.year, sleep.month, sleep.day));
                healthSleep.total_sleep_minutes = sleep.totalSleepMinutes;
                long sleep_ended_time = CommonUtil.toEpochMillis(sleep.year, sleep.month, sleep.day, sleep.sleepEndedTimeH, sleep.sleepEndedTimeM, 0);
                healthSleep.sleep_ended_time = String.valueOf(sleep_ended_time);
                long startTimeMilli = sleep_ended_time - sleep.totalSleepMinutes * 60 * 1000;
                healthSleep.sleep_start_time = String.valueOf(startTimeMilli);
                healthSleep.light_sleep_count = sleep.lightSleepCount;
                healthSleep.light_sleep_minutes = sleep.lightSleepMinutes;
                healthSleep.deep_sleep_count = sleep.deepSleepCount;
                healthSleep.deep_sleep_minutes = sleep.deepSleepMinutes;
                healthSleep.awake_count = sleep.awakeCount;
                healthSleep.awake_sleep_minutes = sleep.totalSleepMinutes
                        - healthSleep.light_sleep_minutes - healthSleep.deep_sleep_minutes;

                // The bound device's MAC, name and type from DeviceCache are stamped on the
                // summary here and on every item below.
                healthSleep.d_mac = DeviceCache.getBindMac();
                healthSleep.d_name = DeviceCache.getBindName();
                healthSleep.d_type = DeviceCache.getBindDeviceType();

                sourceSleepBean.healthSleep = healthSleep;
                if (CommonUtil.isNotEmptyList(items)) {
                    // Offsets accumulate in minutes despite the variable name, and each item's
                    // date is the start plus the running sum, so offsets 30 and 45 give items at
                    // start + 30 min and start + 75 min; each item is stamped at the end of its
                    // own segment.
                    int startTimeSecond = 0;
                    LinkedList<HbHealthSleepItem> hbHealthSleepItems = new LinkedList<>();
                    for (HealthSleepItem item : items) {
                        startTimeSecond += item.offsetMinute;
                        HbHealthSleepItem hbHealthSleepItem = new HbHealthSleepItem();
                        hbHealthSleepItem.date = String.valueOf(startTimeMilli + startTimeSecond * 60 * 1000);
                        hbHealthSleepItem.offsetMinute = item.offsetMinute;
                        hbHealthSleepItem.sleep_status = item.sleepStatus;
                        hbHealthSleepItem.d_mac = DeviceCache.getBindMac();
                        hbHealthSleepItem.d_name = DeviceCache.getBindName();
                        hbHealthSleepItem.d_type = DeviceCache.getBindDeviceType();
                        hbHealthSleepItems.add(hbHealthSleepItem);
                    }
                    sourceSleepBean.itemList = hbHealthSleepItems;
                }
                dataCache.syncBean.addSleepList(sourceSleepBean);
            }

            // The device's summary and item list are cached unchanged; items may be null, and the
            // history flag is only logged.
            @Override
            public void onGetSportData(HealthSport sport, List<HealthSportItem> items, boolean isSyncHistoryData) {
                DeviceManager.logObject("【原始】活动概览V2--->" + isSyncHistoryData, sport);
                DeviceManager.logObject("【原始】活动详情V2--->" + (null == items ? 0 : items.size()), items);
                if (sport == null) return;
                SourceActivityBean bean = new SourceActivityBean();
                bean.healthSport = sport;
                bean.itemList = items;
                dataCache.syncBean.addActivityList(bean);
            }

            // A V3 day is rebuilt as a V2 HealthSport with its date at midnight, per_minute stored
            // as the time space and start_time copied, so it reaches the cache in the same form as
            // onGetSportData's beans. Each item gets the summary's year, month, day and date, with
            // no per-item time set here; without items, itemList stays unset.
            @Override
            public void onGetHealthSportV3Data(HealthSportV3 healthSportV3) {
                DeviceManager.logObject("【原始】活动数据V3---> ", healthSportV3);
                if (healthSportV3 == null) return;

                SourceActivityBean bean = new SourceActivityBean();
                HealthSport sport = new HealthSport();
                sport.year = healthSportV3.year;
                sport.month = healthSportV3.month;
                sport.day = healthSportV3.day;
                sport.totalStepCount = healthSportV3.total_step;
                sport.totalCalory = healthSportV3.total_activity_calories;
                sport.totalDistance = healthSportV3.total_distances;
                sport.totalActiveTime = healthSportV3.total_active_time;
                sport.setStartTime(healthSportV3.start_time);
                sport.setTimeSpace(healthSportV3.per_minute);
                sport.setDate(CommonUtil.buildDate(healthSportV3.year, healthSportV3.month, healthSportV3.day, 0, 0, 0));
                bean.healthSport = sport;

                List<HealthSportV3Item> items = healthSportV3.items;
                if (CommonUtil.isNotEmptyList(items)) {
                    LinkedList<HealthSportItem> itemBeans = new LinkedList<>();
                    for (HealthSportV3Item item : items) {
                        HealthSportItem detail = new HealthSportItem();
                        detail.activeTime = item.active_time;
                        detail.calory = item.activity_calories;
                        detail.distance = item.distance;
                        detail.stepCount = item.step_count;

                        detail.year = healthSportV3.year;
                        detail.month = healthSportV3.month;
                        detail.day = healthSportV3.day;
                        detail.setDate(sport.getDate());

                        itemBeans.add(detail);
                    }
                    bean.itemList = itemBeans;
                }
                dataCache.syncBean.addActivityList(bean);
            }

            // V3 reports both the fall-asleep and the get-up timestamps, so the start is read
            // rather than derived as in V2, and awake and REM counts and minutes come straight
            // from the device. The record date is midnight of the get-up day.
            @Override
            public void onGetHealthSleepV3Data(HealthSleepV3 healthSleep) {
                DeviceManager.logObject("【原始】睡眠数据V3---", healthSleep);
                if (healthSleep == null) return;

                SourceSleepBean sourceSleepBean = new SourceSleepBean();
                HbHealthSleep sleep = new HbHealthSleep();

                //当天日期
                sleep.date = String.valueOf(CommonUtil.epochMillisOfDay(healthSleep.get_up_year, healthSleep.get_up_month, healthSleep.get_up_day));
                //总睡眠时间
                sleep.total_sleep_minutes = healthSleep.total_sleep_time_mins;

                // 起床时间
                long sleep_ended_time = CommonUtil.toEpochMillis(healthSleep.get_up_year, healthSleep.get_up_month, healthSleep.get_up_day, healthSleep.get_up_hour, healthSleep.get_up_minte, 0);
                sleep.sleep_ended_time = String.valueOf(sleep_ended_time);
                // 入睡时间
                long startTimeMilli = CommonUtil.toEpochMillis(healthSleep.fall_asleep_year, healthSleep.fall_asleep_month, healthSleep.fall_asleep_day, healthSleep.fall_asleep_hour, healthSleep.fall_asleep_minte, 0);
                sleep.sleep_start_time = String.valueOf(startTimeMilli);

                sleep.light_sleep_count = healthSleep.light_count;
                sleep.light_sleep_minutes = healthSleep.light_mins;
                sleep.deep_sleep_count = healthSleep.deep_count;
                sleep.deep_sleep_minutes = healthSleep.deep_mins;
                sleep.awake_count = healthSleep.wake_count;
                sleep.awake_sleep_minutes = healthSleep.wake_mins;
                sleep.eys_sleep_count = healthSleep.rem_count;
                sleep.eys_sleep_minutes = healthSleep.rem_mins;

                sleep.d_mac = DeviceCache.getBindMac();
                sleep.d_name = DeviceCache.getBindName();
                sleep.d_type = DeviceCache.getBindDeviceType();

                sourceSleepBean.healthSleep = sleep;

                List<HealthSleepV3Item> items = healthSleep.items;
                if (CommonUtil.isNotEmptyList(items)){
                    LinkedList<HbHealthSleepItem> hbHealthSleepItems = new LinkedList<>();
                    // item.duration is summed in minutes, and each item is stamped at start plus
                    // the running sum, so durations 20 and 40 give start + 20 min and start + 60
                    // min; stage goes into sleep_status.
                    int startTimeSecond = 0;
                    for (HealthSleepV3Item item : items) {
                        startTimeSecond += item.duration;
                        HbHealthSleepItem hbHealthSleepItem = new HbHealthSleepItem();
                        hbHealthSleepItem.date = String.valueOf(startTimeMilli + startTimeSecond * 60 * 1000);
                        hbHealthSleepItem.offsetMinute = item.duration;
                        hbHealthSleepItem.sleep_status = item.stage;
                        hbHealthSleepItem.d_mac = DeviceCache.getBindMac();
                        hbHealthSleepItem.d_name = DeviceCache.getBindName();
                        hbHealthSleepItem.d_type = DeviceCache.getBindDeviceType();
                        hbHealthSleepItems.add(hbHealthSleepItem);
                    }
                    sourceSleepBean.itemList = hbHealthSleepItems;
                }
                dataCache.syncBean.addSleepList(sourceSleepBean);
            }

            // Offsets here are seconds: startTime plus the running sum of offset is multiplied by
            // 1000, so startTime 28800 with offsets 5 and 5 gives 08:00:05 and 08:00:10 after
            // midnight. A null record still adds a SourceRateBean with no heartRate, and this
            // callback leaves hasHeartRateData untouched.
            @Override
            public void onGetHealthHeartRateSecondData(HealthHeartRateSecond healthHeartRateSecond, boolean isSyncHistoryData) {
                DeviceManager.logObject("【原始】活动心率V3--->" + (null == healthHeartRateSecond || CommonUtil.isEmptyList(healthHeartRateSecond.items) ? "" : healthHeartRateSecond.items.size()), healthHeartRateSecond);

                SourceRateBean sourceRateBean = new SourceRateBean();
                if (healthHeartRateSecond != null) {
                    IDooRateMainBean heartRate = new IDooRateMainBean();
                    heartRate.date = CommonUtil.epochMillisOfDay(healthHeartRateSecond.year, healthHeartRateSecond.month, healthHeartRateSecond.day);
                    heartRate.silentHeart = healthHeartRateSecond.silentHR;
                    heartRate.startTime = healthHeartRateSecond.startTime;
                    sourceRateBean.heartRate = heartRate;

                    if (CommonUtil.isNotEmptyList(healthHeartRateSecond.items)) {
                        int startTimeSecond = sourceRateBean.heartRate.startTime;
                        long startTimeMilli = sourceRateBean.heartRate.date;

                        LinkedList<IDooRateItemBean> itemBeanList = new LinkedList<>();
                        for (HealthHeartRateSecondItem item : healthHeartRateSecond.items) {
                            startTimeSecond += item.offset;
                            // The offset is added before zero readings are skipped, so the samples
                            // after a gap keep their correct times.
                            if (item.heartRateVal == 0) {
                                continue;
                            }
                            IDooRateItemBean itemBean = new IDooRateItemBean();
                            itemBean.date = startTimeSecond * 1000 + startTimeMilli;
                            itemBean.offsetSecond = item.offset;
                            itemBean.rateValue = item.heartRateVal;
                            itemBeanList.add(itemBean);
                        }
                        sourceRateBean.itemList = itemBeanList;
                    }
                }
                dataCache.syncBean.addHeartRateList(sourceRateBean);
            }
            // Summary and points are cached unchanged; a null summary adds nothing and hasMoreGps
            // is only logged.
            @Override
            public void onGetGpsData(HealthGps healthGps, List<HealthGpsItem> healthGpsItems, boolean hasMoreGps) {
                DeviceManager.logObject("【原始】GPS概览---> " + hasMoreGps, healthGps);
                DeviceManager.logObject("【原始】GPS详情----" + (null == healthGpsItems ? 0 : healthGpsItems.size()), healthGpsItems);
                if (healthGps != null) {
                    SourceGpsBean bean = new SourceGpsBean();
                    bean.healthGps = healthGps;
                    bean.itemList = healthGpsItems;
                    dataCache.syncBean.addGpsList(bean);
                }
            }

            // Unlike V2, the end time comes from the device's own end fields instead of start plus
            // durations. On V3-capable devices the five zone percentages are joined in the order
            // warm-up, fat burning, aerobic, anaerobic, extreme, for example "10,20,40,20,10".
            @Override
            public void onGetHealthActivityV3Data(HealthActivityV3 healthActivityV3) {
                DeviceManager.logObject("【原始】训练数据V3 ------> ", healthActivityV3);
                IDooTrainBean bean;
                if (healthActivityV3 == null) {
                    bean = null;
                } else {
                    bean = new IDooTrainBean();
                    bean.date = CommonUtil.toEpochMillis(healthActivityV3.year, healthActivityV3.month, healthActivityV3.day,
                            healthActivityV3.hour, healthActivityV3.minute, healthActivityV3.second);
                    bean.hr_data_interval_minute = healthActivityV3.hr_data_interval_minute;
                    bean.endDate = CommonUtil.toEpochMillis(healthActivityV3.end_year, healthActivityV3.end_month, healthActivityV3.end_day,
                            healthActivityV3.end_hour, healthActivityV3.end_minute, healthActivityV3.end_second);
                    bean.type = healthActivityV3.type;
                    bean.step = healthActivityV3.step;
                    bean.durations = healthActivityV3.durations;
                    bean.calories = healthActivityV3.calories;
                    bean.distance = healthActivityV3.distance;
                    bean.avg_hr_value = healthActivityV3.avg_hr_value;
                    bean.max_hr_value = healthActivityV3.max_hr_value;
                    bean.warmUpMins = healthActivityV3.warmUpMins;
                    bean.burn_fat_mins = healthActivityV3.burn_fat_mins;
                    bean.aerobic_mins = healthActivityV3.aerobic_mins;
                    bean.anaerobicMins = healthActivityV3.anaerobicMins;
                    bean.limit_mins = healthActivityV3.limit_mins;
                    bean.hr_data_vlaue = healthActivityV3.hr_data_vlaue;
                    if (DeviceManager.getInstance().getDeviceView().supportsV3()) {
                        // 心率区间占比，逗号分隔
                        StringBuilder zoneBuilder = new StringBuilder();
                        zoneBuilder.append(healthActivityV3.warm_up_time_percent);
                        zoneBuilder.append(",");
                        zoneBuilder.append(healthActivityV3.fat_burning_time_percent);
                        zoneBuilder.append(",");
                        zoneBuilder.append(healthActivityV3.aerobic_exercise_time_percent);
                        zoneBuilder.append(",");
                        zoneBuilder.append(healthActivityV3.anaerobic_exercise_time_percent);
                        zoneBuilder.append(",");
                        zoneBuilder.append(healthActivityV3.extreme_exercise_time_percent);
                        if (zoneBuilder.toString().contains(",")) {
                            bean.heartRateZone = zoneBuilder.toString();
                        }
                    }
                    List<HealthActivityV3.Item> items = healthActivityV3.items;
                    LinkedList<IDooTrainBean.IDooTrainItem> trainItems = new LinkedList<>();
                    if (CommonUtil.isNotEmptyList(items)) {
                        for (HealthActivityV3.Item item : items) {
                            IDooTrainBean.IDooTrainItem trainItem = new IDooTrainBean.IDooTrainItem();
                            trainItem.calories = item.calories;
                            trainItem.distance = item.distance;
                            trainItem.steps = item.steps;
                            trainItems.add(trainItem);
                        }
                    }
                    bean.items = trainItems;
                    // Only for these six type codes are the split speeds kept: the per-km list
                    // when distance is at least 1000 and the per-mile list when it is at least
                    // 1600, so a distance of 1200 sets km_speed but leaves mi_speed unset.
                    int type = bean.type;
                    if (type == 49 || type == 48 || type == 52 || type == 53 || type == 4 || type == 50) {
                        if (healthActivityV3.distance >= 1000) {
                            bean.km_speed = healthActivityV3.items_km_speed;
                        }
                        if (healthActivityV3.distance >= 1600) {
                            bean.mi_speed = healthActivityV3.items_mi_speed;
                        }
                    }
                }
                if (bean != null) {
                    DeviceManager.logObject("【原始】训练数据V3 ---转换后---> ", bean);
                    dataCache.syncBean.addTrainList(bean);
                }
            }

            // SpO2 data is only logged; the item list and the flag are ignored and nothing reaches
            // the cache.
            @Override
            public void onGetHealthSpO2Data(HealthSpO2 healthSpO2, List<HealthSpO2Item> healthSpO2Items, boolean hasSpo2) {
                DeviceManager.logObject("【原始】healthSpO2---> ", healthSpO2);
            }

            // Blood pressure data is only logged and not cached.
            @Override
            public void onGetBloodPressureData(HealthBloodPressed healthBloodPressed, List<HealthBloodPressedItem> healthBloodPressedItems, boolean hasBloodPressed) {
                DeviceManager.logObject("【原始】HealthBloodPressed---> ", healthBloodPressed);
            }

            // Pressure data is only logged and not cached.
            @Override
            public void onGetHealthPressureData(HealthPressure healthPressure, List<HealthPressureItem> healthPressureItems, boolean hasPressure) {
                DeviceManager.logObject("【原始】healthPressure---> ", healthPressure);
            }

            // Device swim type 1 becomes training type 701, type 2 becomes 702 and any other value
            // becomes 7. Pool distance, posture, strokes, SWOLF, trips and average speed go into a
            // SwimExpandBean, items carry calories, duration and distance, and no endDate is set.
            @Override
            public void onGetHealthSwimmingData(HealthSwimming healthSwimming) {
                DeviceManager.logObject("【原始】游泳数据---> ", healthSwimming);
                IDooTrainBean trainBean;
                if (healthSwimming == null) {
                    trainBean = null;
                } else {
                    trainBean = new IDooTrainBean();
                    trainBean.date = CommonUtil.toEpochMillis(healthSwimming.year, healthSwimming.month, healthSwimming.day,
                            healthSwimming.hour, healthSwimming.minute, healthSwimming.second);
                    int type = healthSwimming.type;
                    if (type == 1) {
                        trainBean.type = 701;
                    } else if (type == 2) {
                        trainBean.type = 702;
                    } else {
                        trainBean.type = 7;
                    }
                    trainBean.durations = healthSwimming.duration;
                    trainBean.calories = healthSwimming.calories;
                    trainBean.distance = healthSwimming.distance;
                    SwimExpandBean swimExpandBean = new SwimExpandBean();
                    swimExpandBean.poolDistance = healthSwimming.poolDistance;
                    swimExpandBean.swimPosture = healthSwimming.swimmingPosture;
                    swimExpandBean.strokesNumber = healthSwimming.totalStrokesNumber;
                    swimExpandBean.sWolf = healthSwimming.averageSWOLF;
                    swimExpandBean.trips = healthSwimming.trips;
                    swimExpandBean.avgSpeed = healthSwimming.avg_speed;
                    trainBean.swimExpandBean = swimExpandBean;
                    List<HealthSwimmingDetail> details = healthSwimming.getItems();
                    LinkedList<IDooTrainBean.IDooTrainItem> trainItems = new LinkedList<>();
                    if (CommonUtil.isNotEmptyList(details)) {
                        for (HealthSwimmingDetail detail : details) {
                            IDooTrainBean.IDooTrainItem trainItem = new IDooTrainBean.IDooTrainItem();
                            trainItem.calories = detail.calories;
                            trainItem.duration = detail.duration;
                            trainItem.distance = detail.distance;
                            trainItems.add(trainItem);
                        }
                    }
                    trainBean.items = trainItems;
                }
                if (trainBean != null) {
                    DeviceManager.logObject("【原始】游泳数据---转换后---> ", trainBean);
                    dataCache.syncBean.addTrainList(trainBean);
                }
            }

        };
        // The handler is static on the base class, so each new instance replaces it; startSync
        // posts its UI start work through it.
        DeviceSyncManager.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 设置连接模式
     *
     * @param mode 查看 {@link ConnParam#mode}
     */
    public static void applyConnMode(SyncManager syncManager, int mode) {
        // Only V3-capable devices get a ConnParam; in this class mode 1 is set when a sync starts
        // and mode 2 after success or failure, while other devices only log.
        if (DeviceManager.getInstance().getDeviceView().supportsV3()) {
            ConnParam connParam = new ConnParam();
            connParam.mode = mode;
            BLEManager.setConnParam(connParam);
            DeviceManager.logDebug("设置了连接模式----> " + connParam.mode);
        } else {
            DeviceManager.logInfo("【提示】设备不支持三环，不用设置连接模式");
        }
    }

    /**
     * Synchronized lazy creation; after stopSync clears instance, the next call builds a fresh
     * manager, which also replaces the static main handler.
     */
    public static synchronized SyncManager getInstance() {
        if (instance == null) {
            instance = new SyncManager();
        }
        return instance;
    }

    /**
     * The flag is set before finishSync runs, so any later onSuccess or onFailed for the same run
     * returns early, and error code 8300 is logged at most once per run.
     */
    public void onSyncFailed() {
        if (syncFinished) {
            DeviceManager.logDebug("同步---已经返回了一次结果");
            return;
        }
        Analytics.logErrorCode(8300);
        DeviceManager.logInfo("原始同步数据 --- onFailed ---");
        syncFinished = true;
        finishSync();
        registerCallbacks();
    }

    /**
     * The insert work runs off the calling thread, with the current holder and both inherited
     * listeners handed to SyncInsertTask.
     */
    @Override
    public void onFinish() {
        DeviceHelper.runOnWorker(new SyncInsertTask(dataCache, listener, progressListener));
    }

    /**
     * Stops device scanning and config sync, calls release, clears the singleton so getInstance
     * builds a new one, and calls onComplete on the holder.
     */
    public void stopSync() {
        BLEManager.stopFindDevice();
        BLEManager.stopSyncConfigInfo();
        DeviceManager.logDebug("---全部停止同步数据---");
        release();
        if (instance != null) instance = null;
        if (dataCache != null) dataCache.onComplete();
    }

    /**
     * Does nothing on devices without V3 support. Each callback is unregistered before it is
     * registered again, since this runs after every finished sync, and then a ConfigQueryTask runs
     * on a worker.
     */
    public final void registerCallbacks() {
        if (DeviceManager.getInstance().getDeviceView().supportsV3()) {
            BLEManager.unregisterDeviceResponseCommonCallBack(DeviceConfigQuery.responseCallback);
            BLEManager.registerDeviceResponseCommonCallBack(DeviceConfigQuery.responseCallback);

            BLEManager.unregisterGetDeviceParaCallBack(DeviceConfigQuery.deviceParaCallback);
            BLEManager.registerGetDeviceParaCallBack(DeviceConfigQuery.deviceParaCallback);

            BLEManager.unregisterWatchOperateCallBack(DeviceConfigQuery.plateCallback);
            BLEManager.registerWatchOperateCallBack(DeviceConfigQuery.plateCallback);

            DeviceHelper.runOnWorker(new ConfigQueryTask());
        }
    }

    /**
     * A sync already in progress only gets its current progress re-reported. Otherwise the UI
     * start is posted to the main thread, progress is reset to 0, and the real start runs on a
     * worker.
     */
    public void startSync() {
        DeviceManager.logDebug("同步数据的回调是否为空：activityDataCallBack ："
                + listener + " , trainDataCallBack : " + progressListener);
        if (!canStartSync()) {
            return;
        }

        if (syncing) {
            DeviceManager.logDebug("【提示】已经在【同步】，当前进度---> " + progress);
            updateProgress(progress);
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // listener must implement SyncProgressCallback here, or the cast fails on the main
                // thread.
                if (listener != null) {
                    ((SyncProgressCallback) listener).showSyncedHint();
                }
                if (progressListener != null) {
                    progressListener.start();
                }
            }
        });
        progress = 0;

        DeviceHelper.runOnWorker(new Action() {
            @Override
            public void doAction(ThreadAction threadAction) {
                try {
                    // syncing is checked again on the worker because two callers can both pass the
                    // earlier check before either worker sets it.
                    if (!syncing) {
                        syncing = true;
                        // Resetting the flag here is what lets exactly one success or failure
                        // result through for this run.
                        syncFinished = false;
                        syncStartTime = System.currentTimeMillis();
                        String mac = DeviceCache.getBindMac();
                        DeviceManager.logDebug("MAC地址: " + mac + " ******** 调用 一次同步全部数据 ********* 开始时间： " + syncStartTime);
                        // onComplete on the holder runs before the timeout and syncAllData start,
                        // so it finishes before any data callback of this run arrives.
                        dataCache.onComplete();
                        startTimeout();
                        // Config data is not requested, the library timeout is 140000 ms, or 140
                        // seconds, and the constructor's two listeners receive all data and
                        // progress.
                        SyncPara syncPara = new SyncPara();
                        syncPara.isNeedSyncConfigData = false;
                        syncPara.iSyncDataListener = dataListener;
                        syncPara.iSyncProgressListener = progressListener2;
                        syncPara.timeoutMillisecond = 140000L;
                        BLEManager.syncAllData(syncPara);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
