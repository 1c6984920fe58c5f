/*
 * Stores one blood-oxygen reading with a heart rate, sortable by its date.
 */
package com.hb.devices.po.activity;

import com.hb.devices.po.BaseDbEntry;

import app.bluetooth.prompt.StringUtils;

/**
 * 血氧数据库
 */
public class HbBloodOxygen extends BaseDbEntry implements Comparable<HbBloodOxygen> {
    public int type;
    public String date= "";
    public int heartRate;
    public int bloodOxygen;

    @Override
    public int compareTo(HbBloodOxygen hbBloodOxygen) {
        // Sorts ascending: both date strings are converted to milliseconds, so the earlier reading
        // comes first.
        return Long.compare(StringUtils.dateToMillis(date), StringUtils.dateToMillis(hbBloodOxygen.date));
    }
}
