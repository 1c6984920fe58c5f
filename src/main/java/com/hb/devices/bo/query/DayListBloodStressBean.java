/*
 * Collects a day's blood stress data: overall minimum and maximum, per-key readings kept in
 * insertion order, and raw values.
 */
package com.hb.devices.bo.query;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DayListBloodStressBean {
    public int minRate;
    public int maxRate;
    public Map<String, BloodStressBean> map = new LinkedHashMap<>();

    public List<Integer> allData = new ArrayList<>();

}
