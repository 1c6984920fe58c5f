/*
 * Defines the scale database and its three DAO getters, with one database file per logged-in user.
 * getInstance builds the database on its first call and caches it in instance. The user id in the
 * file name is therefore the one logged in at that moment. The remaining accessors are aliases
 * that return what the abstract getters return.
 */
package com.hb.scale.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.log.Logger;
import app.util.AppUtils;
import app.scale.cache.ScaleDeviceCache;
import app.data.weighting.DeviceInfoDao;
import app.data.weighting.WeightDownLoadDao;
import app.data.weighting.EntityDao;

/**
 * 体脂秤 设备数据库
 */
public abstract class ScaleDeviceDbHelp extends RoomDatabase {

    /**
     * 构建 设备数据库
     */
    public static ScaleDeviceDbHelp buildDatabase(final Context context) {
        // Example: a login user id of 7 gives the fixed prefix, then 7, then ".db", so each user
        // gets a separate file.
        String dbName=AppUtils.newBuilderString("acme_scale_").append(ScaleDeviceCache.getLoginUserId()).append(".db").toString();
        Logger.logInfoWithTag("【Scale】","........................scale数据库 切换了，名称为： "+dbName,false);
        return (ScaleDeviceDbHelp) androidx.room.Room.databaseBuilder(context, ScaleDeviceDbHelp.class, dbName)
                .build();
    }

    /**
     * volatile, so the value written inside the synchronized getInstance is visible to threads
     * that read this public field directly.
     */
    public static volatile ScaleDeviceDbHelp instance;


    /**
     * The method is static synchronized, so concurrent first calls build only one database;
     * context is used only on that first call.
     */
    public static synchronized ScaleDeviceDbHelp getInstance(Context context) {
        if (instance == null) {
            instance = buildDatabase(context);
        }
        return instance;
    }

    public abstract DeviceInfoDao getDeviceInfoDao();

    public abstract WeightDownLoadDao getWeightingDao();
    public abstract EntityDao getWeightingItemDao();

    /**
     * This method and the next two all return the object from getWeightingDao.
     */
    public WeightDownLoadDao getWeightDownLoadDao() {
        return getWeightingDao();
    }

    public WeightDownLoadDao weightDownLoadDao() {
        return getWeightingDao();
    }

    public WeightDownLoadDao getWeightDataDao() {
        return getWeightingDao();
    }

    public EntityDao weightingItemDao() {
        return getWeightingItemDao();
    }

    public DeviceInfoDao deviceInfoDao() {
        return getDeviceInfoDao();
    }


}
