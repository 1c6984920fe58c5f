/*
 * Collects step, sleep, sport, heart-rate and oxygen records in array lists before they are
 * inserted into the database. Each add method appends its batch and then passes the whole bean to
 * IW2Cache, so the stored copy holds every list after each add.
 */
package com.melteto.iw2.bean;

import com.melteto.iw2.cache.IW2Cache;

import app.ble.model.SportData;
import app.ble.model.HeartRateDay;
import app.ble.model.SleepDay;
import app.ble.model.StepDay;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:插入到数据库的model
 */
public class Iw2InsertBean {
    public List<StepDay> activityList;
    public List<SleepDay> sleepDataList;
    public List<SportData> trainList;
    public List<HeartRateDay> activityHeartList;//活动心率
    public List<Object> oxygenDataList;

    public Iw2InsertBean() {
        activityList = new ArrayList<>();
        activityHeartList = new ArrayList<>();
        sleepDataList = new ArrayList<>();
        trainList = new ArrayList<>();
        oxygenDataList = new ArrayList<>();
    }

    public void clear() {
        activityList.clear();
        sleepDataList.clear();
        trainList.clear();
        activityHeartList.clear();
        oxygenDataList.clear();
    }

    /**
     * Saves the whole bean, not only the new items, so each add rewrites the full cached snapshot.
     */
    private void saveDataCache() {
        IW2Cache.saveSyncDeviceCache(this);
    }

    /**
     * addAll on a null list throws NullPointerException before the cache is written.
     */
    public void addActivityData(List<StepDay> list) {
        activityList.addAll(list);
        saveDataCache();
    }

    public void addActivityHeart(List<HeartRateDay> list) {
        activityHeartList.addAll(list);
        saveDataCache();
    }


    public void addSleep(List<SleepDay> list) {
        sleepDataList.addAll(list);
        saveDataCache();
    }

    public void addTrain(List<SportData> list) {
        trainList.addAll(list);
        saveDataCache();
    }

    public void addATBloodOxygen() {
        saveDataCache();
    }


    /**
     * The getters return the live lists, so a caller's changes go into the bean without being
     * cached.
     */
    public List<StepDay> getActivityList() {
        return activityList;
    }

    public List<Object> getOxygenDataList() {
        return oxygenDataList;
    }

    public List<HeartRateDay> getActivityHeartList() {
        return activityHeartList;
    }

    public List<SleepDay> getSleepDataList() {
        return sleepDataList;
    }

    public List<SportData> getTrainList() {
        return trainList;
    }
}
