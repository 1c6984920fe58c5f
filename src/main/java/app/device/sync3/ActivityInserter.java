/*
 * Turns device step, heart-rate and sleep records into storage objects and passes them to save
 * methods inherited from HealthDataSync. Every record built here is stamped with the bound
 * device's name, type and MAC from DeviceCache. insertActivities saves hourly step details first
 * and then one summary per day, or one empty summary for today when no days arrive.
 * insertHeartRates saves each day's slice heart rate, then groups the single readings by hour and
 * saves each hour's group. insertSleeps checks each night, builds timed segments, and returns a
 * map that accumulateSleepTimes fills from nights that were saved.
 */
package app.device.sync3;

import com.hb.devices.bo.HeartRateBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.po.activity.HbHealthDailyActivity;
import com.hb.devices.po.activity.HbHealthDailyActivityItem;
import com.hb.devices.po.activity.HbHealthSleep;
import com.hb.devices.po.activity.HbHealthSleepItem;

import app.ble.model.HeartRateDay;
import app.ble.model.HeartRateItem;
import app.ble.model.SleepDay;
import app.ble.model.StepDay;
import app.ble.model.StepItem;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.health.sync.HealthDataSync;
import app.common.util.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ActivityInserter extends HealthDataSync {

  /**
   * When CommonUtil.isEmptyList reports the input empty, no details are built and only a zero
   * summary dated at the start of today is saved.
   */
  public void insertActivities(List<StepDay> stepDays) {
    /**
     * 计步不为空才插入详细步数
     */
    if (!CommonUtil.isEmptyList(stepDays)) {
      List<HbHealthDailyActivityItem> details = new LinkedList<>();
      for (StepDay day : stepDays) {
        List<StepItem> stepItems = day.items;
        // The day's hour is the hour of its first item, and item i is placed at that hour plus i,
        // so items are read as consecutive hours; with hour 8, the third item (i = 2) lands at
        // 10:00.
        int dayHour = day.hour;
        for (int i = 0; i < stepItems.size(); i++) {
          StepItem stepItem = stepItems.get(i);
          /**
           * iw2 上传的空数据处理，卡洛里、步数和距离都是空数据，没有记录
           */
          if ((stepItem.calorie <= 0)
              && stepItem.step <= 0
              && stepItem.distance <= 0) {
            // Items with calorie, step and distance all zero or below get no detail row, but the
            // summary loop further down still adds them in.
            continue;
          }
          HbHealthDailyActivityItem detail = new HbHealthDailyActivityItem();
          detail.d_name = DeviceCache.getBindName();
          detail.d_type = DeviceCache.getBindDeviceType();
          detail.d_mac = DeviceCache.getBindMac();
          // Device calories are in tenths and integer division drops the rest, so 157 becomes 15.
          int calorie = stepItem.calorie / 10;
          detail.calory = calorie;
          detail.distance = stepItem.distance;
          detail.step_count = stepItem.step;
          int year = day.year;
          int month = day.month;
          int day1 = day.day;
          // The hour can pass 23; Calendar is lenient by default, so hour 25 rolls into the next
          // day at 01:00.
          int hour = dayHour + i;
          Calendar calendar = Calendar.getInstance();
          // Calendar months are zero-based, hence month - 1; the time is built in the default time
          // zone.
          calendar.set(year, month - 1, day1, hour, 0, 0);
          // getInstance carries the current milliseconds, so they are cleared to give an exact
          // whole-hour timestamp.
          calendar.set(Calendar.MILLISECOND, 0);
          // Detail dates are stored as epoch milliseconds in string form.
          String date = String.valueOf(calendar.getTime().getTime());
          detail.date = date;
          details.add(detail);
        }
      }
      LogUtils.log("IW2InsertActivity【活动详细】构建好的详细---> ", details, false);
      saveActivityItems(details);
    }

    if (CommonUtil.isEmptyList(stepDays)) {
      HbHealthDailyActivity activity = new HbHealthDailyActivity();
      activity.d_name = DeviceCache.getBindName();
      activity.d_type = DeviceCache.getBindDeviceType();
      activity.d_mac = DeviceCache.getBindMac();
      activity.configType = 1;
      // The fallback summary is keyed to local midnight of today, in milliseconds.
      String today = CommonUtil.startOfDay(new Date()).getTime() + "";
      activity.date = today;
      saveDailyActivity(activity);
    } else {
      /**
       * 单独插入每天的活动概览
       */
      for (int i = 0; i < stepDays.size(); i++) {
        StepDay day = stepDays.get(i);
        HbHealthDailyActivity activity = new HbHealthDailyActivity();
        activity.d_name = DeviceCache.getBindName();
        activity.d_type = DeviceCache.getBindDeviceType();
        activity.d_mac = DeviceCache.getBindMac();
        activity.configType = 1;
        String dateString = CommonUtil.formatYmd(day.year, day.month, day.day);
        // The summary's date key comes from the device's year, month and day, not from any item.
        activity.date = CommonUtil.dateToMillisDay(dateString);
        int calory = 0;
        int distance = 0;
        int step = 0;
        // Totals cover every item of the day, including the ones skipped as empty detail rows.
        for (int j = 0; j < day.items.size(); j++) {
          StepItem item = day.items.get(j);
          // Tenths are added as a float and the running sum is truncated each step: 0 + 15.7 gives
          // 15, then 15 + 4.5 gives 19.
          calory = (int) (item.calorie / 10f + calory);
          distance = (int) (distance + item.distance);
          step += item.step;
        }
        activity.total_calory = calory;
        activity.total_distance = distance;
        activity.total_step_count = step;
        LogUtils.log("IW2InsertActivity【活动概览】构建好的概览---> ", activity, false);
        saveDailyActivity(activity);
      }
    }
  }

  public void insertHeartRates(List<HeartRateDay> heartRateDays) {
    if (CommonUtil.isNotEmptyList(heartRateDays)) {
      LogUtils.log("IW2InsertActivity 插入锻炼时长---活动心率为----> ", heartRateDays, false);
      Map<String, List<HeartRateBean>> allMap = new LinkedHashMap<>();
      List<HeartRateBean> allRates = new LinkedList<>();
      /**
       * 心率分割，心率按天来处理，每天的心率循环处理。
       * 一天有很多次记录的心率，所以再循环。
       * 前面是原始数据处理，后面就是批量插入。
       */
      for (int i = 0; i < heartRateDays.size(); i++) {
        HeartRateDay day = heartRateDays.get(i);
        String dateString = CommonUtil.formatYmd(day.year, day.month, day.day);
        boolean hasDay = false;
        for (int j = 0; j < day.items.size(); j++) {
          HeartRateItem item = day.items.get(j);
          HeartRateBean rate = new HeartRateBean();
          int hr = item.hr;
          // Zero readings are kept; only negative values are dropped.
          if (hr >= 0) {
            rate.rateValue = hr;
            rate.offsetSecond = 10;
            // Item time is in seconds; the long multiply gives milliseconds without int overflow.
            rate.date = String.valueOf(item.time * 1000L);
            rate.rateSource = 1;
            allRates.add(rate);
            hasDay = true;
          }
        }
        // A day's slice heart rate is saved only when that day kept at least one reading.
        if (hasDay) {
          //活动心率处理(插大卡)
          saveSilentHeartRate(true,
              CommonUtil.dateToMillisDay(dateString),
              day.sliceHr);
        }
      }
      // Readings are grouped by their hour string; LinkedHashMap keeps groups in first-seen hour
      // order, and a missing key starts a new list.
      for (HeartRateBean rate : allRates) {
        String date = rate.date;
        String hourString = CommonUtil.formatHourString(date);
        List<HeartRateBean> singleHourList = allMap.get(hourString);
        if (CommonUtil.isEmptyList(singleHourList)) {
          singleHourList = new LinkedList<>();
        }
        singleHourList.add(rate);
        allMap.put(hourString, singleHourList);
      }
      for (Map.Entry<String, List<HeartRateBean>> entry : allMap.entrySet()) {
        List<HeartRateBean> list = entry.getValue();
        // The hour key is turned back into a timestamp that dates that hour's exercise record.
        String today = CommonUtil.formatHourStringOf(entry.getKey());
        // 活动心率处理(插小卡---从详细心率提取出一个数)
        // list --> 小卡
        // day.sliceHr --> 大卡
        saveExerciseFromHeartRate(true, StringUtils.toLong(today), list,
            null);
      }
    } else {
      // With no input, one exercise save still runs with an empty list at local midnight of today.
      long today = CommonUtil.startOfDay(new Date()).getTime();
      List<HeartRateBean> emptyList = new ArrayList<>(0);
      saveExerciseFromHeartRate(true, today, emptyList,
          null);
    }
  }

  /**
   * 睡眠
   */
  public Map<Integer, Integer> insertSleeps(List<SleepDay> sleepDays) {
    // All four state keys start at zero, so the returned map has every state even when no night is
    // saved.
    Map<Integer, Integer> sleepMap = new HashMap<>();
    sleepMap.put(1, 0);
    sleepMap.put(3, 0);
    sleepMap.put(2, 0);
    sleepMap.put(4, 0);
    for (int i = 0; i < sleepDays.size(); i++) {
      SleepDay sleepDay = sleepDays.get(i);
      /**
       * 这一晚的睡眠详细
       */
      List<SleepDay.SleepItem> items = sleepDay.items;
      List<HbHealthSleepItem> details = new ArrayList<>();
      // A night is skipped silently when any start or end day, month or year is out of range, or
      // when it has no items or no total sleep time; hours, minutes and days per month are not
      // checked.
      if (sleepDay.eDay <= 0 || sleepDay.eDay > 31) {
        continue;
      }
      if (sleepDay.eMonth <= 0 || sleepDay.eMonth > 12) {
        continue;
      }
      if (sleepDay.eYear <= 0) {
        continue;
      }

      if (sleepDay.sDay <= 0 || sleepDay.sDay > 31) {
        continue;
      }
      if (sleepDay.sMonth <= 0 || sleepDay.sMonth > 12) {
        continue;
      }
      if (sleepDay.sYear <= 0) {
        continue;
      }
      if (CommonUtil.isEmptyList(sleepDay.items) || sleepDay.totalSleepTime <= 0) {
        continue;
      }
      // The cursor starts at the night's start time and advances through the segments.
      long sleepEpoch = Long.parseLong(
          CommonUtil.epochStringOfDate(
              sleepDay.sYear,
              sleepDay.sMonth,
              sleepDay.sDay,
              sleepDay.sHour,
              sleepDay.sMinute));
      int deep_sleep_count = 0;
      int light_sleep_count = 0;
      int awake_count = 0;
      int deep_sleep_minutes = 0;
      int light_sleep_minutes = 0;
      int eys_sleep_minutes = 0;
      int eys_sleep_count = 0;
      for (SleepDay.SleepItem item : items) {
        HbHealthSleepItem detail = new HbHealthSleepItem();
        // 状态: 3 深睡, 2 浅睡, 4 眼动, 其余为清醒 1
        int state;
        // Only raw codes 3, 2 and 12 are recognised; 12 is stored as 4 and any other code counts
        // as awake.
        switch (item.state) {
          case 3: {
            state = 3;
          }
          break;
          case 2: {
            state = 2;
          }
          break;
          case 12: {
            state = 4;
          }
          break;
          default: {
            state = 1;
          }
          break;
        }
        if (state == 3) {
          deep_sleep_count++;
          deep_sleep_minutes += item.time;
        }
        if (state == 2) {
          light_sleep_count++;
          light_sleep_minutes += item.time;
        }
        // Awake segments are counted here, but their minutes are derived later from the total.
        if (state == 1) {
          awake_count++;
        }
        if (state == 4) {
          eys_sleep_count++;
          eys_sleep_minutes += item.time;
        }
        detail.sleep_status = state;
        // Each segment is dated at the current cursor, which then moves on by that segment's
        // minutes: a 23:00 start with 30 minutes dates the next segment at 23:30.
        detail.date = String.valueOf(sleepEpoch);
        //分钟转为毫秒
        sleepEpoch = sleepEpoch + (item.time * 60 * 1000);
        detail.offsetMinute = item.time;
        detail.d_mac = DeviceCache.getBindMac();
        detail.d_name = DeviceCache.getBindName();
        detail.d_type = DeviceCache.getBindDeviceType();
        details.add(detail);
        try {
          // The list is re-sorted after every add using HbHealthSleepItem's natural order; a
          // failed sort is logged and the list is still saved.
          Collections.sort(details);
        } catch (Exception e) {
          LogUtils.logInfo("睡眠插入---排序时报错了----", true);
          e.printStackTrace();
        }
      }
      HbHealthSleep sleep = new HbHealthSleep();
      sleep.d_mac = DeviceCache.getBindMac();
      sleep.d_name = DeviceCache.getBindName();
      sleep.d_type = DeviceCache.getBindDeviceType();
      String sleep_ended_time = CommonUtil.epochStringOfDate(
          sleepDay.eYear, sleepDay.eMonth,
          sleepDay.eDay, sleepDay.eHour, sleepDay.eMinute);
      sleep.sleep_ended_time = sleep_ended_time;
      String sleep_start_time = CommonUtil.epochStringOfDate(
          sleepDay.sYear, sleepDay.sMonth,
          sleepDay.sDay, sleepDay.sHour,
          sleepDay.sMinute);
      sleep.sleep_start_time = sleep_start_time;
      sleep.total_sleep_minutes = sleepDay.totalSleepTime;
      sleep.deep_sleep_count = deep_sleep_count;
      sleep.light_sleep_count = light_sleep_count;
      sleep.awake_count = awake_count;
      sleep.deep_sleep_minutes = deep_sleep_minutes;
      sleep.light_sleep_minutes = light_sleep_minutes;
      sleep.eys_sleep_minutes = eys_sleep_minutes;
      sleep.eys_sleep_count = eys_sleep_count;
      // Awake minutes are whatever the total leaves after REM, deep and light: 480 - 60 - 120 -
      // 250 = 50.
      sleep.awake_sleep_minutes = sleep.total_sleep_minutes
          - sleep.eys_sleep_minutes
          - sleep.deep_sleep_minutes
          - sleep.light_sleep_minutes;
      // The night is keyed to the day it ended, so a night that crosses midnight belongs to the
      // morning's date.
      String dateString = CommonUtil.formatDateString(sleep.sleep_ended_time);
      String today = CommonUtil.dateToMillisDay(dateString);
      sleep.date = today;
      boolean isSave = saveSleep(sleep);
      // Segments are stored and minutes accumulated only when saveSleep reports that the summary
      // was saved.
      if (isSave) {
        saveSleepItems(sleep, details);
        /**
         * 累计各睡眠状态的时长
         */
        accumulateSleepTimes(sleepMap, sleep, details);
      }
    }
    return sleepMap;
  }
}
