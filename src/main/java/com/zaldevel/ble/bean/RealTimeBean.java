/*
 * Holds one snapshot of current activity and health readings as public fields, and does no parsing
 * or checking of its own. Scalar readings are strings and series are integer lists. The battery
 * state and the physiological cycle sit in nested objects. Whoever builds the bean assigns the
 * fields directly, and toString prints them all for logging.
 */
package com.zaldevel.ble.bean;

import java.util.List;

public class RealTimeBean extends BaseBean {
    /**
     * Kept as strings, so callers must parse these before doing arithmetic; an unset field stays
     * null.
     */
    public String steps;
    public String calories;
    public String distance;
    public String heartRate;
    public String bloodOxygen;
    public String effectiveStanding;
    public String effectiveStandingHour;
    public String sleepDuration;
    public PhysiologicalCycleBean physiologicalCycle;

    //电量信息
    public DeviceBatteryInfo batteryInfo;
    public String HBAData;
    public String activityDuration;

    public String pressure;

    public String todayWalkCalorie;
    /**
     * Series fields may be left null; toString then prints the word null in place of a list.
     */
    public List<Integer> todayWalkCalorieHourlyData;
    public String todaySportCalorie;
    public List<Integer> todaySportCalorieHourlyData;
    public List<Integer> stepsData;
    public List<Integer> distanceData;
    public List<Integer> calorieData;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, while nested objects and lists print through
        // their own toString.
        return "RealTimeBean{" +
                "steps='" + steps + '\'' +
                ", calories='" + calories + '\'' +
                ", distance='" + distance + '\'' +
                ", heartRate='" + heartRate + '\'' +
                ", bloodOxygen='" + bloodOxygen + '\'' +
                ", effectiveStanding='" + effectiveStanding + '\'' +
                ", effectiveStandingHour='" + effectiveStandingHour + '\'' +
                ", sleepDuration='" + sleepDuration + '\'' +
                ", physiologicalCycle=" + physiologicalCycle +
                ", batteryInfo=" + batteryInfo +
                ", HBAData='" + HBAData + '\'' +
                ", activityDuration='" + activityDuration + '\'' +
                ", pressure='" + pressure + '\'' +
                ", todayWalkCalorie='" + todayWalkCalorie + '\'' +
                ", todayWalkCalorieHourlyData=" + todayWalkCalorieHourlyData +
                ", todaySportCalorie='" + todaySportCalorie + '\'' +
                ", todaySportCalorieHourlyData=" + todaySportCalorieHourlyData +
                ", stepsData=" + stepsData +
                ", distanceData=" + distanceData +
                ", calorieData=" + calorieData +
                '}';
    }

    /**
     * Static nested class, so it can be created and filled on its own and then assigned to
     * batteryInfo.
     */
    public static class DeviceBatteryInfo {
        public String capacity;
        public String chargeStatus;

        @Override
        public String toString() {
            return "DeviceBatteryInfo{" +
                    "capacity='" + capacity + '\'' +
                    ", chargeStatus='" + chargeStatus + '\'' +
                    '}';
        }
    }
}
