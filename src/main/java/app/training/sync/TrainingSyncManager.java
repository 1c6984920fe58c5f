/*
 * Turns the training records a bracelet reports into stored trainings, per-minute detail items, a
 * heart-rate item and per-sample heart records. syncTrainingData walks each SportModelInfo and
 * skips any that lack a point id or point time. For the rest it builds one HbHealthTraining from
 * the report totals, folds the segments into minute buckets, split strings and a heart-rate-zone
 * string, then hands it all to saveTrainings. For IW1 Lite devices and mapped sport types 6, 501
 * and 502, it also spreads the training's calories over clock hours as activity details and writes
 * activity summaries. The shared trainingList is cleared and refilled for each record, and
 * calcHeartRateZone converts heart samples into five percentage shares using the zone thresholds
 * cached on BraceletManager.
 */
package app.training.sync;

import android.text.TextUtils;

import com.hb.devices.bo.query.HeartValueZoneBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.po.activity.HbBloodOxygen;
import com.hb.devices.po.training.HbHealthHeartRateItem;
import com.hb.devices.po.training.HbHealthTraining;
import com.hb.devices.po.training.HbHealthTrainingItem;
import com.brirenia.common.bean.SelroVikType;

import app.clockdial.cloud.DeviceHelper;
import app.bracelet.DeviceManager;
import app.bracelet.BraceletManager;
import app.log.Logger;
import app.bluetooth.prompt.StringUtils;
import app.bluetooth.prompt.CommonUtil;
import app.health.sync.TrainingSaver;
import app.measure.MeasureSettings;
import health.device.sdk.model.SportModelInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TrainingSyncManager extends TrainingSaver {
    /**
     * Single shared instance; getInstance creates it on the first call while holding the class
     * lock.
     */
    public static TrainingSyncManager instance;

    public static synchronized TrainingSyncManager getInstance() {
        if (instance == null) {
            instance = new TrainingSyncManager();
        }
        return instance;
    }

    /**
     * Buffer passed to saveTrainings; it is cleared at the start of each record, so every save
     * call carries just the training being processed.
     */
    public List<HbHealthTraining> trainingList = new LinkedList<>();

    /**
     * Processes records in list order with one save per record; null or empty input does nothing.
     * A record without an id or point time is skipped with continue, and the remaining records
     * still sync.
     */
    public void syncTrainingData(ArrayList<SportModelInfo> infos) {
        if (null == infos) {
            return;
        }

        if (infos.size() == 0) {
            return;
        }

        // Null entries are logged and skipped by the else branch at the end of the loop.
        for (SportModelInfo syncData : infos) {
            BraceletManager.logObject("训练记录 多条 syncData", syncData);
            if (syncData != null) {
                //没有pointId或pointTime的不处理
                if (TextUtils.isEmpty(syncData.recordPointDataId) || syncData.recordPointIdTime <= 0) {
                    BraceletManager.logDebug("原始【训练数据】为空哦，无须插入！！！");
                    new HashMap<>();
                    continue;
                }

                //保存与同步
                DeviceCache.getBindDeviceType().equalsIgnoreCase("IW1 Lite");

                // Lists local to this record; bloodOxygenItems goes to saveTrainings as created
                // here, and nothing is added to it.
                List<HbHealthTrainingItem> itemList = new LinkedList<>();
                List<HbHealthHeartRateItem> heartItemList = new LinkedList<>();
                List<HbBloodOxygen> bloodOxygenItems = new LinkedList<>();
                // Clearing before the new training is added keeps a previous record's training
                // from being saved again alongside this record's items.
                trainingList.clear();

                // Report totals are copied from the device report; durations, calories, step and
                // distance are narrowed to int by the casts.
                HbHealthTraining training = new HbHealthTraining();
                training.uuid = syncData.recordPointDataId;
                training.date = String.valueOf(syncData.reportSportStartTime);
                training.endDate = String.valueOf(syncData.reportSportEndTime);
                training.durations = (int) syncData.reportDuration;
                training.avg_hr_value = syncData.reportAvgHeart;
                training.calories = (int) syncData.reportCal;
                training.max_hr_value = syncData.reportMaxHeart;
                training.step = (int) syncData.reportTotalStep;
                // Device identity comes from whichever device is bound at sync time, not from the
                // record.
                training.d_mac = DeviceCache.getBindMac();
                training.d_name = DeviceCache.getBindName();
                training.d_type = DeviceCache.getBindDeviceType();
                BraceletManager.logInfo("operationTrainData sportType1:" + syncData.recordPointSportType);
                // The device sport code is mapped to the app's training type; the distance rule
                // and the activity branch below compare against these mapped values.
                int sportType = DeviceHelper.toTrainingType(syncData.recordPointSportType);

                training.distance = (int) syncData.reportDistance;
                // On IW1 Lite, trainings of mapped type 501 are stored with zero distance,
                // whatever the report says.
                if (SelroVikType.isIW1LiteDevice(DeviceCache.getBindDeviceType()) && (sportType == 501)) {
                    training.distance = 0;
                }
                training.type = sportType;
                // Heart samples are treated as 10 seconds apart, the same interval that
                // calcHeartRateZone is given below.
                training.heartRatedInterval = 10;
                training.gpsInterval = 0;
                training.configType = 1;

                Logger.logInfo("IW1 Lite 同步运动数据：" + "getReportDistance：" + syncData.reportDistance
                        + ":getReportTotalStep:" + syncData.reportTotalStep, false);

                // One heart record per segment; these go to HealthDataSyncer at the end of the
                // record rather than to saveTrainings, and the list stays empty when there are no
                // segments.
                ArrayList<HbBloodOxygen> bloodOxygenList = new ArrayList<>();
                if (!CommonUtil.isEmptyList(syncData.segments)) {
                    List<SportModelInfo.Segment> rawDataList = syncData.segments;//详细的数据列表
                    // One heart value per segment, in segment order, reused for both the zone
                    // calculation and the heart-rate item.
                    int[] heartRates = new int[rawDataList.size()];
                    StringBuilder kmSb = new StringBuilder(), mileSb = new StringBuilder();
                    // kmTime and mileTime hold the timestamp of the last split mark. minuteTime is
                    // the timestamp of the last segment folded into the current minute bucket, and
                    // timeDiff counts the seconds that bucket covers so far.
                    long kmTime = 0, mileTime = 0, minuteTime = 0;
                    int timeDiff = 0, calories = 0, step = 0;
                    double distance = 0.0;
                    // Gaps below are always computed as the later segment's timestamp minus the
                    // earlier one's, in list order.
                    for (int i = 0; i < rawDataList.size(); i++) {
                        SportModelInfo.Segment rawData = rawDataList.get(i);
                        heartRates[i] = rawData.heartRate;
                        HbBloodOxygen bloodOxygen = new HbBloodOxygen();
                        bloodOxygen.heartRate = rawData.heartRate;
                        // Segment timestamps are in seconds, and the stored date is milliseconds
                        // as a decimal string, e.g. 1700 becomes "1700000".
                        bloodOxygen.date = 1000L * rawData.timestamp + "";
                        bloodOxygen.type = 2;
                        bloodOxygenList.add(bloodOxygen);

                        //计算公里用时与英里用时
                        if (kmTime == 0) {
                            kmTime = rawData.timestamp;
                        }
                        if (mileTime == 0) {
                            mileTime = rawData.timestamp;
                        }
                        //公里用时
                        if (rawData.valid && kmTime > 0) {
                            long paccKmTime = rawData.timestamp - kmTime;
                            kmSb.append(paccKmTime);
                            kmSb.append(",");
                            kmTime = rawData.timestamp;
                        }

                        //英里用时
                        if (rawData.paused && mileTime > 0) {
                            long pMileTime = rawData.timestamp - mileTime;
                            mileSb.append(pMileTime);
                            mileSb.append(",");
                            mileTime = rawData.timestamp;
                        }

                        //每分钟数据
                        if (minuteTime == 0) {
                            calories += rawData.calorie;
                            distance += rawData.distance;
                            step += rawData.cadence;
                            timeDiff++;
                            minuteTime = rawData.timestamp;
                        } else {
                            // already is the bucket length if this segment were added. Trace with
                            // segments 10 s apart from t=100: timeDiff is 1 after t=100, then 11,
                            // 21 and so on up to 51 at t=150; at t=160 already is 61, so the
                            // bucket closes without t=160.
                            long diff = rawData.timestamp - minuteTime;
                            long already = timeDiff + diff;
                            // At 60 or more the current bucket is emitted; this segment's data
                            // belongs to the closing bucket only when the total is exactly 60.
                            if (already >= 60) { //超过或等于60
                                if (already == 60) { //等于60
                                    calories += rawData.calorie;
                                    distance += rawData.distance;
                                    step += rawData.cadence;
                                }
                                HbHealthTrainingItem healthTrainingItem = new HbHealthTrainingItem();
                                healthTrainingItem.tid = training.uuid;
                                healthTrainingItem.distance = (int) distance;
                                healthTrainingItem.calory = calories;
                                healthTrainingItem.step_count = step;
                                // Bucket start is the last timestamp minus the bucket length; in
                                // the trace above, 150 - 51 gives 99, stored as 99000 ms.
                                healthTrainingItem.date = 1000L * (minuteTime - timeDiff) + "";
                                BraceletManager.logObject("同步运动数据", healthTrainingItem);
                                itemList.add(healthTrainingItem);

                                long diff2 = rawData.timestamp - minuteTime;
                                // diff2 equals diff, so this repeats the exactly-60 test. When it
                                // holds, the segment is already counted and the next bucket starts
                                // empty; otherwise the segment opens the next bucket as its first
                                // second, e.g. t=160 with timeDiff 1.
                                if (diff2 + timeDiff == 60) { //下一刻的时间刚好等于60
                                    calories = 0;
                                    step = 0;
                                    distance = 0.0;
                                    timeDiff = 0;
                                    minuteTime = rawData.timestamp;
                                } else {
                                    calories = rawData.calorie;
                                    step = rawData.cadence;
                                    distance = rawData.distance;
                                    timeDiff = 1;
                                    minuteTime = rawData.timestamp;
                                }
                            } else {
                                // Under 60 seconds the segment joins the bucket, and its gap to
                                // the previous segment extends the bucket length.
                                calories += rawData.calorie;
                                distance += rawData.distance;
                                step += rawData.cadence;
                                if (minuteTime == 0) {
                                    timeDiff += 1;
                                } else {
                                    timeDiff += rawData.timestamp - minuteTime;
                                }
                                minuteTime = rawData.timestamp;
                            }
                        }
                    }
                    //添加不足60的
                    if (timeDiff > 0) {
                        HbHealthTrainingItem healthTrainingItem = new HbHealthTrainingItem();
                        healthTrainingItem.tid = training.uuid;
                        healthTrainingItem.distance = (int) distance;
                        healthTrainingItem.calory = calories;
                        healthTrainingItem.step_count = step;
                        healthTrainingItem.date = 1000L * (minuteTime - timeDiff) + "";
                        itemList.add(healthTrainingItem);
                    }

                    //去掉末尾的逗号
                    if (kmSb.toString().contains(",")) {
                        training.speedKm = kmSb.toString().substring(0, kmSb.lastIndexOf(","));
                    }
                    if (mileSb.toString().contains(",")) {
                        training.speedMi = mileSb.toString().substring(0, mileSb.lastIndexOf(","));
                    }

                    // On IW1 Lite, zones are computed from the 10-second heart samples. Other
                    // devices report seconds per zone, and each is turned into a percentage of
                    // reportDuration, joined in the order warm-up, fat burning, aerobic,
                    // anaerobic, limit.
                    if (SelroVikType.isIW1LiteDevice(DeviceCache.getBindDeviceType())) {
                        BraceletManager.logInfo("IW1 Lite使用静息心率计算心率区间");
                        training.heartRateZone = calcHeartRateZone(heartRates, 10, training.durations);
                    } else {
                        //计算心率区间
                        training.heartRateZone = StringUtils.toInt(CommonUtil.percentString((int) syncData.reportHeartWarmUp, (int) syncData.reportDuration))//热身a
                                + "," + StringUtils.toInt(CommonUtil.percentString((int) syncData.reportHeartFatBurning, (int) syncData.reportDuration))//燃脂b
                                + "," + StringUtils.toInt(CommonUtil.percentString((int) syncData.reportHeartAerobic, (int) syncData.reportDuration))//有氧c
                                + "," + StringUtils.toInt(CommonUtil.percentString((int) syncData.reportHeartAnaerobic, (int) syncData.reportDuration))//无氧d
                                + "," + StringUtils.toInt(CommonUtil.percentString((int) syncData.reportHeartLimitTime, (int) syncData.reportDuration));//极限
                    }

                    // One heart-rate item per training, built from all of the segment heart
                    // values.
                    HbHealthHeartRateItem heartRateItem = createHeartRateItem(training.uuid, heartRates);
                    heartItemList.add(heartRateItem);
                    BraceletManager.logObject("解析后的训练记录数据", itemList);
                }
                trainingList.add(training);
                // The GPS match settings come from the connected device's function set.
                saveTrainings(trainingList, itemList, heartItemList, bloodOxygenItems, DeviceManager.getInstance().getDeviceFunctions().gpsMatchConfig);
                // 同步完了，做个衔接
                if (SelroVikType.isIW1LiteDevice(DeviceCache.getBindDeviceType())) {
                    // Only IW1 Lite trainings of mapped types 6, 502 and 501 are also written as
                    // activity details and summaries, after the training itself has been saved.
                    if (training.type == 6 || training.type == 502 || training.type == 501) {
                        MeasureSettings trainItem = new MeasureSettings();
                        trainItem.notifyEnabled = true;
                        // trains is the same list object as trainingList, so here it holds only
                        // this record's training.
                        List<HbHealthTraining> trains = trainingList;
                        if (CommonUtil.isEmptyList(trains)) {
                            Logger.logError("【提示】训练不需要转换为活动!", true);
                        } else {
                            Logger.logObject(logTag + "要转换的训练数据配置为---> ", trainItem, false);

                            // trainItem is built just above with only notifyEnabled set, so
                            // alarmEnabled (use the detail items) and reminderEnabled (use the end time) hold the MeasureSettings
                            // defaults.
                            if (trainItem.alarmEnabled) {
                                // Every activity detail in this path carries the device identity
                                // of the first training.
                                HbHealthTraining first = trains.get(0);
                                String d_mac = first.d_mac;
                                String d_name = first.d_name;
                                String d_type = first.d_type;
                                Logger.logObject(logTag + "按训练详细----插入活动详细---itemList--->  ", itemList, false);

                                //先分组
                                LinkedHashMap<String, List<HbHealthTrainingItem>> linkedMap = new LinkedHashMap<>();
                                // Detail items are grouped by hour key in the order they were
                                // built; since that is segment order, the first key is the
                                // earliest hour seen.
                                if (CommonUtil.isNotEmptyList(itemList)) {
                                    //拿到今天的0点对应的时间
                                    long todayMills = CommonUtil.startOfDay(new Date()).getTime();//当天0点的毫秒值
                                    String k;
                                    List<HbHealthTrainingItem> v;
                                    int beforeTodayColory = 0;
                                    for (HbHealthTrainingItem item : itemList) {
                                        // With reminderEnabled (use the end time) set, items from before local midnight
                                        // today are not grouped by hour. Their calories are added
                                        // to the first hour group instead. If every item is older
                                        // than today, no group exists and those calories are not
                                        // inserted.
                                        if (trainItem.reminderEnabled && StringUtils.toLong(item.date) < todayMills) {//非当天的数据，计算到第一个小时内
                                            Logger.logObject(logTag + "【注意】非今天消耗---> ", item, true);
                                            beforeTodayColory += item.calory;
                                            continue;
                                        }
                                        // Items with the same hour key share one group, and the
                                        // LinkedHashMap keeps first-seen order, which the
                                        // first-group rule below depends on.
                                        k = CommonUtil.formatHourString(item.date);
                                        v = linkedMap.get(k);
                                        if (v == null) {
                                            v = new LinkedList<>();
                                        }
                                        v.add(item);
                                        linkedMap.put(k, v);
                                    }
                                    Logger.logObject(logTag + "详细按小时分组为---> beforeTodayColory : " + beforeTodayColory, linkedMap, false);

                                    //累加每个小时的消耗总和
                                    int i = 0;
                                    for (Map.Entry<String, List<HbHealthTrainingItem>> entry : linkedMap.entrySet()) {
                                        k = entry.getKey();
                                        v = entry.getValue();//每一条的集合

                                        int resultColory = 0;
                                        if (CommonUtil.isNotEmptyList(v)) {
                                            for (HbHealthTrainingItem hb : v) {
                                                resultColory += hb.calory;
                                            }
                                        }
                                        Logger.logInfo(logTag + "计算每个小时的消耗总和---> " + "hourKey : " + k + " ---hourCalories : " + resultColory, false);

                                        //add by beforeTodayColory
                                        if (i == 0 && beforeTodayColory > 0) {
                                            resultColory += beforeTodayColory;
                                            Logger.logInfo(logTag + "【注意】把非昨天的消耗放到今天的第一个小时里---> " + resultColory, true);
                                        }

                                        //插入活动
                                        insertActivityDetail(k, resultColory, d_mac, d_name, d_type, trainItem);
                                        i++;
                                    }

                                }
                            } else {
                                // Overview path: each training's calories are split across the
                                // clock hours it spans, in proportion to the seconds it spends in
                                // each hour.
                                for (HbHealthTraining hb : trains) {
                                    Logger.logObject(logTag + "按训练概览----插入活动详细---training--->  ", hb, false);
                                    // Skipping zero duration also keeps the per-second division
                                    // below from dividing by zero.
                                    if (hb.calories <= 0 || hb.durations <= 0) {//无卡路里或无训练时间，则忽略
                                        continue;
                                    }

                                    //按训练估算消耗
                                    String startTime = CommonUtil.formatDateTimeSecondsStr(hb.date);
                                    String endTime = CommonUtil.formatDateTimeSecondsStr(hb.getEndTime() + "");
                                    ArrayList<String> listDate = new ArrayList<>();
                                    // Collects the hour boundaries after the start up to the end:
                                    // bef is the hour after the start and aft is the hour after
                                    // the end, both truncated. Start 10:20:00 and end 12:05:00
                                    // give bef 11:00 and aft 13:00, so listDate is 11:00 and
                                    // 12:00.
                                    DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    try {
                                        Date dBegin = sdf.parse(startTime);
                                        Date dEnd = sdf.parse(endTime);
                                        Calendar bef = Calendar.getInstance();
                                        bef.setTime(dBegin);
                                        bef.set(Calendar.MINUTE, 0);
                                        bef.set(Calendar.SECOND, 0);
                                        bef.set(Calendar.MILLISECOND, 0);
                                        bef.add(Calendar.HOUR_OF_DAY, 1);
                                        Calendar aft = Calendar.getInstance();
                                        aft.setTime(dEnd);
                                        aft.add(Calendar.HOUR_OF_DAY, 1);
                                        aft.set(Calendar.MINUTE, 0);
                                        aft.set(Calendar.SECOND, 0);
                                        aft.set(Calendar.MILLISECOND, 0);
                                        while (bef.before(aft)) {
                                            listDate.add(sdf.format(bef.getTime()));
                                            bef.add(Calendar.HOUR_OF_DAY, 1);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    Logger.logObject("两个日期之间的小时为---> ", listDate, false);

                                    Logger.logObject(logTag + "训练跨越的小时为---> ", listDate, false);
                                    // The list is also empty when start and end fall in the same
                                    // hour: for 10:20 to 10:50, bef and aft are both 11:00, so the
                                    // whole training goes into one detail at its start time.
                                    if (CommonUtil.isEmptyList(listDate)) { //无跨越，按原始计算
                                        insertActivityDetail(CommonUtil.formatDateTimeSecondsStr(hb.date), hb.calories, hb.d_mac, hb.d_name, hb.d_type, trainItem);
                                        continue;
                                    }

                                    //按小时拆
                                    List<String> allHourList = new LinkedList<>();
                                    allHourList.add(startTime);
                                    allHourList.addAll(listDate);
                                    allHourList.add(endTime);
                                    Logger.logObject(logTag + "训练跨越的小时累计为---> ", allHourList, false);

                                    //做平均
                                    double colorySec = CommonUtil.divideRounded(hb.calories, hb.durations);
                                    Logger.logInfo(logTag + "每一秒的消耗为---> " + colorySec, false);

                                    int colored = 0, hourColories = 0;
                                    long hourSecs = 0;
                                    String hourKey = "";
                                    // Each slice gets its seconds times the rate, rounded to whole
                                    // calories, and the last slice takes what is left so the
                                    // slices add up to the total. For 10:20 to 12:05: 2400 s gives
                                    // 240, 3600 s gives 360, and the 12:00 to 12:05 slice gets 630
                                    // - 600 = 30.
                                    for (int i = 0; i < allHourList.size() - 1; i++) {
                                        hourKey = allHourList.get(i);
                                        //本小时内的秒 = 后一个时间点与当前时间点的秒差
                                        hourSecs = (StringUtils.toLong(CommonUtil.dateTimeToMillis(allHourList.get(i + 1)))
                                                - StringUtils.toLong(CommonUtil.dateTimeToMillis(allHourList.get(i)))) / 1000L;
                                        hourColories = (int) CommonUtil.roundScale(hourSecs * colorySec, 0);//保留0位小数
                                        // If the end falls exactly on the hour, the last slice
                                        // spans zero seconds but still receives the remainder.
                                        if (i == allHourList.size() - 2) {
                                            hourColories = hb.calories - colored;
                                            Logger.logInfo(logTag + "详细最后一项消耗---> " + hourColories, false);
                                        } else {
                                            colored += hourColories;
                                        }
                                        Logger.logInfo(logTag + "组装插入的详细小时为---> " + hourKey + ",本小时秒数为---> " + hourSecs + ", 本小时的消耗为---> " + hourColories, false);
                                        insertActivityDetail(hourKey, hourColories, hb.d_mac, hb.d_name, hb.d_type, trainItem);
                                    }
                                }
                            }

                            // Summaries are written per training. reminderEnabled (use the end time) writes one at the end
                            // time; otherwise one is written for each day the training spans.
                            for (HbHealthTraining hb : trains) {
                                if (trainItem.reminderEnabled) {//按结束时间
                                    Logger.logInfo(logTag + "按照结束时间插入概览---", false);
                                    insertActivitySummary(hb.getEndTime() + "", hb.d_mac, hb.d_name, hb.d_type);
                                } else {//按训练的起始时间
                                    Logger.logInfo(logTag + "按照训练的起始时间插入概览---", false);
                                    List<String> betList = CommonUtil.listDatesBetween(CommonUtil.formatDateTimeSecondsStr(hb.date), CommonUtil.formatDateTimeSecondsStr(hb.getEndTime() + ""));
                                    String fReminderHourMill = null;
                                    // Each date in the span becomes that day's millisecond key
                                    // before its summary is inserted.
                                    for (String item : betList) {
                                        fReminderHourMill = CommonUtil.dateToMillisDay(item);
                                        insertActivitySummary(fReminderHourMill, hb.d_mac, hb.d_name, hb.d_type);
                                    }
                                }
                            }
                        }
                    }
                }

                // Every record that passes the id check reaches this call, with one entry per
                // segment or an empty list; type 2 matches the type set on each entry.
                HealthDataSyncer.getInstance().saveHeartRates(bloodOxygenList, 2);
            } else {
                BraceletManager.logDebug("原始【训练数据】为空哦，无须插入！！！");
                new HashMap<>();
            }
        }
    }

    @Override
    public void onCalibrationDone() {
        // Once calibration finishes, sends the cached unit setting back to the device, passing no
        // callback.
        DeviceManager.getInstance().setUnit(DeviceSetCache.getUnit(), null);
    }

    /**
     * 计算训练记录的心率区间
     * 1.先获取心率区间的配置
     * 2.遍历数据，将数据分散到各个区间
     */
    public String calcHeartRateZone(int[] heartRateDatas, int collectInterval, int totalDuration) {
        // Returns "" when totalDuration is not positive or no zone config is cached. Otherwise it
        // returns five comma-separated percentages in the order warm-up, fat burning, aerobic,
        // anaerobic, limit.
        String result = "";
        if (totalDuration > 0) {
            HeartValueZoneBean heartValueZoneBean = BraceletManager.getInstance().heartZone;
            BraceletManager.logObject("heartValueZoneBean：", heartValueZoneBean);
            int[] calcHeartRateZoneArray = null;
            if (heartValueZoneBean != null) {
                //心率区间值,阈值
                int[] thresholdValue = {
                        heartValueZoneBean.warn,  //热身
                        heartValueZoneBean.burn,//燃脂区间
                        heartValueZoneBean.aer,//有氧区间
                        heartValueZoneBean.unAer,//无氧区间
                        heartValueZoneBean.limit//极限区间
                };
                // An interval of 0 would add no time, so it falls back to 5 seconds per sample.
                if (collectInterval == 0) {
                    collectInterval = 5;
                }
                int intuitonHeart = 0;
                int warmUpDuration = 0;
                int fatBurningDuration = 0;
                int aerobicDuration = 0;
                int anaerobicDuration = 0;
                int limitDuration = 0;
                // The durations stay zero when there are no samples, so such input still yields
                // five shares computed from zero seconds.
                int[] result1 = new int[5];
                calcHeartRateZoneArray = result1;
                // Each sample adds collectInterval seconds to its band. A band runs from its
                // threshold up to, but not including, the next one, e.g. with burn 120 and aer 140
                // a value of 130 counts as fat burning. Values below the warm-up threshold are not
                // counted in any band.
                if (heartRateDatas != null && heartRateDatas.length > 0) {
                    for (int i = 0; i < heartRateDatas.length; i++) {
                        int duration = collectInterval;
                        intuitonHeart = heartRateDatas[i];
                        if (intuitonHeart < thresholdValue[1] && intuitonHeart >= thresholdValue[0]) { //热身
                            warmUpDuration += duration;
                        } else if (intuitonHeart >= thresholdValue[1] && intuitonHeart < thresholdValue[2]) { //燃脂
                            fatBurningDuration += duration;
                        } else if (intuitonHeart >= thresholdValue[2] && intuitonHeart < thresholdValue[3]) { //有氧
                            aerobicDuration += duration;
                        } else if (intuitonHeart >= thresholdValue[3] && intuitonHeart < thresholdValue[4]) { //无氧
                            anaerobicDuration += duration;
                        } else if (intuitonHeart >= thresholdValue[4]) { //极限
                            limitDuration += duration;
                        }
                    }

                    result1[0] = warmUpDuration;
                    result1[1] = fatBurningDuration;
                    result1[2] = aerobicDuration;
                    result1[3] = anaerobicDuration;
                    result1[4] = limitDuration;
                }
                Logger.logObject("计算的心率区间为---> ", calcHeartRateZoneArray, false);
            }

            if (null != calcHeartRateZoneArray && calcHeartRateZoneArray.length > 4
            ) {
                int p0 = StringUtils.toInt(CommonUtil.percentString(calcHeartRateZoneArray[0], totalDuration));//热身a
                int p1 = StringUtils.toInt(CommonUtil.percentString(calcHeartRateZoneArray[1], totalDuration));//燃脂b
                int p2 = StringUtils.toInt(CommonUtil.percentString(calcHeartRateZoneArray[2], totalDuration));//有氧c
                int p3 = StringUtils.toInt(CommonUtil.percentString(calcHeartRateZoneArray[3], totalDuration));//无氧d
                int p4 = StringUtils.toInt(CommonUtil.percentString(calcHeartRateZoneArray[4], totalDuration));//极限

                // Caps each share at 100, because the sample-based sum can exceed totalDuration,
                // e.g. 70 samples at 10 s give 700 s against a 600 s training.
                p0 = p0 >= 100 ? 100 : p0;//热身a
                p1 = p1 >= 100 ? 100 : p1;//燃脂b
                p2 = p2 >= 100 ? 100 : p2;//有氧c
                p3 = p3 >= 100 ? 100 : p3;//无氧d
                p4 = p4 >= 100 ? 100 : p4;//极限

                List<Integer> results = new LinkedList<>();
                results.add(p0);
                results.add(p1);
                results.add(p2);
                results.add(p3);
                results.add(p4);

                if (CommonUtil.isNotEmptyList(results)) {
                    StringBuilder sb = new StringBuilder();
                    for (int key : results) {
                        sb.append(key).append(",");
                    }
                    // Removes the trailing comma, e.g. "0,20,45,30,5," becomes "0,20,45,30,5".
                    result = sb.toString().substring(0, sb.lastIndexOf(","));
                }
            }
        }
        return result;
    }
}
