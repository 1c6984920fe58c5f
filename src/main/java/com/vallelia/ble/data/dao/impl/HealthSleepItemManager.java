/*
 * Persists HealthSleepItem rows through greenDAO, with several rows allowed per device and day.
 * Every query filters on DId, and every list sorts by Date ascending. Two ways of selecting a day
 * or month sit side by side. findByDate, listByYearAndMonth and deleteByDate match the stored
 * Year, Month and Day fields. listByDay, listByDateRangeOfMonth and deleteByDay turn calendar
 * values into a Date range and go through listByDateRange or deleteByDateRange. Writes stamp the
 * caller's device id onto each entity first, and the list writes run in one transaction.
 */
package com.vallelia.ble.data.dao.impl;

import com.vallelia.ble.common.TimeUtil;
import com.vallelia.ble.storage.dao.access.HealthSleepItemAccess;
import com.vallelia.ble.data.dao.impl.base.BaseDaoManager;
import com.vallelia.ble.data.manage.database.HealthSleepItem;
import com.vallelia.ble.data.manage.database.HealthSleepItemDao;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class HealthSleepItemManager extends BaseDaoManager implements HealthSleepItemAccess {
    public static HealthSleepItemManager INSTANCE;

    /**
     * Creates the shared instance lazily on the first call. The method lock stops concurrent first
     * calls from each building one.
     */
    public static synchronized HealthSleepItemManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new HealthSleepItemManager();
        }
        return INSTANCE;
    }

    private HealthSleepItemDao getDao() {
        return getDaoSession().getHealthSleepItemDao();
    }

    @Override
    public List<HealthSleepItem> listByYear(long deviceId, int year) {
        QueryBuilder<HealthSleepItem> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(
                queryBuilder.and(HealthSleepItemDao.Properties.DId.eq(deviceId),
                        HealthSleepItemDao.Properties.Year.eq(year)));
        queryBuilder.orderAsc(HealthSleepItemDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthSleepItem> listByDateRangeOfMonth(long deviceId, int year, int month) {
        Date startDate = getMonthStartDate(year, month);
        Date endDate = getMonthEndDate(year, month);
        return listByDateRange(deviceId, startDate, endDate);
    }

    @Override
    public List<HealthSleepItem> findByDate(long deviceId, int year, int month, int day) {
        QueryBuilder<HealthSleepItem> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(
                queryBuilder.and(HealthSleepItemDao.Properties.DId.eq(deviceId),
                        HealthSleepItemDao.Properties.Year.eq(year),
                        HealthSleepItemDao.Properties.Month.eq(month),
                        HealthSleepItemDao.Properties.Day.eq(day)));

        queryBuilder.orderAsc(HealthSleepItemDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthSleepItem> listByDay(long deviceId, int year, int month, int day,
                                           int hour, int minute, int second) {
        // Builds the range from TimeUtil's start and end of the given day; listByDateRange then
        // matches it inclusively at both ends.
        Date startDate = TimeUtil.getStartDate(year, month, day);
        Date endDate = TimeUtil.getEndDate(year, month, day);
        return listByDateRange(deviceId, startDate, endDate);
    }

    @Override
    public List<HealthSleepItem> listByConditions(long deviceId, WhereCondition cond, WhereCondition... conds) {
        QueryBuilder<HealthSleepItem> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(HealthSleepItemDao.Properties.DId.eq(deviceId), cond, conds));
        queryBuilder.orderAsc(HealthSleepItemDao.Properties.Date);
        return queryBuilder.list();
    }


    @Override
    public void insert(long deviceId, HealthSleepItem healthSleepItem) {
        if (healthSleepItem == null) {
            return;
        }
        healthSleepItem.setDId(deviceId);
        getDao().insert(healthSleepItem);
    }

    @Override
    public void deleteByDateRange(long deviceId, Date startDate, Date endDate) {
        QueryBuilder<HealthSleepItem> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(
                queryBuilder.and(HealthSleepItemDao.Properties.DId.eq(deviceId),
                        HealthSleepItemDao.Properties.Date.ge(startDate),
                        HealthSleepItemDao.Properties.Date.le(endDate)));
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void updateAll(long deviceId, List<HealthSleepItem> healthSleepItemList) {
        if (healthSleepItemList != null && healthSleepItemList.size() > 0) {
            for (HealthSleepItem healthSleepItem : healthSleepItemList) {
                healthSleepItem.setDId(deviceId);
            }
            getDao().updateInTx(healthSleepItemList);
        }
    }

    @Override
    public List<HealthSleepItem> listByYearAndMonth(long deviceId, int year, int month) {
        QueryBuilder<HealthSleepItem> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(
                queryBuilder.and(HealthSleepItemDao.Properties.DId.eq(deviceId),
                        HealthSleepItemDao.Properties.Year.eq(year),
                        HealthSleepItemDao.Properties.Month.eq(month)));
        queryBuilder.orderAsc(HealthSleepItemDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthSleepItem> listByDateRange(long deviceId, Date startDate, Date endDate) {
        QueryBuilder<HealthSleepItem> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(
                queryBuilder.and(HealthSleepItemDao.Properties.DId.eq(deviceId),
                        HealthSleepItemDao.Properties.Date.ge(startDate),
                        HealthSleepItemDao.Properties.Date.le(endDate)));
        queryBuilder.orderAsc(HealthSleepItemDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public void deleteByDate(long deviceId, int year, int month, int day) {
        QueryBuilder<HealthSleepItem> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(
                queryBuilder.and(HealthSleepItemDao.Properties.DId.eq(deviceId),
                        HealthSleepItemDao.Properties.Year.eq(year),
                        HealthSleepItemDao.Properties.Month.eq(month),
                        HealthSleepItemDao.Properties.Day.eq(day)));
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void deleteByDay(long deviceId, int year, int month, int day, int hour, int minute, int second) {
        // Takes the day's bounds from TimeUtil and passes them to deleteByDateRange.
        Date startDate = TimeUtil.getStartDate(year, month, day);
        Date endDate = TimeUtil.getEndDate(year, month, day);
        deleteByDateRange(deviceId, startDate, endDate);
    }

    @Override
    public void update(long deviceId, HealthSleepItem healthSleepItem) {
        if (healthSleepItem == null) {
            return;
        }
        healthSleepItem.setDId(deviceId);
        getDao().update(healthSleepItem);
    }

    @Override
    public void insertAll(long deviceId, List<HealthSleepItem> healthSleepItemList) {
        if (healthSleepItemList != null && healthSleepItemList.size() > 0) {
            for (HealthSleepItem healthSleepItem : healthSleepItemList) {
                healthSleepItem.setDId(deviceId);
            }
            getDao().insertInTx(healthSleepItemList);
        }
    }
}
