/*
 * Plain holder for a calorie goal in kilocalories and a distance goal in metres, and unlike most
 * models here it does not implement Serializable.
 */
package com.vallelia.ble.protocol.model;

/**
 * 设置卡路里和距离的参数
 */
public class CalorieAndDistanceGoal {
    //大卡
    public int calorie;
    //米
    public int distance;

    @Override
    public String toString() {
        return "CalorieAndDistanceGoal{" +
                "calorie=" + calorie +
                ", distance=" + distance +
                '}';
    }
}
