/*
 * Batches one day's activity, activity items, sleep, sleep items and blood-oxygen rows for upload.
 * Every list starts non-null and empty. removeAllId nulls the id of each stored record so the rows
 * go out without their id values.
 */
package com.hb.devices.bo.server;

import com.hb.devices.po.activity.HbHealthDailyActivity;
import com.hb.devices.po.activity.HbHealthDailyActivityItem;
import com.hb.devices.po.activity.HbHealthSleep;
import com.hb.devices.po.activity.HbHealthSleepItem;

import app.bluetooth.prompt.CommonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UpLoadActivityBean implements Serializable {
    public String date = "";
    public List<HbHealthDailyActivity> activity = new ArrayList<>();
    public List<HbHealthDailyActivityItem> activityItemList = new ArrayList<>();
    public List<HbHealthSleep> sleepList = new ArrayList<>();
    public List<UpLoadBloodOxygen> oxygenList = new ArrayList<>();
    public List<HbHealthSleepItem> sleepItemList = new ArrayList<>();

    /**
     * Walks four of the five lists; oxygenList is not touched, and lists CommonUtil reports empty
     * are skipped. Ids are nulled on the stored objects themselves, so any other holder of the
     * same records sees id null afterwards.
     */
    public void removeAllId() {
        if (!CommonUtil.isEmptyList(activity)) {
            for (HbHealthDailyActivity item : activity) {
                item.id = null;
            }
        }

        if (!CommonUtil.isEmptyList(activityItemList)) {
            for (HbHealthDailyActivityItem item : activityItemList) {
                item.id = null;
            }
        }

        if (!CommonUtil.isEmptyList(sleepList)) {
            for (HbHealthSleep item : sleepList) {
                item.id = null;
            }
        }
        if (!CommonUtil.isEmptyList(sleepItemList)) {
            for (HbHealthSleepItem item : sleepItemList) {
                item.id = null;
            }
        }
    }


}
