/*
 * Turns each device sport session into a training summary, per-minute detail rows, a heart-rate
 * item and two blood-oxygen rows, collects them across all sessions and saves them in one
 * saveTrainings call with the device's GPS match config. For each session, positive minute
 * calories are scaled to kcal and topped up toward the session total, and step points are copied.
 * Non-positive heart rates are removed from the session's own list. Minute rows are then built
 * over the duration and filled by position from the calorie and step lists. calcHeartRateZones
 * turns the heart-rate samples into duration percentages for five zones, based on 220 minus the
 * user's age.
 */
package app.device.sync3;

import com.hb.devices.bo.KeyValueBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.po.activity.HbBloodOxygen;
import com.hb.devices.po.training.HbHealthHeartRateItem;
import com.hb.devices.po.training.HbHealthTraining;
import com.hb.devices.po.training.HbHealthTrainingItem;
import com.melteto.iw2.bean.IW2SportType;

import app.ble.model.SportData;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import iw2.config.Iw2DeviceConfig;
import app.health.sync.TrainingSaver;
import app.common.util.LogUtils;
import app.util.StringOutline;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TrainingInserter extends TrainingSaver {

  /**
   * The four lists collect data from every session, and nothing is stored until the single
   * saveTrainings call, whose map is returned.
   */
  public Map<Integer, Integer> insertTrainings(List<SportData> trainings) {
    List<HbHealthTraining> allTrainings = new LinkedList<>();
    List<HbHealthTrainingItem> allTrainingItems = new LinkedList<>();
    List<HbHealthHeartRateItem> allHeartRateItems = new LinkedList<>();
    List<HbBloodOxygen> allOxygens = new LinkedList<>();
    for (SportData item : trainings) {
      List<SportData.CalorieItem> calories = item.calorieList;
      List<KeyValueBean> caloriesList = new LinkedList<>();
      if (!CommonUtil.isEmptyList(calories)) {
        for (int i = 0; i < calories.size(); i++) {
          SportData.CalorieItem calByKcal = calories.get(i);
          if (calByKcal.calorie > 0) {
            KeyValueBean cal = new KeyValueBean();
            // Calorie points carry minute timestamps in seconds, which are turned into
            // milliseconds.
            cal.date = calByKcal.min * 1000L;
            int calorie = calByKcal.calorie;
            // Values are in tenths; a value of exactly 1 is kept as 1 kcal, and larger ones go
            // through integer division first, so 25 reaches roundScale as 2 and values from 2 to 9
            // as 0.
            if (calorie <= 1) {
              cal.value = 1;
            } else {
              cal.value = CommonUtil.roundScale(calByKcal.calorie / 10, 0);
            }
            caloriesList.add(cal);
          }
        }
        //如果插入的卡路里不全面，后期纠正
        if (CommonUtil.isNotEmptyList(caloriesList) && caloriesList.size() > 0) {
          float calory = 0;
          int useful = 0;
          for (int ii = 0; ii < caloriesList.size(); ii++) {
            KeyValueBean bean = caloriesList.get(ii);
            double value = bean.value;
            if (value > 0) {
              calory += value;
              useful++;
            }
          }
          // The session total in kcal minus the positive minute values is spread over the positive
          // entries. With remain 10 and 4 entries, 10 % 4 = 2, so single = 2: four entries gain 2
          // and 2 is left over. With remain 8, 8 % 4 = 0, so single = 1: four entries gain 1 and 4
          // is left over.
          double remain = (item.calories / 10) - calory;
          if (remain > 0 && useful > 0) {
            double v1 = remain % useful;
            double v2 = v1 > 0 ? remain / useful : 1;
            int single = (int) v2;
            for (int ii = 0; ii < caloriesList.size(); ii++) {
              if (remain <= 0) {
                break;
              } else {
                if (caloriesList.get(ii).value > 0) {
                  KeyValueBean bean = caloriesList.get(ii);
                  double value = bean.value;
                  bean.value = value + single;
                  remain -= single;
                }
              }
            }
          }
        }
        LogUtils.log(caloriesList.size() + "---匹配到此训练的【卡路里】详情, utc: " +
            item.startTime, caloriesList, false);
      }
      List<KeyValueBean> stepList = new LinkedList<>();
      long timeStamp = item.startTime * 1000L;
      if (!CommonUtil.isEmptyList(item.steps)) {
        timeStamp = item.startTime * 1000L;
        for (int i = 0; i < item.steps.size(); i++) {
          SportData.StepPoint step = item.steps.get(i);
          if (i == 0) {
            // The first step point's time is used only in the log below; it is reset before the
            // summary is built.
            timeStamp = step.min * 1000L;
          }
          KeyValueBean bean = new KeyValueBean();
          bean.date = step.min * 1000L;
          bean.value = step.step;
          stepList.add(bean);
        }
        LogUtils.log("Iw2InsertTrain " + stepList.size() + "---匹配到此训练的【步数】详情, utc: " +
            timeStamp, stepList, false);
      }
      if (CommonUtil.isNotEmptyList(item.hrs)) {
        // Removing through the iterator changes the session's own list, so the maximum, the zone
        // input and the rate list see only positive readings; the list must support removal.
        Iterator<SportData.HeartRatePoint> it = item.hrs.iterator();
        while (it.hasNext()) {
          SportData.HeartRatePoint heartRate = it.next();
          if (heartRate.hr <= 0) {
            it.remove();
          }
        }
      }
      timeStamp = item.startTime * 1000L;
      List<Integer> rates = new LinkedList<>();
      if (!CommonUtil.isEmptyList(item.hrs)) {
        for (SportData.HeartRatePoint heartRate : item.hrs) {
          rates.add(heartRate.hr);
        }
        LogUtils.log("Iw2InsertTrain " + rates.size() + "---匹配到此训练的【心率】详情, sportTimeStamp: " +
            timeStamp, rates, false);
      }
      int hrGap = item.hr_data_interval_minute;
      // The device interval is in minutes and is turned into seconds; 0 means the default of 10
      // seconds.
      if (hrGap != 0) {
        hrGap *= 60;
      } else {
        hrGap = 10;
      }
      HbHealthTraining training = new HbHealthTraining();
      String uuid = StringUtils.newUuid();
      training.uuid = uuid;
      String startDate = String.valueOf(item.startTime * 1000L);
      training.date = startDate;
      // The end time is the start plus the duration in seconds, both in milliseconds.
      String endDate = String.valueOf(item.startTime * 1000L + (item.durations * 1000));
      training.endDate = endDate;
      training.durations = item.durations;
      training.avg_hr_value = item.avgHr;
      // The session calories are in tenths, truncated to whole kcal.
      int totalCalories = item.calories / 10;
      training.calories = totalCalories;
      training.distance = item.distance;
      // With one reading that reading is the maximum; otherwise HeartRateComparator lets
      // Collections.max find the highest.
      if (CommonUtil.isNotEmptyList(item.hrs)) {
        if (item.hrs.size() == 1) {
          training.max_hr_value = item.hrs.get(0).hr;
        } else {
          SportData.HeartRatePoint date
              = Collections.max(item.hrs, new HeartRateComparator(this));
          training.max_hr_value = date.hr;
        }
      }
      training.type = IW2SportType.iw2ToAppType(item.type);
      training.step = item.step;
      training.d_mac = DeviceCache.getBindMac();
      training.d_name = DeviceCache.getBindName();
      training.d_type = DeviceCache.getBindDeviceType();
      training.heartRatedInterval = hrGap;
      int m_interval = 0;
      training.gpsInterval = m_interval;
      training.configType = 1;
      // Built after the non-positive readings were removed, so the zone input holds only valid
      // samples.
      int[] rateArr = new int[item.hrs.size()];
      for (int i = 0; i < item.hrs.size(); i++) {
        SportData.HeartRatePoint pt = item.hrs.get(i);
        rateArr[i] = pt.hr;
      }
      String zone = calcHeartRateZones(rateArr, hrGap, item.durations);
      training.heartRateZone = zone;
      List<SportData.KmPoint> spaces = item.kms;
      List<SportData.MilePoint> mspaces = item.miles;
      //用逗号隔开
      StringBuilder sb = new StringBuilder();
      // Non-null per-kilometre values are joined with commas, and StringOutline.substringBefore
      // gives the stored text; with no such value speedKm stays unset.
      for (SportData.KmPoint space : spaces) {
        if (space != null) {
          sb.append(space.space).append(",");
        }
      }
      if (sb.toString().contains(",")) {
        String km = StringOutline.substringBefore(sb, ",", sb.toString(), 0);
        training.speedKm = km;
      }
      sb = new StringBuilder();
      // Per-mile values are joined the same way into speedMi.
      for (SportData.MilePoint space : mspaces) {
        if (space != null) {
          sb.append(space.time).append(",");
        }
      }
      if (sb.toString().contains(",")) {
        String m =
            StringOutline.substringBefore(sb, ",", sb.toString(), 0);
        training.speedMi = m;
      }
      LogUtils.log("Iw2InsertTrain组建前的训练数据---> ", item, false);
      LogUtils.log("Iw2InsertTrain组建的训练概览为---> ", training, false);
      List<HbHealthTrainingItem> details = new LinkedList<>();
      //日期为键值，单个训练的数据为value
      Map<String, HbHealthTrainingItem> ratesMap = new LinkedHashMap<>();
      /**
       * 计算开始时间戳与结束时间戳之间的【分钟】差
       */
      int diffTime = training.durations;
      // The number of minute rows is the duration rounded up to whole minutes: 125 s gives 2 rows
      // plus 1 for the 5 s rest, dated at start, +1 min and +2 min.
      int consume = diffTime % 60;
      int loop = diffTime / 60;
      if (consume != 0) {
        loop++;
      }
      for (int m = 0; m < loop; m++) {
        HbHealthTrainingItem detail = new HbHealthTrainingItem();
        detail.tid = (training.uuid);
        long interval = m * 60 * 1000;
        String date2 = String.valueOf(StringUtils.toLong(training.date) + interval);
        detail.date = (date2);
        details.add(detail);
        // The date-keyed map is only logged; details remain the list that is used.
        ratesMap.put(detail.date, detail);
      }
      allTrainingItems.addAll(details);
      LogUtils.log("Iw2InsertTrain训练详细匹配---map---> ", ratesMap, false);
      LogUtils.log("Iw2InsertTrain训练详细匹配---caloriesList---> ", caloriesList, false);
      LogUtils.log("Iw2InsertTrain训练详细匹配---stepList---> ", stepList, false);
      int calData = 0;
      // Calories are matched to minutes by position, not timestamp: the i-th positive point fills
      // the i-th minute, and points beyond the row count still add to calData.
      for (int i = 0; i < caloriesList.size(); i++) {
        KeyValueBean kv = caloriesList.get(i);
        if (i < details.size()) {
          HbHealthTrainingItem detail = details.get(i);
          if (detail != null) {
            detail.calory = (int) kv.value;
          }
        }
        int caloryX = calData;
        caloryX += (int) kv.value;
        calData = caloryX;
      }
      // The calorie sum replaces the summary total only when the device reported 0.
      if (training.calories == 0) {
        training.calories = calData;
      }
      int totalStep = 0;
      // Steps follow the same positional matching, and their sum is used only when the device step
      // total is 0.
      for (int i = 0; i < stepList.size(); i++) {
        KeyValueBean key = stepList.get(i);
        if (i < details.size()) {
          HbHealthTrainingItem detail = details.get(i);
          if (detail != null) {
            detail.step_count = (int) key.value;
          }
        }
        int stepX = (int) key.value;
        totalStep += stepX;
      }

      if (training.step == 0) {
        training.step = totalStep;
      }
      allTrainings.add(training);
      if (CommonUtil.isNotEmptyList(rates)) {
        int[] rateData = new int[rates.size()];
        for (int i = 0; i < rates.size(); i++) {
          rateData[i] = rates.get(i);
        }
        HbHealthHeartRateItem rateItem = createHeartRateItem(uuid, rateData);
        allHeartRateItems.add(rateItem);
        //处理血氧
        Map<Integer, String> rateMap = new LinkedHashMap<>();
        //开始时间戳
        long start = StringUtils.toLong(training.date);
        // Each rate is timed at start plus (index + 1) intervals, keyed by value, so a repeated
        // value keeps its last time. With a 10 s interval, rates 90, 120, 90 give 90 at +30 s and
        // 120 at +20 s.
        for (Integer rate : rates) {
          int hrGap2 = training.heartRatedInterval;
          start = start + (hrGap2 * 1000);
          rateMap.put(rate, String.valueOf(start));
        }
        // The two oxygen rows record the session's highest and lowest heart rate with the time
        // each was mapped to.
        HbBloodOxygen oxygen = new HbBloodOxygen();
        Integer maxHr = Collections.max(rates);
        oxygen.heartRate = maxHr;
        oxygen.date = rateMap.get(maxHr);
        oxygen.d_mac = training.d_mac;
        oxygen.d_type = training.d_type;
        oxygen.d_name = training.d_name;
        allOxygens.add(oxygen);
        HbBloodOxygen oxygen2 = new HbBloodOxygen();
        Integer minHrV = Collections.min(rates);
        oxygen2.heartRate = minHrV;
        oxygen2.date = rateMap.get(minHrV);
        oxygen2.d_mac = training.d_mac;
        oxygen2.d_type = training.d_type;
        oxygen2.d_name = training.d_name;
        allOxygens.add(oxygen2);
      }
    }
    return saveTrainings(allTrainings,
        allTrainingItems,
        allHeartRateItems,
        allOxygens,
        Iw2DeviceConfig.getInstance().gpsMatchConfig);
  }

  /**
   * Returns an empty string for a non-positive duration; otherwise it returns five comma-joined
   * zone percentages in zone order, each sample counting gap seconds (default 5).
   */
  public String calcHeartRateZones(int[] rateArr, int gap, int durations) {
    if (durations <= 0) {
      return "";
    }
    if (0 == gap) {
      gap = 5;
    }
    int hrZone1 = 0;
    int hrZone2 = 0;
    int hrZone3 = 0;
    int hrZone4 = 0;
    int hrZone5 = 0;
    int[] aArr = new int[5];
    if (rateArr != null && rateArr.length > 0) {
      // 获取最大心率 220 - 年龄
      int max = 220 - DeviceSetCache.getUserInfo().getAge();

      for (int aData : rateArr) {
        if (aData < max * 0.6 && aData >= max * 0.5) {
          //单位为 s
          hrZone1 += gap;
        } else if (aData >= max * 0.6
            && aData < max * 0.7) {
          hrZone2 += gap;
        } else if (aData >= max * 0.7
            && aData < max * 0.8) {
          hrZone3 += gap;
        } else if (aData >= max * 0.8
            && aData < max * 0.9) {
          hrZone4 += gap;
        } else if (aData >= max * 0.9) {
          hrZone5 += gap;
        }
      }
      // With no samples the array stays all zeros, so every percentage is computed from zero.
      aArr[0] = hrZone1;
      aArr[1] = hrZone2;
      aArr[2] = hrZone3;
      aArr[3] = hrZone4;
      aArr[4] = hrZone5;
    }
    LogUtils.log("计算的心率区间为---> ", aArr, false);
    hrZone1 = aArr[0];
    hrZone2 = aArr[1];
    hrZone3 = aArr[2];
    hrZone4 = aArr[3];
    hrZone5 = aArr[4];
    //根据运动时长算出所得比例
    int final1 = StringUtils.toInt(CommonUtil.percentString(hrZone1, durations));
    int final2 = StringUtils.toInt(CommonUtil.percentString(hrZone2, durations));
    int final3 = StringUtils.toInt(CommonUtil.percentString(hrZone3, durations));
    int final4 = StringUtils.toInt(CommonUtil.percentString(hrZone4, durations));
    int final5 = StringUtils.toInt(CommonUtil.percentString(hrZone5, durations));
    List<Integer> spaces = new LinkedList<>();
    spaces.add(final1);
    spaces.add(final2);
    spaces.add(final3);
    spaces.add(final4);
    spaces.add(final5);
    // The list always holds five entries, so the join always runs.
    if (CommonUtil.isNotEmptyList(spaces)) {
      StringBuilder sb = new StringBuilder();
      for (int space : spaces) {
        sb.append(space).append(",");
      }
      return StringOutline.substringBefore(sb, ",", sb.toString(), 0);
    }
    return "";
  }

  /**
   * Nothing is done when calibration finishes.
   */
  @Override
  public void onCalibrationDone() {

  }
}
