/*
 * Turns workout and GPS records from the device into database rows. saveTrainingData builds one
 * HbHealthTraining per record with a new uuid, adds split items, heart-rate items and a
 * max-heart-rate record, fills the shared trainings list and passes everything to the inherited
 * saveTrainings. saveGpsData relies on that list being filled first: it matches each GPS record to
 * a training by start date, packs the coordinates into bytes tagged with that training's uuid, and
 * writes them through getDbHelp(). The one instance from getInstance keeps the list between the
 * two calls.
 */
package device.sync.insert;

import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.po.activity.HbBloodOxygen;
import com.hb.devices.po.training.HbGpsItem;
import com.hb.devices.po.training.HbHealthHeartRateItem;
import com.hb.devices.po.training.HbHealthTraining;
import com.hb.devices.po.training.HbHealthTrainingItem;
import com.selrovik.idoo.bean.IDooTrainBean;
import com.selrovik.idoo.bean.SourceGpsBean;
import com.vallelia.ble.gps.database.HealthGps;
import com.vallelia.ble.gps.database.HealthGpsItem;

import app.log.Analytics;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.util.AppUtils;
import app.device.bridge.DeviceManager;
import app.device.bridge.DeviceSettingsManager;
import app.clockdial.cloud.DeviceHelper;
import app.device.sync2.HealthSplitCalculator;
import app.health.sync.TrainingSaver;
import com.google.gson.Gson;
import app.log.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TrainingSync extends TrainingSaver {
    public static TrainingSync instance;
    /**
     * Cleared and refilled by each saveTrainingData call; saveGpsData reads it to find the uuid
     * that a GPS record belongs to.
     */
    public List<HbHealthTraining> trainings = new LinkedList<>();

    /**
     * Creates the shared instance lazily; the method is synchronized so that two threads calling
     * it first do not each build one.
     */
    public static synchronized TrainingSync getInstance() {
        if (instance == null) {
            instance = new TrainingSync();
        }
        return instance;
    }

    /**
     * 保存Gps数据到数据库
     */
    public void saveGpsData(List<SourceGpsBean> result) {
        // A null or empty list returns before any database access.
        if (CommonUtil.isEmptyList(result)) {
            DeviceManager.logInfo("原始【GPS数据】为空哦，无须插入！！！");
            return;
        }
        for (SourceGpsBean gpsBean : result) {
            if (!gpsBean.isNormal()) {
                DeviceManager.logInfo("【警告】GPS数据异常了，请查看原始数据，直接抛弃!");
                continue;
            }
            HealthGps tmpGps = gpsBean.healthGps;
            List<HealthGpsItem> gpsItems = gpsBean.itemList;
            String uuid = "";
            // A match needs the training's date string, which comes from
            // String.valueOf(item.date), to equal String.valueOf(tmpGps.getDate()). The first
            // match wins. Without a match uuid stays empty and the record is skipped below.
            for (HbHealthTraining item : trainings) {
                if (item.date.equalsIgnoreCase(String.valueOf(tmpGps.getDate()))) {
                    uuid = item.uuid;
                    break;
                }
            }
            if (StringUtils.isEmptyString(uuid)) {
                continue;
            }

            HbGpsItem hbGpsItem;
            //gpsItems为空时，保存一条默认数据
            hbGpsItem = getHbGpsItem(tmpGps, uuid, gpsItems);

            //------------保存gps item数据
            int dataInterval = tmpGps.getData_interval();
            // Without a database helper the record is only reported with an error code and nothing
            // is written.
            if (getDbHelp() != null) {
                getDbHelp().getDeviceHistoryDao().updateGpsInterval(hbGpsItem.tid, dataInterval);
                //无论是否为空，都先删除相同的tid...
                getDbHelp().getDeviceInfoObserver().deleteByTid(hbGpsItem.tid);
                // The insert is skipped when every point was filtered out, because the packed
                // array then has length 0.
                if (!StringUtils.isEmptyString(hbGpsItem.tid) && hbGpsItem.gpsItems != null && hbGpsItem.gpsItems.length > 0) {
                    //------------保存gps详情
                    getDbHelp().getDeviceInfoObserver().insertAll(hbGpsItem);
                    Logger.logObjectFlagged("插入GPS详情---->", hbGpsItem, false);
                }
            } else {
                Analytics.logErrorCode(8602);
            }

        }
    }

    @androidx.annotation.NonNull
    private HbGpsItem getHbGpsItem(HealthGps gps, String uuid, List<HealthGpsItem> gpsItems) {
        HbGpsItem bGpsItem = new HbGpsItem();

        if (!StringUtils.isEmptyString(uuid) && !CommonUtil.isEmptyList(gpsItems)) {
            bGpsItem.tid = uuid;

            //规格固定为 8byte的纬度 + 8byte的经度
            //只计算实际展示的数量
            byte[] gpsDetailBytes = null;
            if (gpsItems != null && gpsItems.size() != 0) {
                try {
                    // Points with a zero latitude or longitude are removed from the caller's list
                    // in place. i-- re-checks the element that shifted into the freed slot. For
                    // example, in [A, zero, B], removing index 1 drops i back to 0, so B is
                    // checked next at index 1.
                    for (int i = 0; i < gpsItems.size(); i++) {
                        HealthGpsItem item = gpsItems.get(i);
                        if (item.getLatitude() == 0 || item.getLongitude() == 0) {
                            gpsItems.remove(item);
                            i--;
                        }
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

                int size = gpsItems.size();
                // The size is taken after filtering: two 8-byte doubles per point.
                gpsDetailBytes = new byte[8 * 2 * size];
                for (int i = 0; i < size; i++) {
                    HealthGpsItem gpsItem = gpsItems.get(i);
                    // A point skipped here leaves its 16-byte slot as zeros.
                    if (gpsItem.getLatitude() == 0 || gpsItem.getLongitude() == 0) {
                        continue;
                    }
                    byte[] latitude = StringUtils.doubleToBytes(gpsItem.getLatitude());
                    System.arraycopy(latitude, 0, gpsDetailBytes, i * 8 * 2, latitude.length);
                    latitude = StringUtils.doubleToBytes(gpsItem.getLongitude());
                    System.arraycopy(latitude, 0, gpsDetailBytes, i * 8 * 2 + 8, latitude.length);
                }
            }
            bGpsItem.gpsItems = gpsDetailBytes;
        }
        return bGpsItem;
    }

    //------------保存练数据------------------------------------------

    /**
     * 保存训练数据到数据库
     */
    public Map<Integer, Integer> saveTrainingData(List<IDooTrainBean> data) {
        if (CommonUtil.isEmptyList(data)) {
            DeviceManager.logInfo("原始【训练数据】为空哦，无须插入！！！");
            return new HashMap<>();
        }
        List<HbHealthTrainingItem> trainingItems = new LinkedList<>();
        List<HbHealthHeartRateItem> heartRateItems = new LinkedList<>();
        List<HbBloodOxygen> hbBloodOxygens = new LinkedList<>();
        // Clearing drops the previous batch, so a later saveGpsData only finds workouts from this
        // call.
        trainings.clear();
        for (IDooTrainBean item : data) {
            // Null records are skipped and produce no rows at all.
            if (item == null) {
                DeviceManager.logInfo("原始【活动数据】异常！！！");
                //直接抛弃，不用插入
                continue;
            }
            HbHealthTraining hbHealthTraining = new HbHealthTraining();
            // This uuid links the training to its split items, heart-rate item and GPS data.
            hbHealthTraining.uuid = StringUtils.generateUuid();
            //------------HbHealthTraining----------------
            hbHealthTraining.date = String.valueOf(item.date);
            hbHealthTraining.endDate = String.valueOf(item.endDate);

            hbHealthTraining.durations = item.durations; // 时间
            hbHealthTraining.avg_hr_value = item.avg_hr_value; // 平均心率
            hbHealthTraining.calories = item.calories; //卡路里
            hbHealthTraining.distance = item.distance;
            hbHealthTraining.max_hr_value = item.max_hr_value;
            hbHealthTraining.step = item.step;
            //以下为基础数据
            hbHealthTraining.d_mac = DeviceCache.getBindMac();
            hbHealthTraining.d_name = DeviceCache.getBindName();
            hbHealthTraining.d_type = DeviceCache.getBindDeviceType();
            // The stored sport type comes from the raw type combined with the bound device type.
            hbHealthTraining.type = DeviceHelper.getSportType(item.type, hbHealthTraining.d_type);
            hbHealthTraining.heartRatedInterval = item.hr_data_interval_minute;

            //以下为外联数据
            hbHealthTraining.gpsInterval = 0;
            // configType is 1 when the device view reports V3 support, otherwise 0.
            hbHealthTraining.configType = DeviceManager.getInstance().getDeviceView().supportsV3()
                    ? 1 : 0;

            // When the device sends no zone string, one is derived here. The value in age is 220
            // minus the user's age, and each sample adds interval to the band it falls in: below
            // 60%, 60–70%, 70–80%, 80–90%, or 90% and above. For example, age 30 gives 190, with
            // band edges at 114, 133, 152 and 171, so a rate of 140 adds to ra2.
            if (StringUtils.isEmptyString(item.heartRateZone)) {
                //没有心率区间时，按最大心率(220-年龄)的百分比自行统计
                int[] heartRates = item.hr_data_vlaue; //每段心率的数组
                int interval = item.hr_data_interval_minute;
                int mTotalTime = item.durations;

                int ra0 = 0;
                int ra1 = 0;
                int ra2 = 0;
                int ra3 = 0;
                int ra4 = 0;
                String heartRateZone = "";
                // When durations is 0 or negative, heartRateZone stays the empty string.
                if (mTotalTime > 0) {
                    // An interval of 0 is replaced by 5, so each sample still counts toward its
                    // band.
                    if (interval == 0) {
                        interval = 5;
                    }
                    int[] rangeArray = new int[5];
                    // With no samples, rangeArray stays all zeros and every zone percentage is
                    // computed from 0.
                    if (heartRates != null && heartRates.length > 0) {
                        int age = (220 - DeviceSetCache.getUserInfo().getAge()); //这样求出是否准确???
                        for (int rate : heartRates) {
                            if (rate < age * 0.6) {
                                ra0 = ra0 + interval;
                            } else if (rate >= age * 0.6 && rate < age * 0.7) {
                                ra1 = ra1 + interval;
                            } else if (rate >= age * 0.7 && rate < age * 0.8) {
                                ra2 = ra2 + interval;
                            } else if (rate >= age * 0.8 && rate < age * 0.9) {
                                ra3 = ra3 + interval;
                            } else if (rate >= age * 0.9) {
                                ra4 = ra4 + interval;
                            }
                        }
                        rangeArray[0] = ra0;
                        rangeArray[1] = ra1;
                        rangeArray[2] = ra2;
                        rangeArray[3] = ra3;
                        rangeArray[4] = ra4;
                    }

                    Logger.logObjectFlagged("计算的心率区间为---> ", rangeArray, false);
                    // Each band's total is turned into a percentage of durations through
                    // CommonUtil.percentString and then StringUtils.toPercent.
                    int zone1Percent = StringUtils.toPercent(CommonUtil.percentString(rangeArray[0], mTotalTime));//<60%
                    int zone2Percent = StringUtils.toPercent(CommonUtil.percentString(rangeArray[1], mTotalTime));//60-70%
                    int zone3Percent = StringUtils.toPercent(CommonUtil.percentString(rangeArray[2], mTotalTime));//70-80%
                    int zone4Percent = StringUtils.toPercent(CommonUtil.percentString(rangeArray[3], mTotalTime));//80-90%
                    int zone5Percent = StringUtils.toPercent(CommonUtil.percentString(rangeArray[4], mTotalTime));//>90%

                    List<Integer> list = new LinkedList<>();

                    list.add(zone1Percent);
                    list.add(zone2Percent);
                    list.add(zone3Percent);
                    list.add(zone4Percent);
                    list.add(zone5Percent);

                    int percentage = zone1Percent + zone2Percent + zone3Percent + zone4Percent + zone5Percent;

                    //总和不为100时，用最后一个非零区间补齐
                    if (percentage != 100) {
                        int startIndex = -1;
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i) > 0) {
                                startIndex = i;
                            }
                        }
                        if (startIndex > 0) {
                            int total = 0;
                            for (int i = 0; i < startIndex; i++) {
                                total += list.get(i);
                            }
                            list.set(startIndex, Math.max((100 - total), 0));
                        } else if (startIndex == 0) {
                            list.set(startIndex, 100);
                        }
                    }

                    // The list always has five entries here. The builder holds text such as
                    // "33,33,34,0,0,", which goes through AppUtils.substringBefore together with
                    // its full text to give the stored zone string.
                    if (CommonUtil.isNotEmptyList(list)) {
                        StringBuilder builder = new StringBuilder();
                        for (Integer cur : list) {
                            builder.append(cur);
                            builder.append(",");
                        }
                        heartRateZone = AppUtils.substringBefore(builder, ",", builder.toString(), 0);
                    }
                }
                hbHealthTraining.heartRateZone = heartRateZone;
            } else {
                // A zone string sent by the device is stored unchanged.
                hbHealthTraining.heartRateZone = item.heartRateZone;
            }

            // The kilometre speeds are joined with commas. speedKm is set only when at least one
            // value was added, since only then does the builder contain a comma.
            StringBuilder builder = new StringBuilder();
            if (CommonUtil.isNotEmptyList(item.km_speed)) {
                for (Integer speed : item.km_speed) {
                    builder.append(speed);
                    builder.append(",");
                }
            }
            if (builder.toString().contains(",")) {
                hbHealthTraining.speedKm = AppUtils.substringBefore(builder, ",", builder.toString(), 0);
            }
            // The same joining for mile speeds into speedMi.
            StringBuilder builder1 = new StringBuilder();
            if (CommonUtil.isNotEmptyList(item.mi_speed)) {
                for (Integer speed : item.mi_speed) {
                    builder1.append(speed);
                    builder1.append(",");
                }
            }
            if (builder1.toString().contains(",")) {
                hbHealthTraining.speedMi = AppUtils.substringBefore(builder1, ",", builder1.toString(), 0);
            }

            // For swim types the extra swim data is stored as JSON in expandField1. A
            // serialization exception leaves the field unset.
            if (Logger.isSwimType(hbHealthTraining.type)) {
                if (item.swimExpandBean != null) {
                    try {
                        String swimExpand = new Gson().toJson(item.swimExpandBean);

                        hbHealthTraining.expandField1 = swimExpand;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            //到这里--HbHealthTraining---数据完整了
            trainings.add(hbHealthTraining);

            //------------HbHealthTrainingItem----------------
            if (CommonUtil.isNotEmptyList(item.items)) {
                // Item durations are relative, so they are summed, and each item's date is start +
                // cumulative duration × 1000. For example, durations 60 and 60 from start T give
                // T+60000 and T+120000, which mark the end of each split.
                long startTime = StringUtils.stringToMillis(hbHealthTraining.date);
                //传入运动的item详情
                List<IDooTrainBean.IDooTrainItem> items = item.items;
                String mUUID = (hbHealthTraining.uuid);
                long duration = 0;

                List<HbHealthTrainingItem> trainingItems1 = new LinkedList<>();

                if (!CommonUtil.isEmptyList(items)) {
                    for (IDooTrainBean.IDooTrainItem curItem : items) {
                        //相对时间，不是绝对时间
                        duration += curItem.duration;
                        HbHealthTrainingItem hbHealthTrainingItem = new HbHealthTrainingItem();
                        hbHealthTrainingItem.date = String.valueOf(startTime + duration * 1000);

                        hbHealthTrainingItem.active_time = curItem.duration;
                        hbHealthTrainingItem.calory = curItem.calories;
                        hbHealthTrainingItem.distance = curItem.distance;
                        hbHealthTrainingItem.step_count = curItem.steps;
                        //以下为外联数据
                        hbHealthTrainingItem.tid = mUUID;
                        trainingItems1.add(hbHealthTrainingItem);
                    }
                }
                // The items are passed with their training to
                // HealthSplitCalculator.removeExceededItems before joining the batch list.
                HealthSplitCalculator.removeExceededItems(hbHealthTraining, trainingItems1);
                trainingItems.addAll(trainingItems1);
            }

            //------------HbHealthHeartRate----------------
            if (item.hr_data_vlaue != null && item.hr_data_vlaue.length > 0) {
                int[] heartRates = item.hr_data_vlaue;

                HbHealthHeartRateItem heartRateItem = createHeartRateItem(hbHealthTraining.uuid, heartRates);

                heartRateItems.add(heartRateItem);

                List<Integer> tmps = new LinkedList<>();
                Map<Integer, String> temps = new LinkedHashMap<>();
                // cur advances by 1000 × heartRatedInterval before each put, so the first sample
                // is stamped one interval after the start. The map is keyed by the rate value, so
                // a repeated rate keeps its latest time. For example, [120,150,150] with interval
                // 60 maps 150 to start+180000, and that time goes with the maximum.
                long cur = StringUtils.stringToMillis(hbHealthTraining.date);
                for (Integer rate : heartRates) {
                    tmps.add(rate);
                    cur = cur + 1000 * hbHealthTraining.heartRatedInterval;
                    temps.put(rate, String.valueOf(cur));
                }
                if (CommonUtil.isNotEmptyList(tmps)) {
                    HbBloodOxygen hbBloodOxygen = new HbBloodOxygen(); // 这个字段被我们用来存储运动期间的最大值
                    hbBloodOxygen.heartRate = Collections.max(tmps);
                    hbBloodOxygen.date = temps.get(hbBloodOxygen.heartRate);
                    hbBloodOxygen.d_mac = hbHealthTraining.d_mac;
                    hbBloodOxygen.d_type = hbHealthTraining.d_type;
                    hbBloodOxygen.d_name = hbHealthTraining.d_name;
                    hbBloodOxygens.add(hbBloodOxygen);
                }
            }
        }

        // Max-heart-rate records are discarded for devices that do not report oxygen support.
        boolean isOpenOxygen = DeviceManager.getInstance().getDeviceView().supportsOxygen();
        if (!isOpenOxygen) {
            hbBloodOxygens.clear();
        }

        // The GPS matching setting from the dial settings is passed along with the four row lists.
        return saveTrainings(trainings, trainingItems, heartRateItems, hbBloodOxygens,
                DeviceSettingsManager.getInstance().getDialSettings().gpsMatchConfig);
    }

    @Override
    public void onCalibrationDone() {
        DeviceSettingsManager.getInstance().setUnit(DeviceSetCache.getUnit(), null);
    }
}
