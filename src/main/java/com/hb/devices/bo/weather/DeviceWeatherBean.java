/*
 * Holds the weather data for a device: place names, today's entry, daily and hourly lists, the
 * fetch time, and the device's weather switch.
 */
package com.hb.devices.bo.weather;

import android.text.TextUtils;

import lib.app.common.util.NumberFormatUtils;

import java.util.List;

public class DeviceWeatherBean {
    /**
     * 温度类型 1:℉ 其他:℃
     */
    public int tempType = -1;

    /** 定位地址*/
    public String addressName = "";
    /** 地域*/
    public String areaName = "";

    /** 当前天的天气信息 */
    public DeviceWeatherItemBean todayWeather;
    /** 每天的天气信息 */
    public List<DeviceWeatherItemBean> weatherList;
    /** 逐小时天气信息*/
    public List<DeviceWeatherItemBean> hourlyList;

    /** 数据获取的时间*/
    public long getDataTime = 0L;

    /*** 设备天气开关 */
    public boolean isOpen;

    /**
     * Returns areaName when it is neither null nor empty; otherwise returns addressName, even if
     * that is empty too.
     */
    public String getShowName(){
        if(!TextUtils.isEmpty(areaName)){
            return areaName;
        }
        return addressName;
    }

    /**
     * 判断当前天气是否为空
     */
    public boolean isEmpty(){
        // Only addressName and todayWeather decide this, so a bean with an areaName but a blank
        // addressName still counts as empty.
        boolean isEmpty = NumberFormatUtils.isBlank(addressName)
                || todayWeather == null;
        return isEmpty;
    }

}
