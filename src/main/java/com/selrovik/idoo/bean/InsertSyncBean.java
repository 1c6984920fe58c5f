/*
 * Collects iDoo sync results (activity, sleep, heart rate, training and GPS) in linked lists. Each
 * add appends one bean and then hands the whole object to IDooCache, so the stored snapshot keeps
 * up with memory. clear empties every list and overwrites the cached snapshot.
 */
package com.selrovik.idoo.bean;

import com.selrovik.idoo.cache.IDooCache;

import app.log.Logger;

import java.util.LinkedList;
import java.util.List;

public class InsertSyncBean {
    public List<SourceActivityBean> activityList;
    public List<SourceSleepBean> sleepList;
    public List<SourceRateBean> heartRateList;
    public List<IDooTrainBean> trainList;
    public List<SourceGpsBean> gpsList;

    public InsertSyncBean() {
        activityList = new LinkedList<>();
        sleepList = new LinkedList<>();
        heartRateList = new LinkedList<>();
        trainList = new LinkedList<>();
        gpsList = new LinkedList<>();
    }

    /**
     * Unlike the add methods, this saves null instead of this bean, so the old snapshot is
     * overwritten; it also logs the clearing.
     */
    public void clear() {
        activityList.clear();
        sleepList.clear();
        heartRateList.clear();
        trainList.clear();
        gpsList.clear();
        IDooCache.saveSyncDeviceCache(null);
        Logger.logInfo("---------清除同步数据缓存--------------", false);
    }

    /**
     * The full bean is saved on every add, so the work grows with the number of items held.
     */
    private void saveCache() {
        IDooCache.saveSyncDeviceCache(this);
    }

    public void addGpsList(SourceGpsBean bean) {
        gpsList.add(bean);
        saveCache();
    }

    public void addHeartRateList(SourceRateBean bean) {
        heartRateList.add(bean);
        saveCache();
    }

    public void addSleepList(SourceSleepBean bean) {
        sleepList.add(bean);
        saveCache();
    }

    public void addActivityList(SourceActivityBean bean) {
        activityList.add(bean);
        saveCache();
    }

    public void addTrainList(IDooTrainBean bean) {
        trainList.add(bean);
        saveCache();
    }

    /**
     * The getters return the live lists; changes made through them are not saved until the next
     * add.
     */
    public List<SourceActivityBean> getActivityList() {
        return activityList;
    }

    public List<SourceGpsBean> getGpsList() {
        return gpsList;
    }

    public List<SourceRateBean> getHeartRateList() {
        return heartRateList;
    }

    public List<SourceSleepBean> getSleepList() {
        return sleepList;
    }

    public List<IDooTrainBean> getTrainList() {
        return trainList;
    }
}
