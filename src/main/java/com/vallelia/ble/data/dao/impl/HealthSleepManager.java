/*
 * Keeps one HealthSleep row per device and calendar day through greenDAO, keyed by SleepDataId.
 * Reads filter on DId, and because no query here adds a sort, rows come back in the database's own
 * order. save is the upsert path: it finds the day's row with findByDate, copies its SleepDataId
 * and calls update, or else stamps the device id and inserts. listByMonth matches a Date range
 * from the base class month bounds, while listByYearAndMonth matches the stored Year and Month
 * fields.
 */
package com.vallelia.ble.data.dao.impl;

import com.vallelia.ble.storage.dao.access.HealthSleepAccess;
import com.vallelia.ble.data.dao.impl.base.BaseDaoManager;
import com.vallelia.ble.data.manage.database.HealthSleep;
import com.vallelia.ble.data.manage.database.HealthSleepDao;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class HealthSleepManager extends BaseDaoManager implements HealthSleepAccess {
    public static HealthSleepManager INSTANCE;

    /**
     * Creates the shared instance lazily on the first call. The lock stops concurrent first calls
     * from each making one.
     */
    public static synchronized HealthSleepManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new HealthSleepManager();
        }
        return INSTANCE;
    }

    private HealthSleepDao getDao() {
        return getDaoSession().getHealthSleepDao();
    }

    @Override
    public HealthSleep findByDate(long deviceId, int year, int month, int day) {
        QueryBuilder<HealthSleep> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(
                queryBuilder.and(HealthSleepDao.Properties.DId.eq(deviceId),
                        HealthSleepDao.Properties.Year.eq(year),
                        HealthSleepDao.Properties.Month.eq(month),
                        HealthSleepDao.Properties.Day.eq(day)));
        return queryBuilder.unique();
    }

    @Override
    public List<HealthSleep> listByYear(long deviceId, int year) {
        QueryBuilder<HealthSleep> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(
                queryBuilder.and(HealthSleepDao.Properties.DId.eq(deviceId),
                        HealthSleepDao.Properties.Year.eq(year)));
        return queryBuilder.list();
    }

    @Override
    public List<HealthSleep> listByMonth(long deviceId, int year, int month) {
        Date startDate = getMonthStartDate(year, month);
        Date endDate = getMonthEndDate(year, month);
        QueryBuilder<HealthSleep> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(
                queryBuilder.and(HealthSleepDao.Properties.DId.eq(deviceId),
                        HealthSleepDao.Properties.Date.ge(startDate),
                        HealthSleepDao.Properties.Date.le(endDate)));
        return queryBuilder.list();
    }

    @Override
    public List<HealthSleep> listByConditions(long deviceId, WhereCondition cond, WhereCondition... conds) {
        QueryBuilder<HealthSleep> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(HealthSleepDao.Properties.DId.eq(deviceId), cond, conds));
        return queryBuilder.list();
    }

    @Override
    public void save(long deviceId, HealthSleep sleep) {
        if (sleep == null) {
            return;
        }
        HealthSleep existingData = findByDate(deviceId, sleep.getYear(), sleep.getMonth(), sleep.getDay());
        boolean exist = existingData != null;
        if (exist) {
            sleep.setSleepDataId(existingData.getSleepDataId());
            update(deviceId, sleep);
        } else {
            sleep.setDId(deviceId);
            getDao().insert(sleep);
        }
    }

    @Override
    public List<HealthSleep> listByYearAndMonth(long deviceId, int year, int month) {
        QueryBuilder<HealthSleep> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(
                queryBuilder.and(HealthSleepDao.Properties.DId.eq(deviceId),
                        HealthSleepDao.Properties.Year.eq(year),
                        HealthSleepDao.Properties.Month.eq(month)));
        return queryBuilder.list();
    }

    @Override
    public void deleteByDate(long deviceId, int year, int month, int day) {
        QueryBuilder<HealthSleep> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(
                queryBuilder.and(HealthSleepDao.Properties.DId.eq(deviceId),
                        HealthSleepDao.Properties.Year.eq(year),
                        HealthSleepDao.Properties.Month.eq(month),
                        HealthSleepDao.Properties.Day.eq(day)));
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void update(long deviceId, HealthSleep healthSleep) {
        if (healthSleep == null || healthSleep.getSleepDataId() == null) {
            return;
        }
        healthSleep.setDId(deviceId);
        getDao().update(healthSleep);
    }
}
