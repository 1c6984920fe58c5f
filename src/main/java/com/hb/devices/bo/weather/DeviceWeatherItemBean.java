/*
 * Holds one weather entry and keeps its three temperatures private. The setters store the raw
 * values unchanged. The getters take a unit code: 1 passes the stored value through
 * TemperatureUtils.fahrenheit, and any other code passes it through TemperatureUtils.celsius.
 * Conversion therefore happens on every read, and the stored value is never changed.
 */
package com.hb.devices.bo.weather;

import common.util.TemperatureUtils;

/**
 * 天气的情况
 */
public class DeviceWeatherItemBean {
    /** 温度*/
    private double temp;
    /** 最大温度*/
    private double maxTemp;
    /** 最小温度*/
    private double minTemp;

    /** 天气描述 */
    public String description = "";

    /** 湿度*/
    public double humidity;

    /** 气压*/
    public double pressure;

    /** 风速*/
    public double wind_speed;
    /** 风向*/
    public double wind_deg;
    /** 阵风*/
    public double wind_gust;

    /** 天气类型 */
    public int weatherType;

    /** 日期*/
    public String date;

    /** 日出*/
    public String sunrise = "";
    /** 日落 */
    public String sunset = "";
    /** 月出 */
    public String moonrise = "";
    /** 月落 */
    public String moonset = "";

    /**
     * A code of 1 selects fahrenheit; any other value, including DeviceWeatherBean's default
     * tempType of -1, selects celsius.
     */
    public double getMaxTemp(int tempType) {
        return tempType == 1 ? TemperatureUtils.fahrenheit(maxTemp) : TemperatureUtils.celsius(maxTemp);
    }

    public double getMinTemp(int tempType) {
        return tempType == 1 ? TemperatureUtils.fahrenheit(minTemp) : TemperatureUtils.celsius(minTemp);
    }

    public double getTemp(int tempType) {
        return tempType == 1 ? TemperatureUtils.fahrenheit(temp) : TemperatureUtils.celsius(temp);
    }

    /**
     * Stores the value as given; any unit conversion happens only when the getters are called.
     */
    public void setMaxTemp(double maxTemp) {
        this.maxTemp = maxTemp;
    }

    public void setMinTemp(double minTemp) {
        this.minTemp = minTemp;
    }

    public void setTemp(double temp) {
        this.temp = temp;
    }
}
