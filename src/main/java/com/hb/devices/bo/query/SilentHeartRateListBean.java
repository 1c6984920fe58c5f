package com.hb.devices.bo.query;

import java.util.Map;

/**
 * Resting heart rate per day of a range ("yyyy-MM-dd" to beats per minute) and its average.
 */
public class SilentHeartRateListBean {
    public int avgHeartRate;
    public Map<String, Integer> map;
}
