/*
 * Holds one day's temperature readings and the interval between them, with the date inherited from
 * BaseBean; toString prints that date first.
 */
package com.zaldevel.ble.bean;

import java.util.List;

public class ContinuousTemperatureBean extends BaseBean {
    /**
     * 间隔时间
     */
    public int temperatureFrequency;
    /**
     * 温度值数据列表
     */
    public List<Integer> temperatureData;

    @Override
    public String toString() {
        return "ContinuousTemperatureData{" +
                "date='" + date + '\'' +
                ", temperatureFrequency=" + temperatureFrequency +
                ", temperatureData=" + temperatureData +
                '}';
    }
}
