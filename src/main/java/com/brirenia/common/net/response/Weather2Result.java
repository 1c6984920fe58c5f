/*
 * Parses a weather response that has current, daily and forecast sections. Its static converters
 * turn the current and hourly parts into WeatherResult beans. The daily section already uses
 * WeatherResult.DailyBean, so it needs no conversion. The inner classes are non-static and carry
 * only fields.
 */
package com.brirenia.common.net.response;

import java.util.ArrayList;
import java.util.List;

public class Weather2Result {

    public CurrentBean current;
    public WeatherDaily daily;
    public Forecast forecast;


    public class WeatherDaily {

        public List<WeatherResult.DailyBean> list;

    }

    public class Forecast {

        public List<HourlyBean> list;

    }

    public class HourlyBean {

        public MainBean main;
        public List<WeatherResult.WeatherBean> weather;
        public CloudBean clouds;
        public WindBean wind;
        public long dt;

    }

    public class CurrentBean {

        public MainBean main;
        public List<WeatherResult.WeatherBean> weather;
        public CloudBean clouds;
        public WindBean wind;
        public long dt;
        public SysBean sys;

    }

    /**
     * Builds one WeatherResult.HourlyBean for each forecast entry and keeps their order, so the
     * input list must not be null. The single main.temp fills temp, max and min, so a main.temp of
     * 18.5 gives 18.5 for all three.
     */
    public static List<WeatherResult.HourlyBean> convertHourlys(List<HourlyBean> hourlyBeans) {
        List<WeatherResult.HourlyBean> list = new ArrayList<>();
        for (HourlyBean hourlyBean : hourlyBeans) {
            WeatherResult.HourlyBean hourlyBean1 = new WeatherResult.HourlyBean();
            hourlyBean1.setDt(hourlyBean.dt);
            if (hourlyBean.main != null) {
                hourlyBean1.setTemp(hourlyBean.main.temp);
                hourlyBean1.setTempMax(hourlyBean.main.temp);
                hourlyBean1.setTempMin(hourlyBean.main.temp);
                hourlyBean1.setPressure(hourlyBean.main.pressure);
                hourlyBean1.setHumidity(hourlyBean.main.humidity);
            }
            // When wind is missing, the wind setters are skipped and those values stay at whatever
            // the new bean starts with.
            if (hourlyBean.wind != null) {
                hourlyBean1.setWind_deg(hourlyBean.wind.deg);
                hourlyBean1.setWind_gust(hourlyBean.wind.gust);
                hourlyBean1.setWind_speed(hourlyBean.wind.speed);
            }
            // The weather list is passed across as the same reference, null included, with no
            // copy.
            hourlyBean1.setWeather(hourlyBean.weather);
            list.add(hourlyBean1);
        }
        return list;
    }

    /**
     * Unlike the hourly path, this one takes temp_max and temp_min from their own fields and
     * reduces clouds to its single all value. Every section is optional, but currentBean itself
     * must be non-null.
     */
    public static WeatherResult.CurrentBean convertCurrent(CurrentBean currentBean) {
        WeatherResult.CurrentBean currentBean1 = new WeatherResult.CurrentBean();
        if (currentBean.clouds != null) {
            currentBean1.setClouds(currentBean.clouds.all);
        }

        if (currentBean.main != null) {
            currentBean1.setTemp(currentBean.main.temp);
            currentBean1.setTempMax(currentBean.main.temp_max);
            currentBean1.setTempMin(currentBean.main.temp_min);
            currentBean1.setPressure(currentBean.main.pressure);
            currentBean1.setHumidity(currentBean.main.humidity);
        }

        if (currentBean.wind != null) {
            currentBean1.setWind_deg(currentBean.wind.deg);
            currentBean1.setWind_gust(currentBean.wind.gust);
            currentBean1.setWind_speed(currentBean.wind.speed);
        }

        if (currentBean.weather != null) {
            currentBean1.setWeather(currentBean.weather);
        }

        if (currentBean.sys != null) {
            // The SysBean object is handed over as is, so the result shares it with the parsed
            // response.
            currentBean1.setSys(currentBean.sys);
        }
        return currentBean1;

    }

    public class WindBean {

        public int deg;
        public double speed;
        public double gust;

    }

    public class CloudBean {

        public int all;

    }

    public class MainBean {

        public double temp;
        public double feels_like;
        public double temp_min;
        public double temp_max;
        public int pressure;
        public int humidity;
        public int sea_level;
        public int grnd_level;

    }

    public class SysBean {

        public int type;
        public int id;
        public String country;
        public long sunrise;
        public long sunset;

    }
}
