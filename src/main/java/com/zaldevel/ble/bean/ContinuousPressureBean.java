/*
 * Holds one day of pressure readings, the interval between them and the day's highest and lowest
 * values. The class only carries data, so keeping the list and the two extremes consistent rests
 * with whoever fills them.
 */
package com.zaldevel.ble.bean;

import java.util.List;

public class ContinuousPressureBean extends BaseBean {

    /**
     * 压力数据记录间隔频率
     */
    public int          pressureFrequency;

    /**
     * 全天的数据
     */
    public List<Integer> pressureData;

    /**
     * 全天的数据中的最大值
     */
    public int          pressureDataMaxValue;

    /**
     * 全天的数据中的最小值
     */
    public int          pressureDataMinValue;

    @Override
    public String toString() {
        return "ContinuousPressureBean{" +
                "pressureFrequency=" + pressureFrequency +
                ", pressureData=" + pressureData +
                ", pressureDataMaxValue=" + pressureDataMaxValue +
                ", pressureDataMinValue=" + pressureDataMinValue +
                '}';
    }
}
