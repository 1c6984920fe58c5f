/*
 * Collects a day's heart rate data: overall minimum, maximum and average, per-key
 * HeartRateListBean entries kept in insertion order, and raw values.
 */
package com.hb.devices.bo.query;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DayListHeartRateBean {
    public int minRate;
    public int maxRate;
    public int avg;
    public Map<String, HeartRateListBean> map = new LinkedHashMap<>();

    public List<Integer> allData = new ArrayList<>();

}
