/*
 * Holds one day's blood-oxygen samples with their recording interval, the day's extremes and
 * per-hour maxima and minima. The date comes from BaseBean, and nothing here fills, computes or
 * checks the lists.
 */
package com.zaldevel.ble.bean;

import java.util.List;

public class ContinuousBloodOxygenBean extends BaseBean {
    /**
     * 血氧数据记录间隔频率
     */
    public int bloodOxygenFrequency;
    /**
     * 血氧数据列表
     */
    public List<Integer> bloodOxygenData;

    //一天的数据中最大的数值
    public int max;
    //一天的数据中最小的数值
    public int min;

    //这里是每个小时，内的最大值。每个数字代表每个小时的最大值
    public List<Integer> bloodOxygenMaxValue;

    //这里是每个小时，内的最小值。每个数字代表每个小时的最小值
    public List<Integer> bloodOxygenMinValue;

    /**
     * Prints every field except the inherited date.
     */
    @Override
    public String toString() {
        return "ContinuousBloodOxygenBean{" +
                "bloodOxygenFrequency=" + bloodOxygenFrequency +
                ", bloodOxygenData=" + bloodOxygenData +
                ", max=" + max +
                ", min=" + min +
                ", heartRateHourMaxValue=" + bloodOxygenMaxValue +
                ", heartRateHourMinValue=" + bloodOxygenMinValue +
                '}';
    }

}
