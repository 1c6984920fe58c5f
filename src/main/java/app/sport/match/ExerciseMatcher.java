/*
 * Converts exercise records read from a tracker into app training records and saves them through
 * the inherited saveTrainings. For each exercise, calorie, step, heart-rate and pace samples are
 * picked from the shared sample lists when their category matches and their UTC start lies within
 * the exercise's start and stop, both inclusive. The picked samples fill a training summary, one
 * detail item per started minute, a heart-rate item and a peak-heart-rate record. These collect in
 * method-local lists and go to saveTrainings in one call after the last exercise.
 */
package app.sport.match;

import com.hb.devices.bo.KeyValueBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.po.activity.HbBloodOxygen;
import com.hb.devices.po.training.HbHealthHeartRateItem;
import com.hb.devices.po.training.HbHealthTraining;
import com.hb.devices.po.training.HbHealthTrainingItem;
import com.melteto.sw.bean.SwSportType;
import com.calrovia.plugin.ble.data.tracker.ATExerciseCalories;
import com.calrovia.plugin.ble.data.tracker.ATExerciseData;
import com.calrovia.plugin.ble.data.tracker.ATExerciseHeartRate;
import com.calrovia.plugin.ble.data.tracker.ATExerciseSpeed;
import com.calrovia.plugin.ble.data.tracker.ATExerciseStep;

import app.device.config.DeviceSettingsManager;
import app.device.config.Iw1DeviceManager;
import app.device.config.WatchFaceProvider;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.health.sync.TrainingSaver;
import app.util.AppUtils;
import app.log.Logger;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Gets saving, createHeartRateItem and the calibration hook from TrainingSaver and keeps no fields
 * of its own, so each matchTrainings call works only on its arguments.
 */
public class ExerciseMatcher extends TrainingSaver {

