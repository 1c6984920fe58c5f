/*
 * Carries one period's total and average, its time bounds, a current-period flag and a count of
 * effective records.
 */
package com.brirenia.datamining.trend.bean;

import java.io.Serializable;

public class TrendItemInfoBean implements Serializable {
    public float totalValue;
    public float avgValue;
    public String startTime;
    public String endTime;
    public boolean isCurrentItem;
    public int effectiveCount;
}
