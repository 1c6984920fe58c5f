/*
 * Gathers synced records of twelve kinds in public lists and writes the whole bean to SwCache
 * after every single addition. Each add method appends to one list and then serializes all lists
 * again, so the cost of a write grows with the total number of records held. clear empties all
 * twelve lists but does not write the cache, and the getters return the live lists themselves.
 */
package com.melteto.sw.bean;

import com.melteto.sw.cache.SwCache;
import com.calrovia.plugin.ble.data.tracker.ATBloodOxygenData;
import com.calrovia.plugin.ble.data.tracker.ATBuriedPointSummary;
import com.calrovia.plugin.ble.data.tracker.ATExerciseCalories;
import com.calrovia.plugin.ble.data.tracker.ATExerciseData;
import com.calrovia.plugin.ble.data.tracker.ATExerciseHeartRate;
import com.calrovia.plugin.ble.data.tracker.ATExerciseSpeed;
import com.calrovia.plugin.ble.data.tracker.ATExerciseStep;
import com.calrovia.plugin.ble.data.tracker.ATHeartRateData;
import com.calrovia.plugin.ble.data.tracker.ATSleepReportData;
import com.calrovia.plugin.ble.data.tracker.ATStepSummary;

import java.util.ArrayList;
import java.util.List;

public class SwInsertBean {
    /**
     * Both summary lists hold ATStepSummary; addActivityMain fills this one and addActivityItem
     * the next.
     */
    public List<ATStepSummary> activityList = new ArrayList<>();
    public List<ATStepSummary> activityItemList = new ArrayList<>();
    public List<ATHeartRateData> activityHeartList = new ArrayList<>();

    public List<ATSleepReportData> sleepDataList = new ArrayList<>();

    public List<ATExerciseData> trainList = new ArrayList<>();
    public List<ATExerciseCalories> trainCaloriesList = new ArrayList<>();
    public List<ATExerciseStep> trainStepList = new ArrayList<>();
    /**
     * Speeds kept separately in kilometre and mile units, filled by addSpeedKmList and
     * addSpeedMiList.
     */
    public List<ATExerciseSpeed> speedKmList = new ArrayList<>();
    public List<ATExerciseSpeed> speedMiList = new ArrayList<>();
    public List<ATExerciseHeartRate> trainHeartList = new ArrayList<>();

    public List<ATBloodOxygenData> oxygenDataList = new ArrayList<>();
    public List<ATBuriedPointSummary> pointSummaryList = new ArrayList<>();

    /**
     * Writes the full current state, not just the new item, so the stored JSON always reflects
     * every list.
     */
    private void saveDataCache() {
        SwCache.saveSyncDeviceCache(this);
    }


    /**
     * Appends before saving, so the saved copy already contains this reading.
     */
    public void addATBloodOxygen(ATBloodOxygenData atHeartRateData) {
        oxygenDataList.add(atHeartRateData);
        saveDataCache();
    }

    public void addActivityHeart(ATHeartRateData atHeartRateData) {
        activityHeartList.add(atHeartRateData);
        saveDataCache();
    }

    public void addActivityItem(ATStepSummary atStepSummary) {
        activityItemList.add(atStepSummary);
        saveDataCache();
    }

    public void addActivityMain(ATStepSummary atStepSummary) {
        activityList.add(atStepSummary);
        saveDataCache();
    }

    public void addPointSummaryList(ATBuriedPointSummary summary) {
        pointSummaryList.add(summary);
        saveDataCache();
    }

    public void addSleep(ATSleepReportData atSleepReportData) {
        sleepDataList.add(atSleepReportData);
        saveDataCache();
    }

    public void addSpeedKmList(ATExerciseSpeed atExerciseSpeed) {
        speedKmList.add(atExerciseSpeed);
        saveDataCache();
    }

    public void addSpeedMiList(ATExerciseSpeed atExerciseSpeed) {
        speedMiList.add(atExerciseSpeed);
        saveDataCache();
    }

    public void addTrain(ATExerciseData atExerciseData) {
        trainList.add(atExerciseData);
        saveDataCache();
    }

    public void addTrainCalories(ATExerciseCalories atExerciseCalories) {
        trainCaloriesList.add(atExerciseCalories);
        saveDataCache();
    }

    public void addTrainHeart(ATExerciseHeartRate atExerciseHeartRate) {
        trainHeartList.add(atExerciseHeartRate);
        saveDataCache();
    }

    public void addTrainStep(ATExerciseStep atExerciseStep) {
        trainStepList.add(atExerciseStep);
        saveDataCache();
    }

    /**
     * Lists are emptied in memory only; the stored JSON keeps the old entries until the next add
     * saves the bean again.
     */
    public void clear() {
        activityList.clear();
        activityItemList.clear();
        sleepDataList.clear();
        trainList.clear();
        trainCaloriesList.clear();
        trainStepList.clear();
        activityHeartList.clear();
        trainHeartList.clear();
        oxygenDataList.clear();
        pointSummaryList.clear();
        speedKmList.clear();
        speedMiList.clear();
    }

    /**
     * Returns the live list; changes made through it reach the cache only when a later add saves.
     */
    public List<ATHeartRateData> getActivityHeartList() {
        return activityHeartList;
    }

    public List<ATStepSummary> getActivityItemList() {
        return activityItemList;
    }

    public List<ATStepSummary> getActivityList() {
        return activityList;
    }

    public List<ATBloodOxygenData> getOxygenDataList() {
        return oxygenDataList;
    }

    public List<ATBuriedPointSummary> getPointSummaryList() {
        return pointSummaryList;
    }

    public List<ATSleepReportData> getSleepDataList() {
        return sleepDataList;
    }

    public List<ATExerciseSpeed> getSpeedKmList() {
        return speedKmList;
    }

    public List<ATExerciseSpeed> getSpeedMiList() {
        return speedMiList;
    }

    public List<ATExerciseCalories> getTrainCaloriesList() {
        return trainCaloriesList;
    }

    public List<ATExerciseHeartRate> getTrainHeartList() {
        return trainHeartList;
    }

    public List<ATExerciseData> getTrainList() {
        return trainList;
    }

    public List<ATExerciseStep> getTrainStepList() {
        return trainStepList;
    }
}
