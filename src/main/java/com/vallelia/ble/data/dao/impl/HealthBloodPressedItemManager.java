/*
 * Keeps blood pressure item rows, possibly several per day, in a greenDAO table tied to a device
 * id, with split date fields and a Date column. Day, month and year queries match the split fields
 * and sort by Date, while the per-second lookup and deletion turn the six time fields into a Date
 * through TimeUtil and delegate to listBetweenDates or deleteBetweenDates. Writes come singly
 * through insert and update or in batches through insertAll and updateAll, each stamping the given
 * dId onto the objects first. There is no merge with an existing row: insert always adds a new
 * one.
 */
package com.vallelia.ble.data.dao.impl;

import com.vallelia.ble.common.TimeUtil;
import com.vallelia.ble.storage.dao.access.HealthBloodPressedItemAccess;
import com.vallelia.ble.data.dao.impl.base.BaseDaoManager;
import com.vallelia.ble.data.manage.database.HealthBloodPressedItem;
import com.vallelia.ble.data.manage.database.HealthBloodPressedItemDao;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class HealthBloodPressedItemManager extends BaseDaoManager
        implements HealthBloodPressedItemAccess {

    public static HealthBloodPressedItemManager instance = null;

    /**
     * Lazily builds the shared manager; synchronized so concurrent first calls cannot create two
     * instances.
     */
    public static synchronized HealthBloodPressedItemManager getInstance() {
        if (instance == null) {
            instance = new HealthBloodPressedItemManager();
        }
        return instance;
    }

    private HealthBloodPressedItemDao getBloodPressedItemDao() {
        return getDaoSession().getHealthBloodPressedItemDao();
    }

    @Override
    public List<HealthBloodPressedItem> listByYear(long dId, int year) {
        QueryBuilder<HealthBloodPressedItem> queryBuilder = getBloodPressedItemDao().queryBuilder();
        queryBuilder.where(
                queryBuilder.and(HealthBloodPressedItemDao.Properties.DId.eq(dId),
                        HealthBloodPressedItemDao.Properties.Year.eq(year)));
        queryBuilder.orderAsc(HealthBloodPressedItemDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthBloodPressedItem> listInMonth(long dId, int targetYear, int targetMonth) {
        // Filters on the Date column between inclusive bounds from the base class, rather than on
        // the stored Year and Month fields that listByMonth matches.
        Date startDate = getMonthStartDate(targetYear, targetMonth);//目标月份的开始
        Date endDate = getMonthEndDate(targetYear, targetMonth);//目标月份的结束
        QueryBuilder<HealthBloodPressedItem> query = getBloodPressedItemDao().queryBuilder();
        query.where(
                query.and(HealthBloodPressedItemDao.Properties.DId.eq(dId),
                        HealthBloodPressedItemDao.Properties.Date.ge(startDate),
                        HealthBloodPressedItemDao.Properties.Date.le(endDate))

        );
        query.orderAsc(HealthBloodPressedItemDao.Properties.Date);
        return query.list();
    }

    @Override
    public List<HealthBloodPressedItem> listByDay(long dId, int year, int month, int day) {
        QueryBuilder<HealthBloodPressedItem> query = getBloodPressedItemDao().queryBuilder();
        query.where(
                query.and(HealthBloodPressedItemDao.Properties.DId.eq(dId),
                        HealthBloodPressedItemDao.Properties.Year.eq(year),
                        HealthBloodPressedItemDao.Properties.Month.eq(month),
                        HealthBloodPressedItemDao.Properties.Day.eq(day))

        );
        query.orderAsc(HealthBloodPressedItemDao.Properties.Date);
        return query.list();
    }


    @Override
    public List<HealthBloodPressedItem> listByDateTime(long dId, int year, int month, int day, int hour, int min, int second) {
        // The window runs from start to start plus 999 ms, both inclusive: if start is
        // 08:15:30.000 it matches dates through 08:15:30.999, so every item stamped within that
        // second is returned, not just one.
        Date start = TimeUtil.getStartDate(year, month, day, hour, min, second);
        return listBetweenDates(dId, start, new Date(start.getTime() + 999L));
    }

    @Override
    public List<HealthBloodPressedItem> listByCondition(long dId, WhereCondition condition, WhereCondition... conditions) {
        QueryBuilder<HealthBloodPressedItem> queryBuilder = getBloodPressedItemDao().queryBuilder();
        // The dId match takes the first of the two required condition slots of and, the caller's
        // condition the second, and any extras follow, all joined with AND.
        queryBuilder.where(queryBuilder.and(
                HealthBloodPressedItemDao.Properties.DId.eq(dId),
                condition,
                conditions));
        queryBuilder.orderAsc(HealthBloodPressedItemDao.Properties.Date);
        return queryBuilder.list();

    }

    @Override
    public void insert(long dId, HealthBloodPressedItem item) {
        // A null item is ignored; otherwise dId is written onto it before the insert, replacing
        // whatever device id it held.
        if (item != null) {
            item.setDId(dId);
            getBloodPressedItemDao().insert(item);
        }
    }

    @Override
    public void deleteBetweenDates(long dId, Date startDate, Date endTime) {
        QueryBuilder<HealthBloodPressedItem> query = getBloodPressedItemDao().queryBuilder();
        query.where(
                query.and(HealthBloodPressedItemDao.Properties.DId.eq(dId),
                        HealthBloodPressedItemDao.Properties.Date.ge(startDate),
                        HealthBloodPressedItemDao.Properties.Date.le(endTime))
        );
        // Rows are deleted in SQL without detaching cached entities, so objects already loaded for
        // them stay in the session cache.
        query.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void updateAll(long dId, List<HealthBloodPressedItem> list) {
        if (list == null || list.size() <= 0) {
            return;
        }

        // Every item is checked for a key before any write: one null id, for example in the second
        // of three items, stops the loop and cancels the whole batch, though the items before it
        // have already had dId set in memory.
        boolean can_update = true;
        for (HealthBloodPressedItem obj : list) {
            Long pId = obj.getBloodPressedItemId();
            if (pId == null) {
                can_update = false;
                break;
            } else {
                obj.setDId(dId);
            }
        }
        if (can_update) {
            // updateInTx writes the whole list in a single transaction.
            getBloodPressedItemDao().updateInTx(list);
        }
    }

    @Override
    public List<HealthBloodPressedItem> listByMonth(long dId, int year, int month) {
        QueryBuilder<HealthBloodPressedItem> query = getBloodPressedItemDao().queryBuilder();
        query.where(
                query.and(HealthBloodPressedItemDao.Properties.DId.eq(dId),
                        HealthBloodPressedItemDao.Properties.Year.eq(year),
                        HealthBloodPressedItemDao.Properties.Month.eq(month))

        );
        query.orderAsc(HealthBloodPressedItemDao.Properties.Date);
        return query.list();
    }

    @Override
    public List<HealthBloodPressedItem> listBetweenDates(long dId, Date startDate, Date endTime) {
        QueryBuilder<HealthBloodPressedItem> query = getBloodPressedItemDao().queryBuilder();
        query.where(
                query.and(HealthBloodPressedItemDao.Properties.DId.eq(dId),
                        HealthBloodPressedItemDao.Properties.Date.ge(startDate),
                        HealthBloodPressedItemDao.Properties.Date.le(endTime))
        );
        query.orderAsc(HealthBloodPressedItemDao.Properties.Date);
        return query.list();
    }

    @Override
    public void deleteByDay(long dId, int year, int month, int day) {
        QueryBuilder<HealthBloodPressedItem> query = getBloodPressedItemDao().queryBuilder();
        query.where(
                query.and(HealthBloodPressedItemDao.Properties.DId.eq(dId),
                        HealthBloodPressedItemDao.Properties.Year.eq(year),
                        HealthBloodPressedItemDao.Properties.Month.eq(month),
                        HealthBloodPressedItemDao.Properties.Day.eq(day)));
        query.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void deleteByDateTime(long dId, int year, int month, int day, int hour, int min, int second) {
        Date start = TimeUtil.getStartDate(year, month, day, hour, min, second);
        // Uses the same one-second window as listByDateTime, so every item stamped within that
        // second is deleted.
        deleteBetweenDates(dId, start, new Date(start.getTime() + 999L));
    }

    @Override
    public void update(long dId, HealthBloodPressedItem healthBloodPressedItem) {
        // Items without a key are skipped silently because greenDAO finds the row to update by its
        // key.
        if (healthBloodPressedItem != null && healthBloodPressedItem.getBloodPressedItemId() != null) {
            healthBloodPressedItem.setDId(dId);
            getBloodPressedItemDao().update(healthBloodPressedItem);
        }
    }

    @Override
    public void insertAll(long dId, List<HealthBloodPressedItem> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        // Each item takes the dId before insertInTx writes the whole list in one transaction.
        for (HealthBloodPressedItem obj : list) {
            obj.setDId(dId);
        }
        getBloodPressedItemDao().insertInTx(list);
    }

}
