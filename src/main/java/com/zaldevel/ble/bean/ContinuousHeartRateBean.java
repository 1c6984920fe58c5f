/*
 * Holds one day of heart-rate readings with their sampling interval, the day's maximum, minimum
 * and resting rate, and lists of per-hour maxima and minima. The date comes from BaseBean, and
 * nothing here computes or validates any value.
 */
package com.zaldevel.ble.bean;

import java.util.List;

public class ContinuousHeartRateBean extends BaseBean {
    /**
     * 心率监测频率间隔
     */
    public int continuousHeartRateFrequency;

    /**
     * 人体心率历史数据列表
     */
    public List<Integer> heartRateData;

    //整天中最大的数值。
    public int max;

    //整天中最小的数值。
    public int min;

    //静息心率
    public int restingRate;

    //这里是每个小时，内的最大值。每个数字代表每个小时的最大值
    public List<Integer> heartRateHourMaxValue;

    //每个小时内的最小值
    public List<Integer> heartRateHourMinValue;

    /**
     * Prints every field except the inherited date.
     */
    @Override
    public String toString() {
        return "ContinuousHeartRateBean{" +
                "continuousHeartRateFrequency=" + continuousHeartRateFrequency +
                ", heartRateData=" + heartRateData +
                ", max=" + max +
                ", min=" + min +
                ", restingRate=" + restingRate +
                ", heartRateHourMaxValue=" + heartRateHourMaxValue +
                ", heartRateHourMinValue=" + heartRateHourMinValue +
                '}';
    }
}
