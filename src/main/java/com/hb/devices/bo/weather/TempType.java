package com.hb.devices.bo.weather;

/**
 * 温度单位
 */
public interface TempType {
    /**
     * Only FAHRENHEIT is tested for; every other value is read as Celsius.
     */
    int CENTIGRADE = 0; //摄氏度
    int FAHRENHEIT = 1;// 华氏度
}
