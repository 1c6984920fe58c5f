/*
 * Computes a resting heart rate from heart-rate samples once the sleep query returns. Samples
 * inside any returned sleep period are removed; with no sleep data, the configured sleep window
 * from DeviceSetCache is excluded instead. Readings between 40 and 100, both exclusive, are kept
 * and their minimum is handed to HeartRateSaveAction, which stores it for the SyncManager's
 * todayDate. Any exception, including an empty filtered list, is logged and nothing is saved.
 */
package app.device.binding;

import com.hb.devices.bo.SleepInfoDayBean;
import com.hb.devices.bo.SleepMonitorSection;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.po.activity.HbBloodOxygen;

import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class HeartRateResultHandler implements ResultCallback {
    public HeartRateResultHandler(SyncManager service, List samples) {
        this.service = service;
        this.samples = samples;
    }

    @Override
    public void onResult(Object result) {
        List sleepList = (List) result;
        try {
            ArrayList heartRateList = new ArrayList();
            Logger.logObject("Lite 静息心率 查询睡眠---根据日期获取睡眠概览---返回 心率--->hbBloodResult.size " + samples.size(), samples, false);
            if (CommonUtil.isNotEmptyList(sleepList)) {
                // Starts from all samples and removes those strictly inside each sleep period; a
                // reading exactly at a start or end time is kept, e.g. sleep 23:00 to 07:00 drops
                // a 02:00 reading but keeps one at 23:00.
                heartRateList.addAll(samples);
                for (SleepInfoDayBean sleepInfo : (List<SleepInfoDayBean>) sleepList) {
                    long startTime = SyncManager.parseDateToMillis(sleepInfo.startTime, "yyyy-MM-dd HH:mm:ss");
                    long endTime = SyncManager.parseDateToMillis(sleepInfo.endTime, "yyyy-MM-dd HH:mm:ss");
                    Logger.logInfo("静息心率计算睡眠开始结束时间：startTime：" + startTime + ":endTime:" + endTime + ":heartRateList.:" + heartRateList.size(), false);

                    // 收集睡眠时间段之外的心率
                    for (int i = 0; i < samples.size(); ++i) {
                        HbBloodOxygen oxygen = (HbBloodOxygen) samples.get(i);
                        // date must be a millisecond string; a parse failure reaches the outer
                        // catch and abandons the whole computation.
                        long date = Long.parseLong(oxygen.date);
                        if (startTime < date && date < endTime) {
                            heartRateList.remove(oxygen);
                        }
                    }
                }
                Logger.logObject("Lite 静息心率 查询睡眠---根据日期获取睡眠概览---返回 睡眠---> ", sleepList, false);
            } else {
                SleepMonitorSection sleepMonitor = DeviceSetCache.getSleepMonitor();
                if (sleepMonitor != null) {
                    int startHour = sleepMonitor.startHour;
                    int endHour = sleepMonitor.endHour;
                    int startMin = sleepMonitor.startMin;
                    int endMin = sleepMonitor.endMin;
                    // 未设置睡眠时段时默认 23 点到 7 点
                    if (startHour == 0 && endHour == 0) {
                        startHour = 23;
                        endHour = 7;
                    }

                    long startTime = CommonUtil.timeOfDay(startHour, startMin).getTime();
                    long endTime = CommonUtil.timeOfDay(endHour, endMin).getTime();
                    // When start is later than end, as with 23:00 and 07:00, start is moved back
                    // 86,400,000 ms (one day), so the window runs from 23:00 of the previous day
                    // to 07:00.
                    if (startTime > endTime) {
                        startTime -= 86400000L;
                    }

                    Logger.logInfo("Lite 静息心率 没有睡眠数据 查询睡眠---根据日期获取睡眠概览---返回---> startTime:" + startTime + ":endTime:" + endTime, false);
                    if (CommonUtil.isNotEmptyList(samples)) {
                        for (int i = 0; i < samples.size(); ++i) {
                            HbBloodOxygen oxygen = (HbBloodOxygen) samples.get(i);
                            long date = Long.parseLong(oxygen.date);
                            // Keeps readings outside the window, with the bounds themselves
                            // counted as outside. If sleepMonitor is null, heartRateList stays
                            // empty and nothing is saved.
                            if (startTime >= date || date >= endTime) {
                                heartRateList.add(oxygen);
                            }
                        }
                    }
                }
            }

            Logger.logObject("Lite 静息心率 查询睡眠---根据日期获取睡眠概览---返回 移除后的 心率睡眠---> ", heartRateList, false);
            List integers = new LinkedList();
            if (CommonUtil.isNotEmptyList(heartRateList)) {
                for (HbBloodOxygen oxygen : (List<HbBloodOxygen>) heartRateList) {
                    // Example: readings 72, 58 and 120 leave 72 and 58, so 58 is saved. If no
                    // reading falls in range, Collections.min throws on the empty list and the
                    // catch logs it.
                    if (oxygen.heartRate < 100 && oxygen.heartRate > 40) {
                        integers.add(oxygen.heartRate);
                    }
                }
                int temp = (Integer) Collections.min(integers);
                Logger.logInfo("Lite 静息心率   最后得到结果---返回---> ：" + temp, false);
                Logger.logObject("Lite 静息心率   最后得到结果---返回1--> ：", integers, false);
                DeviceHelper.post(new HeartRateSaveAction(this, temp));
            }
        } catch (Exception e) {
            Logger.logError("Lite 静息心率 查询睡眠---转换异常--> :" + e.getMessage(), true);
        }
    }

    public final SyncManager service;
    public final List samples;

}
