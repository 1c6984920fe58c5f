/*
 * Persists HealthSpO2Item rows through greenDAO, with several rows allowed per device and day. All
 * reads filter on DId and sort by Date ascending. The calendar-field methods (listByDay,
 * listByMonth, listByYear and deleteByDay) match the stored Year, Month and Day. listInMonth,
 * listByDateTime and deleteByDateTime build a Date range and delegate to listBetweenDates or
 * deleteBetweenDates. Writes stamp the caller's device id onto each entity first, and the list
 * writes run in one transaction. The shared instance is created lazily by getInstance.
 */
package com.vallelia.ble.data.dao.impl;

import com.vallelia.ble.common.TimeUtil;
import com.vallelia.ble.data.access.base.ExtendedRecordAccess;
import com.vallelia.ble.data.dao.impl.base.BaseDaoManager;
import com.vallelia.ble.data.manage.database.HealthSpO2Item;
import com.vallelia.ble.data.manage.database.HealthSpO2ItemDao;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class HealthSpO2ItemManager extends BaseDaoManager implements ExtendedRecordAccess<HealthSpO2Item> {
    public static HealthSpO2ItemManager INSTANCE;

    /**
     * Creates the shared instance on the first call. The method lock stops concurrent first calls
     * from each building one.
     */
    public static synchronized HealthSpO2ItemManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new HealthSpO2ItemManager();
        }
        return INSTANCE;
    }

    private HealthSpO2ItemDao getDao() {
        return getDaoSession().getHealthSpO2ItemDao();
    }

    @Override
    public List<HealthSpO2Item> listByYear(long deviceId, int year) {
        QueryBuilder<HealthSpO2Item> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(
                queryBuilder.and(HealthSpO2ItemDao.Properties.DId.eq(deviceId),
                        HealthSpO2ItemDao.Properties.Year.eq(year)));
        queryBuilder.orderAsc(HealthSpO2ItemDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthSpO2Item> listInMonth(long deviceId, int year, int month) {
        Date startDate = getMonthStartDate(year, month);
        Date endDate = getMonthEndDate(year, month);
        return listBetweenDates(deviceId, startDate, endDate);
    }

    @Override
    public List<HealthSpO2Item> listByDay(long deviceId, int year, int month, int day) {
        // Selects on the stored Year, Month and Day fields, not on the Date column.
        QueryBuilder<HealthSpO2Item> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(
                queryBuilder.and(HealthSpO2ItemDao.Properties.DId.eq(deviceId),
                        HealthSpO2ItemDao.Properties.Year.eq(year),
                        HealthSpO2ItemDao.Properties.Month.eq(month),
                        HealthSpO2ItemDao.Properties.Day.eq(day)));

        queryBuilder.orderAsc(HealthSpO2ItemDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthSpO2Item> listByDateTime(long deviceId, int year, int month, int day,
                                               int hour, int minute, int second) {
        Date startDate = TimeUtil.getStartDate(year, month, day, hour, minute, second);
        Date endDate = new Date(startDate.getTime() + 999L);
        return listBetweenDates(deviceId, startDate, endDate);
    }

    @Override
    public List<HealthSpO2Item> listByCondition(long deviceId, WhereCondition cond, WhereCondition... conds) {
        QueryBuilder<HealthSpO2Item> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(HealthSpO2ItemDao.Properties.DId.eq(deviceId), cond, conds));
        queryBuilder.orderAsc(HealthSpO2ItemDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public void insert(long deviceId, HealthSpO2Item healthSpO2Item) {
        if (healthSpO2Item == null) {
            return;
        }
        healthSpO2Item.setDId(deviceId);
        getDao().insert(healthSpO2Item);
    }

    @Override
    public void deleteBetweenDates(long deviceId, Date startDate, Date endDate) {
        QueryBuilder<HealthSpO2Item> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(
                queryBuilder.and(HealthSpO2ItemDao.Properties.DId.eq(deviceId),
                        HealthSpO2ItemDao.Properties.Date.ge(startDate),
                        HealthSpO2ItemDao.Properties.Date.le(endDate)));
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void updateAll(long deviceId, List<HealthSpO2Item> healthSpO2ItemList) {
        if (healthSpO2ItemList != null && healthSpO2ItemList.size() > 0) {
            for (HealthSpO2Item healthSpO2Item : healthSpO2ItemList) {
                healthSpO2Item.setDId(deviceId);
            }
            getDao().updateInTx(healthSpO2ItemList);
        }
    }

    @Override
    public List<HealthSpO2Item> listByMonth(long deviceId, int year, int month) {
        QueryBuilder<HealthSpO2Item> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(
                queryBuilder.and(HealthSpO2ItemDao.Properties.DId.eq(deviceId),
                        HealthSpO2ItemDao.Properties.Year.eq(year),
                        HealthSpO2ItemDao.Properties.Month.eq(month)));
        queryBuilder.orderAsc(HealthSpO2ItemDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthSpO2Item> listBetweenDates(long deviceId, Date startDate, Date endDate) {
        QueryBuilder<HealthSpO2Item> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(
                queryBuilder.and(HealthSpO2ItemDao.Properties.DId.eq(deviceId),
                        HealthSpO2ItemDao.Properties.Date.ge(startDate),
                        HealthSpO2ItemDao.Properties.Date.le(endDate)));
        queryBuilder.orderAsc(HealthSpO2ItemDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public void deleteByDay(long deviceId, int year, int month, int day) {
        QueryBuilder<HealthSpO2Item> queryBuilder = getDao().queryBuilder();
        // Deletes by the calendar fields, not by the Date column.
        queryBuilder.where(
                queryBuilder.and(HealthSpO2ItemDao.Properties.DId.eq(deviceId),
                        HealthSpO2ItemDao.Properties.Year.eq(year),
                        HealthSpO2ItemDao.Properties.Month.eq(month),
                        HealthSpO2ItemDao.Properties.Day.eq(day)));
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void deleteByDateTime(long deviceId, int year, int month, int day, int hour, int minute, int second) {
        Date startDate = TimeUtil.getStartDate(year, month, day, hour, minute, second);
        Date endDate = new Date(startDate.getTime() + 999L);
        deleteBetweenDates(deviceId, startDate, endDate);
    }

    @Override
    public void update(long deviceId, HealthSpO2Item healthSpO2Item) {
        if (healthSpO2Item == null) {
            return;
        }
        healthSpO2Item.setDId(deviceId);
        getDao().update(healthSpO2Item);
    }

    @Override
    public void insertAll(long deviceId, List<HealthSpO2Item> healthSpO2ItemList) {
        if (healthSpO2ItemList != null && healthSpO2ItemList.size() > 0) {
            for (HealthSpO2Item healthSpO2Item : healthSpO2ItemList) {
                healthSpO2Item.setDId(deviceId);
            }
            getDao().insertInTx(healthSpO2ItemList);
        }
    }
}
