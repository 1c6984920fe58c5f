/*
 * Gathers one day's activity data: step, distance and calorie series, each paired with its own
 * recording interval, plus a heart-rate zone bean. It also holds walking and sport calories, each
 * as a daily total and an hourly list. Each series and its interval are separate fields, so the
 * spacing of a list is read from its matching frequency field.
 */
package com.zaldevel.ble.bean;

import java.util.List;

/**
 * 每日数据
 */
public class DailyBean extends BaseBean {
    /**
     * 步数数据记录频率
     */
    public int stepsFrequency;
    /**
     *当日步数数据
     */
    public List<Integer> stepsData;
    /**
     *距离数据记录频率
     */
    public int distanceFrequency;
    /**
     *当日距离数据
     */
    public List<Integer> distanceData;
    /**
     *能量消耗数据记录频率
     */
    public int calorieFrequency;
    /**
     * 当日能量消耗数据
     */
    public List<Integer> calorieData;

    /**
     * 运动心率区间数据
     */
    public HbaBean hbaBean;

    //行走热量
    public int todayWalkCalorieData;

    /**
     * 行走热量按小时存储
     */
    public List<Integer> todayWalkCalorieHourlyData;

    //运动热量
    public int todaySportCalorieData;

    /**
     * 运动热量按小时存储
     */
    public List<Integer> todaySportCalorieHourlyData;

    /**
     * Prints every field, ending with the inherited date; the calorie totals are stored values and
     * are not derived here from the hourly lists.
     */
    @Override
    public String toString() {
        return "DailyBean{" +
                "stepsFrequency=" + stepsFrequency +
                ", stepsData=" + stepsData +
                ", distanceFrequency=" + distanceFrequency +
                ", distanceData=" + distanceData +
                ", calorieFrequency=" + calorieFrequency +
                ", calorieData=" + calorieData +
                ", hbaBean=" + hbaBean +
                ", todayWalkCalorieData=" + todayWalkCalorieData +
                ", todayWalkCalorieHourlyData=" + todayWalkCalorieHourlyData +
                ", todaySportCalorieData=" + todaySportCalorieData +
                ", todaySportCalorieHourlyData=" + todaySportCalorieHourlyData +
                ", date='" + date + '\'' +
                '}';
    }
}
