/*
 * Holds calorie and exercise-time totals; empty when neither is positive.
 */
package com.hb.devices.bo.activity;

/**
 * 热量与锻炼时长
 */
public class ActivityExpandInfo {


    public int calorie;

    public int execTime;


    public boolean isEmpty() {
        return calorie <= 0 && execTime<=0;
    }


}