    /**
     * 匹配后保存数据
     *
     * @param trainingList        训练记录集合
     * @param caloriesList        卡路里集合
     * @param stepList            步数集合
     * @param heartRateList       心率集合
     * @param speedListKM         每公里配速
     * @param speedListMI         每英里配速
     */
    public Map<Integer, Integer> matchTrainings(List<ATExerciseData> trainingList, List<ATExerciseHeartRate> heartRateList,
                                                List<ATExerciseCalories> caloriesList, List<ATExerciseStep> stepList,
                                                List<ATExerciseSpeed> speedListKM, List<ATExerciseSpeed> speedListMI) {

        // These lists collect results across all exercises; nothing is saved until the loop ends,
        // and the map from saveTrainings is returned unchanged.
        LinkedList<HbHealthTraining> trainings = new LinkedList<>();
        LinkedList<HbHealthTrainingItem> trainingItems = new LinkedList<>();
        LinkedList<HbHealthHeartRateItem> heartRateItems = new LinkedList<>();
        LinkedList<HbBloodOxygen> oxygenItems = new LinkedList<>();

        // Every sample list is scanned in full for each exercise. A same-category sample starting
        // exactly at one exercise's stop and the next one's start is matched to both.
        for (ATExerciseData data : trainingList) {//每次训练
            LinkedList<KeyValueBean> caloryTemp = new LinkedList<>();

            if (data != null && !CommonUtil.isEmptyList(caloriesList)) {
                for (ATExerciseCalories caloryItem : caloriesList) {
                    if ((caloryItem.getCategory() == data.getCategory())
                            && caloryItem.getUtc() >= data.getStartUtc()
                            && caloryItem.getUtc() <= data.getStopUtc() && caloryItem.getCalories() != null && caloryItem.getCalories().length > 0) {
                        for (int index = 0; index < caloryItem.getCalories().length; index++) {
                            if (caloryItem.getCalories()[index] <= 0) continue;
                            KeyValueBean caloryTemp2 = new KeyValueBean();
                            // Slot time in milliseconds: a record at utc 1000 with offset 60 gives
                            // 1,000,000 for index 0 and 1,120,000 for index 2.
                            caloryTemp2.date = (caloryItem.getUtc() + caloryItem.getOffset() * index) * 1000L;
                            // Values up to 1 are raised to 1, so a burn of 0.4 is kept rather than
                            // lost; larger values go through CommonUtil.roundScale with scale 0.
                            if (caloryItem.getCalories()[index] > 0 && caloryItem.getCalories()[index] <= 1) {
                                caloryTemp2.value = 1;
                            } else {
                                caloryTemp2.value = CommonUtil.roundScale(caloryItem.getCalories()[index], 0);
                            }
                            caloryTemp.add(caloryTemp2);
                        }
                    }
                }

                // Reconciles the slots with the exercise total: calNum counts positive slots, temp
                // sums them and calPlace keeps the last positive index, the only slot trimmed when
                // the slots exceed the total.
                if (CommonUtil.isNotEmptyList(caloryTemp) && caloryTemp.size() > 0) {
                    int calNum = 0;
                    double calPlace = -1;
                    float temp = 0;
                    for (int i = 0; i < caloryTemp.size(); i++) {
                        if (caloryTemp.get(i).value > 0) {
                            ++calNum;
                            temp += caloryTemp.get(i).value;
                            calPlace = i;
                        }
                    }

                    double differ = data.getCalories() - temp;
                    if (differ > 0) {
                        if (calNum > 0) {
                            // When differ divides evenly by calNum, each entry gets differ / calNum.
                            // Example: differ 21 over 3 entries adds 7 to each, 21 in all.
                            double avg = differ / calNum;
                            for (int i = 0; i < caloryTemp.size(); i++) {
                                if (differ <= 0) break;
                                if (caloryTemp.get(i).value > 0) {
                                    // The share is truncated to whole units: differ 10 over 3
                                    // slots adds 3 to each, 9 in all, and a differ smaller than
                                    // calNum gives a share of 0 and leaves the slots unchanged.
                                    caloryTemp.get(i).value = caloryTemp.get(i).value + (int) avg;
                                    differ = differ - (int) avg;
                                }
                            }
                        }
                    } else {
                        // Also reached when differ is exactly 0, where subtracting 0 changes
                        // nothing.
                        if (calPlace >= 0 && caloryTemp.size() > calPlace) {   //只在最后一个数值上减
                            // Floored at 0: a total of 50 against slots summing 53 turns a last
                            // slot of 8 into 5, but a last slot of 2 with an excess of 3 only
                            // drops to 0.
                            caloryTemp.get((int) calPlace).value = Math.max(caloryTemp.get((int) calPlace).value - Math.abs(differ), 0);
                        }
                    }
                }
                // Runs whenever caloriesList is non-empty, so a count of 0 means no record fell
                // inside this exercise.
                Logger.log(caloryTemp.size() + "---匹配到此训练的【卡路里】详情, utc: " + data.getStartUtc(), caloryTemp, false);
            }

            LinkedList<KeyValueBean> stepTemp = new LinkedList<>();
            if (data != null && !CommonUtil.isEmptyList(stepList)) {
                for (ATExerciseStep stepItem : stepList) {
                    if ((stepItem.getCategory() == data.getCategory())
                            && stepItem.getUtc() >= data.getStartUtc()
                            && stepItem.getUtc() <= data.getStopUtc() && stepItem.getSteps() != null && stepItem.getSteps().length > 0) {
                        // Step slots use the same timing but are copied as they are, zeros
                        // included, with no matching against the exercise's step total.
                        for (int index = 0; index < stepItem.getSteps().length; index++) {
                            KeyValueBean stepTemp2 = new KeyValueBean();
                            stepTemp2.date = (stepItem.getUtc() + stepItem.getOffset() * index) * 1000L;
                            stepTemp2.value = stepItem.getSteps()[index];
                            stepTemp.add(stepTemp2);
                        }
                    }
                }
                Logger.log(stepTemp.size() + "---匹配到此训练的【步数】详情, utc: " + data.getStartUtc(), stepTemp, false);
            }

            LinkedList<Integer> heartRateTemp = new LinkedList<>();
            if (data != null && !CommonUtil.isEmptyList(heartRateList)) {
                for (ATExerciseHeartRate heartRateItem : heartRateList) {
                    if ((heartRateItem.getCategory() == data.getCategory())
                            && heartRateItem.getUtc() >= data.getStartUtc()
                            && heartRateItem.getUtc() <= data.getStopUtc() && heartRateItem.getHeartRates() != null && heartRateItem.getHeartRates().size() > 0) {//匹配到了
                        // Only the values are kept, in record and slot order; their times are
                        // rebuilt later from the training interval. Double elements are truncated
                        // toward zero, anything else is parsed from its string form with
                        // StringUtils.parseDouble and truncated the same way.
                        for (int index = 0; index < heartRateItem.getHeartRates().size(); index++) {
                            if (heartRateItem.getHeartRates().get(index) instanceof Double) {
                                int value = Double.valueOf(((Double) heartRateItem.getHeartRates().get(index))).intValue();
                                heartRateTemp.add(value);
                            } else {
                                double heartValue = StringUtils.parseDouble(String.valueOf(heartRateItem.getHeartRates().get(index)));
                                int value = Double.valueOf(heartValue).intValue();
                                heartRateTemp.add(value);
                            }
                        }
                    }
                }
                Logger.log(heartRateTemp.size() + "---匹配到此训练的【心率】详情, utc: " + data.getStartUtc(), heartRateTemp, false);
            }

            // Pace records are kept whole; null records and empty speed lists are skipped later,
            // when the pace text is built.
            LinkedList<ATExerciseSpeed> speedsKM = new LinkedList<>();
            if (data != null && !CommonUtil.isEmptyList(speedListKM)) {
                for (ATExerciseSpeed speedItem : speedListKM) {
                    if ((speedItem.getCategory() == data.getCategory())
                            && (speedItem.getUtc() >= data.getStartUtc()
                            && speedItem.getUtc() <= data.getStopUtc())) {
                        speedsKM.add(speedItem);
                    }
                }
                Logger.log(speedsKM.size() + "---匹配到此训练的【每公里配速】详情, utc: " + data.getStartUtc(), speedsKM, false);
            }

            LinkedList<ATExerciseSpeed> speedsMI = new LinkedList<>();
            if (data != null && !CommonUtil.isEmptyList(speedListMI)) {
                for (ATExerciseSpeed speedItem : speedListMI) {
                    if ((speedItem.getCategory() == data.getCategory())
                            && (speedItem.getUtc() >= data.getStartUtc()
                            && speedItem.getUtc() <= data.getStopUtc())) {
                        speedsMI.add(speedItem);
                    }
                }
                Logger.log(speedsMI.size() + "---匹配到此训练的【每英里配速】详情, utc: " + data.getStartUtc(), speedsMI, false);
            }

            // Seconds between heart-rate values: the offset of the first record in the full
            // heartRateList, not one matched to this exercise, or 10 when that list is empty. It
            // also spaces the times used for the peak record.
            int intervalSecond = 10;
            if (CommonUtil.isNotEmptyList(heartRateList)) {
                intervalSecond = heartRateList.get(0).getOffset();
            }

            HbHealthTraining training = new HbHealthTraining();
            training.uuid = StringUtils.newUuid();
            // Start and end are stored as millisecond strings while durations stays in seconds;
            // the absolute value keeps it non-negative if stop precedes start.
            training.date = String.valueOf(data.getStartUtc() * 1000L);
            training.endDate = String.valueOf(data.getStopUtc() * 1000L);
            training.durations = (int) Math.abs(data.getStopUtc() - data.getStartUtc());
            training.avg_hr_value = data.getAvgHeartRate();
            training.calories = (int) data.getCalories();
            training.distance = data.getDistance();
            training.max_hr_value = data.getMaxHeartRate();
            training.type = SwSportType.swToAppType(data.getCategory().getValue());
            training.step = data.getStep();
            // Device identity comes from the bound device in DeviceCache, not from the exercise
            // record.
            training.d_mac = DeviceCache.getBindMac();
            training.d_name = DeviceCache.getBindName();
            training.d_type = DeviceCache.getBindDeviceType();
            training.heartRatedInterval = intervalSecond;
            training.gpsInterval = 0;

            WatchFaceProvider.getInstance();
            training.configType = 1;

            // Each ratio is appended with a trailing comma and the joined text is passed to
            // AppUtils.substringBefore; heartRateZone stays unset when the array is null or empty.
            float[] timeRatios = data.getHeartRateZoneTimeRatio();//各个心率区间时间占比
            if (timeRatios != null && timeRatios.length > 0) {
                StringBuilder str = new StringBuilder();
                for (float timeRatio : timeRatios) {
                    str.append(timeRatio).append(",");
                }

                if (str.toString().contains(",")) {
                    training.heartRateZone = AppUtils.substringBefore(str, ",", str.toString(), 0);
                }
            }

            // Joins every pace value of the matched per-kilometre records in match order via
            // StringUtils.valueToString; if nothing was appended the text has no comma and speedKm
            // stays unset.
            StringBuilder str = new StringBuilder();
            for (ATExerciseSpeed speedItem : speedsKM) {
                if (speedItem != null && CommonUtil.isNotEmptyList(speedItem.getSpeeds())) {
                    for (int speedIndex = 0; speedIndex < speedItem.getSpeeds().size(); ++speedIndex) {
                        str.append(StringUtils.valueToString(speedItem.getSpeeds().get(speedIndex)));
                        str.append(",");
                    }
                }
            }
            if (str.toString().contains(",")) {
                training.speedKm = AppUtils.substringBefore(str, ",", str.toString(), 0);
            }

            // Same joining for the per-mile records into speedMi.
            StringBuilder strMI = new StringBuilder();
            for (ATExerciseSpeed speedItem : speedsMI) {
                if (speedItem != null && CommonUtil.isNotEmptyList(speedItem.getSpeeds())) {
                    for (int speedIndex = 0; speedIndex < speedItem.getSpeeds().size(); ++speedIndex) {
                        strMI.append(StringUtils.valueToString(speedItem.getSpeeds().get(speedIndex)));
                        strMI.append(",");
                    }
                }
            }
            if (strMI.toString().contains(",")) {
                training.speedMi = AppUtils.substringBefore(strMI, ",", strMI.toString(), 0);
            }

            Logger.log("IW1---组建的训练概览为---> ", training, false);
            trainings.add(training);

            LinkedList<HbHealthTrainingItem> currItems = new LinkedList<>();
            LinkedHashMap<String, HbHealthTrainingItem> currItemsMap = new LinkedHashMap<>();
            // minuteCount holds the leftover seconds; a partial minute still gets an item, so 125
            // s gives 2 full minutes, a remainder of 5 and thus 3 items.
            int minuteCount = training.durations % 60;
            int totalRecord = training.durations / 60;
            if (minuteCount != 0) {
                ++totalRecord;
            }

            // Each item is keyed by its start in milliseconds as text, one minute apart; with a
            // start of 1000 s the keys are 1,000,000, 1,060,000 and 1,120,000.
            for (int i = 0; i < totalRecord; i++) {
                HbHealthTrainingItem item = new HbHealthTrainingItem();
                item.tid = training.uuid;
                item.date = String.valueOf(StringUtils.parseMillis(training.date) + i * 60 * 1000);
                currItems.add(item);
                currItemsMap.put(item.date, item);
            }

            trainingItems.addAll(currItems);

            Logger.log("训练详细匹配---map---> ", currItemsMap, false);
            Logger.log("训练详细匹配---caloriesList---> ", caloryTemp, false);
            Logger.log("训练详细匹配---stepList---> ", stepTemp, false);

            // A slot is applied only when its time equals a minute key exactly: the 1,120,000 slot
            // fills the third item, while a slot at 1,090,000 finds no item and is dropped. Two
            // slots on the same minute overwrite, so the later one wins.
            for (KeyValueBean itemTemp : caloryTemp) {
                HbHealthTrainingItem item = currItemsMap.get(String.valueOf(itemTemp.date));
                if (item != null) {
                    item.calory = (int) itemTemp.value;
                }
            }

            for (KeyValueBean itemTemp : stepTemp) {
                HbHealthTrainingItem item = currItemsMap.get(String.valueOf(itemTemp.date));
                if (item != null) {
                    item.step_count = (int) itemTemp.value;
                }
            }

            if (CommonUtil.isNotEmptyList(heartRateTemp)) {
                int[] heartRates = new int[heartRateTemp.size()];
                for (int i = 0; i < heartRateTemp.size(); i++) {
                    heartRates[i] = heartRateTemp.get(i);
                }
                // The whole heart-rate series goes into one item per training via the inherited
                // createHeartRateItem.
                heartRateItems.add(createHeartRateItem(training.uuid, heartRates));

                // The time advances before each put, so the n-th value gets start plus n times the
                // interval, and a repeated value keeps the time of its last occurrence.
                LinkedHashMap<Integer, String> heartAdjustList = new LinkedHashMap<>();
                long trainStartTime = StringUtils.parseMillis(training.date);
                for (Integer currentRate : heartRateTemp) {
                    trainStartTime = trainStartTime + 1000 * training.heartRatedInterval;
                    heartAdjustList.put(currentRate, String.valueOf(trainStartTime));
                }

                // With interval 10 and rates 90, 120, 120, the peak 120 is dated start plus 30 s.
                // Only heart rate, date and the training's device fields are set.
                HbBloodOxygen oxygenItem = new HbBloodOxygen();
                oxygenItem.heartRate = Collections.max(heartRateTemp);
                oxygenItem.date = heartAdjustList.get(oxygenItem.heartRate);
                oxygenItem.d_mac = training.d_mac;
                oxygenItem.d_type = training.d_type;
                oxygenItem.d_name = training.d_name;

                oxygenItems.add(oxygenItem);
            }
        }

        Iw1DeviceManager.getInstance();
        // gpsMatchConfig is read from the WatchFaceProvider singleton at save time.
        return saveTrainings(trainings, trainingItems, heartRateItems, oxygenItems, WatchFaceProvider.getInstance().gpsMatchConfig);
    }

    /**
     * Sends the unit cached in DeviceSetCache to DeviceSettingsManager, passing null as the second
     * argument.
     */
    @Override
    public void onCalibrationDone() {
        DeviceSettingsManager.getInstance().setUnit(DeviceSetCache.getUnit(), null);
    }

}
