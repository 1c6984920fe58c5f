/*
 * Persists HealthPressure rows through greenDAO, one row per device and calendar day, and scopes
 * every query by device id. Every read filters on DId and sorts by Date ascending. Day, month and
 * year lookups match the stored Year, Month and Day fields, while listInMonth matches a Date range
 * built from the base class month bounds. save is the upsert path: it looks up the day with
 * findByDay, then either copies the existing id and calls update, or stamps the device id and
 * inserts. The one shared instance comes from getInstance, and each call fetches the DAO from the
 * base class session.
 */
package com.vallelia.ble.data.dao.impl;

import com.vallelia.ble.data.access.base.RecordAccess;
import com.vallelia.ble.data.dao.impl.base.BaseDaoManager;
import com.vallelia.ble.data.manage.database.HealthPressure;
import com.vallelia.ble.data.manage.database.HealthPressureDao;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class HealthPressureManager extends BaseDaoManager implements RecordAccess<HealthPressure> {
    public static HealthPressureManager INSTANCE;

    /**
     * Creates the shared instance lazily on the first call. The method lock stops two threads
     * calling at the same moment from each building their own instance.
     */
    public static synchronized HealthPressureManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new HealthPressureManager();
        }
        return INSTANCE;
    }

    /**
     * Fetched on every call rather than kept in a field, so it always uses whatever session the
     * base class returns at that moment.
     */
    private HealthPressureDao getDao() {
        return getDaoSession().getHealthPressureDao();
    }

    @Override
    public HealthPressure findByDay(long deviceId, int year, int month, int day) {
        QueryBuilder<HealthPressure> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(
                queryBuilder.and(HealthPressureDao.Properties.DId.eq(deviceId),
                        HealthPressureDao.Properties.Year.eq(year),
                        HealthPressureDao.Properties.Month.eq(month),
                        HealthPressureDao.Properties.Day.eq(day)));

        queryBuilder.orderAsc(HealthPressureDao.Properties.Date);
        return queryBuilder.unique();
    }

    @Override
    public List<HealthPressure> listByYear(long deviceId, int year) {
        QueryBuilder<HealthPressure> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(
                queryBuilder.and(HealthPressureDao.Properties.DId.eq(deviceId),
                        HealthPressureDao.Properties.Year.eq(year)));
        queryBuilder.orderAsc(HealthPressureDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthPressure> listInMonth(long deviceId, int year, int month) {
        Date startDate = getMonthStartDate(year, month);
        Date endDate = getMonthEndDate(year, month);
        QueryBuilder<HealthPressure> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(
                queryBuilder.and(HealthPressureDao.Properties.DId.eq(deviceId),
                        HealthPressureDao.Properties.Date.ge(startDate),
                        HealthPressureDao.Properties.Date.le(endDate)));
        queryBuilder.orderAsc(HealthPressureDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthPressure> listByCondition(long deviceId, WhereCondition cond, WhereCondition... conds) {
        QueryBuilder<HealthPressure> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(HealthPressureDao.Properties.DId.eq(deviceId), cond, conds));
        queryBuilder.orderAsc(HealthPressureDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public void save(long deviceId, HealthPressure healthPressure) {
        if (healthPressure == null) {
            return;
        }
        HealthPressure existingData = findByDay(deviceId, healthPressure.getYear(), healthPressure.getMonth(), healthPressure.getDay());
        boolean exist = existingData != null;
        if (exist) {
            healthPressure.setId(existingData.getId());
            update(deviceId, healthPressure);
        } else {
            healthPressure.setDId(deviceId);
            getDao().insert(healthPressure);
        }
    }

    @Override
    public List<HealthPressure> listByMonth(long deviceId, int year, int month) {
        QueryBuilder<HealthPressure> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(
                queryBuilder.and(HealthPressureDao.Properties.DId.eq(deviceId),
                        HealthPressureDao.Properties.Year.eq(year),
                        HealthPressureDao.Properties.Month.eq(month)));
        queryBuilder.orderAsc(HealthPressureDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public void deleteByDay(long deviceId, int year, int month, int day) {
        QueryBuilder<HealthPressure> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(
                queryBuilder.and(HealthPressureDao.Properties.DId.eq(deviceId),
                        HealthPressureDao.Properties.Year.eq(year),
                        HealthPressureDao.Properties.Month.eq(month),
                        HealthPressureDao.Properties.Day.eq(day)));
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void update(long deviceId, HealthPressure healthPressure) {
        if (healthPressure == null || healthPressure.getId() == null) {
            return;
        }
        healthPressure.setDId(deviceId);
        getDao().update(healthPressure);
    }
}
