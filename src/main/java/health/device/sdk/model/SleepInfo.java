/*
 * Holds one day's sleep summary in public fields: a date string, totals for the sleep stages, an
 * overall time and a list of SleepSegment rows. It keeps no rules between the fields, so nothing
 * checks that the deep, light and waking times add up to SleepTotalTime or TotalTime.
 */
package health.device.sdk.model;

import java.util.List;

public class SleepInfo {
    public String SleepDate;
    public int SleepTotalTime;
    public int SleepDeepTime;
    public int SleepLightTime;
    public int SleepWakingTime;
    public List<SleepSegment> SleepData;
    public int TotalTime;

    /**
     * Assigns each argument to its field as given; the list is kept by reference, so later changes
     * to the caller's list show through SleepData.
     */
    public SleepInfo(String sleepDate, int sleepTotalTime, int sleepDeepTime, int sleepLightTime, int sleepWakingTime, List<SleepSegment> sleepData, int totalTime) {
        this.SleepDate = sleepDate;
        this.SleepTotalTime = sleepTotalTime;
        this.SleepDeepTime = sleepDeepTime;
        this.SleepLightTime = sleepLightTime;
        this.SleepWakingTime = sleepWakingTime;
        this.SleepData = sleepData;
        this.TotalTime = totalTime;
    }

    /**
     * Leaves SleepDate and SleepData null and every int at 0 until the fields are written.
     */
    public SleepInfo() {
    }

    /**
     * Quotes SleepDate and prints SleepData through the list's own toString; a null date or list
     * appears as null.
     */
    @Override
    public String toString() {
        return "SleepInfo{" +
                "SleepDate='" + SleepDate + '\'' +
                ", SleepTotalTime=" + SleepTotalTime +
                ", SleepDeepTime=" + SleepDeepTime +
                ", SleepLightTime=" + SleepLightTime +
                ", SleepWakingTime=" + SleepWakingTime +
                ", SleepData=" + SleepData +
                ", TotalTime=" + TotalTime +
                '}';
    }
}
