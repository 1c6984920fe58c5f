/*
 * Holds one exercise record and orders records by their computed end time, latest first.
 */
package com.hb.devices.po.training;

import com.hb.devices.po.BaseDbEntry;

import app.bluetooth.prompt.StringUtils;

/**
 * 运动记录
 */
public class HbHealthTraining extends BaseDbEntry implements Comparable<HbHealthTraining> {
    public int type;

    public String speedKm = "";
    public String speedMi = "";
    public String heartRateZone = "";
    public String expandField1 = "";

    public String date = "";

    public String endDate = "";

    public int calories;
    public int step;

    public int durations;

    public int distance;

    public int heartRatedInterval;
    public int max_hr_value;
    public int avg_hr_value;

    public int gpsInterval;
    public String uuid= "";
    public int configType;

    public long getEndTime() {
        // endDate is used only when it is non-empty and converts to a positive time. Otherwise the
        // end is the start date plus durations in seconds, so start T with durations 90 gives T +
        // 90000 ms.
        if (StringUtils.isNotEmpty(endDate) && StringUtils.dateToMillis(endDate) > 0) {
            return StringUtils.dateToMillis(endDate);
        } else {
            return StringUtils.dateToMillis(date) + durations * 1000;
        }
    }

    public void removeAllId() {
        // Only the inherited id is cleared; every other field keeps its value.
        this.id = null;
    }

    @Override
    public int compareTo(HbHealthTraining hbHealthTraining) {
        // The arguments are reversed from natural order, so the record that ends later sorts
        // first.
        return Long.compare(hbHealthTraining.getEndTime(), getEndTime());
    }
}
