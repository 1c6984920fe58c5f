/*
 * Stores one sleep-status entry with a minute offset, ordered by date.
 */
package com.hb.devices.po.activity;

import com.hb.devices.po.BaseDbEntry;

import app.bluetooth.prompt.StringUtils;

/**
 * 睡眠
 */
public class HbHealthSleepItem extends BaseDbEntry implements Comparable<HbHealthSleepItem> {
    public String date = "";

    public int sleep_status;

    public int offsetMinute;


    @Override
    public int compareTo(HbHealthSleepItem item) {
        // Sorts ascending by date in milliseconds, so sorting a list puts the earliest entry
        // first.
        return Long.compare(StringUtils.dateToMillis(date), StringUtils.dateToMillis(item.date));
    }
}
