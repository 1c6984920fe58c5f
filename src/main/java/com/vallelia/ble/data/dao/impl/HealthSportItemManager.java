/*
 * Persists individual sport items for a device, where several items may share one day. save and
 * insertAll add rows without looking for an existing one, while update and updateAll require the
 * sportDataId key to be set. Day and month lookups match the stored Year, Month and Day columns.
 * listInMonth, findByFullDate and deleteByFullDate instead turn their arguments into Date bounds
 * and pass them to findByDateRange or deleteByDateRange. Each write first stamps the dId argument
 * onto the entities, so the stored device id follows the caller rather than the object.
 */
package com.vallelia.ble.data.dao.impl;

import com.vallelia.ble.common.TimeUtil;
import com.vallelia.ble.data.access.SportItemAccess;
import com.vallelia.ble.data.dao.impl.base.BaseDaoManager;
import com.vallelia.ble.data.manage.database.HealthSportItem;
import com.vallelia.ble.data.manage.database.HealthSportItemDao;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class HealthSportItemManager extends BaseDaoManager implements SportItemAccess {

    public static HealthSportItemManager instance;

    /**
     * Lazily creates the shared instance on first call; synchronized so concurrent first calls
     * yield a single instance.
     */
    public static synchronized HealthSportItemManager getInstance() {
        if (instance == null) {
            instance = new HealthSportItemManager();
        }
        return instance;
    }

    private HealthSportItemDao getDao() {
        return getDaoSession().getHealthSportItemDao();
    }

    @Override
    public List<HealthSportItem> listByYear(long dId, int year) {
        QueryBuilder<HealthSportItem> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(
                HealthSportItemDao.Properties.DId.eq(dId)
                , HealthSportItemDao.Properties.Year.eq(year)
        ));
        queryBuilder.orderAsc(HealthSportItemDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthSportItem> listInMonth(long dId, int year, int month) {
        Date startTime = getMonthStartDate(year, month);
        Date endTime = getMonthEndDate(year, month);
        // The month bounds come from BaseDaoManager and are applied inclusively by
        // findByDateRange, so rows stamped exactly at either bound are included.
        return findByDateRange(dId, startTime,endTime);
    }

    @Override
    public List<HealthSportItem> findByDate(long dId, int year, int month, int day) {
        QueryBuilder<HealthSportItem> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(
                HealthSportItemDao.Properties.DId.eq(dId)
                , HealthSportItemDao.Properties.Year.eq(year)
                , HealthSportItemDao.Properties.Month.eq(month)
                , HealthSportItemDao.Properties.Day.eq(day)

        ));
        queryBuilder.orderAsc(HealthSportItemDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthSportItem> findByFullDate(long dId, int year, int month, int day, int hour,int min, int sec) {
        // Only year, month and day feed the range, and hour, min and sec are not read, so the
        // result spans the whole day between TimeUtil's start and end dates.
        Date startDate = TimeUtil.getStartDate( year, month, day);
        Date endDate = TimeUtil.getEndDate( year, month, day);
        return findByDateRange(dId, startDate, endDate);
    }

    @Override
    public List<HealthSportItem> findByConditions(long dId, WhereCondition condition, WhereCondition... conditions) {
        QueryBuilder<HealthSportItem> queryBuilder = getDao().queryBuilder();
        // The device filter is ANDed with condition and with every element of conditions, which
        // may be an empty array.
        queryBuilder.where(queryBuilder.and(
                HealthSportItemDao.Properties.DId.eq(dId)
                , condition, conditions
        ));
        queryBuilder.orderAsc(HealthSportItemDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthSportItem> listByMonth(long dId, int year, int month) {
        QueryBuilder<HealthSportItem> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(
                HealthSportItemDao.Properties.DId.eq(dId)
                , HealthSportItemDao.Properties.Year.eq(year)
                , HealthSportItemDao.Properties.Month.eq(month)

        ));
        queryBuilder.orderAsc(HealthSportItemDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthSportItem> findByDateRange(long dId, Date startDate, Date endDate) {
        QueryBuilder<HealthSportItem> queryBuilder = getDao().queryBuilder();
        // Both bounds are inclusive: a row whose Date equals startDate or endDate is returned.
        queryBuilder.where(queryBuilder.and(HealthSportItemDao.Properties.DId.eq(dId)
                , HealthSportItemDao.Properties.Date.ge(startDate)
                , HealthSportItemDao.Properties.Date.le(endDate)
        ));
        queryBuilder.orderAsc(HealthSportItemDao.Properties.Date);
        return queryBuilder.list();
    }



    @Override
    public void save(long dId, HealthSportItem healthSportItem) {
        if (healthSportItem == null) {
            return;
        }
        healthSportItem.setDId(dId);
        // No lookup happens before the insert, so saving the same data twice stores two rows.
        getDao().insert(healthSportItem);
    }

    @Override
    public void update(long dId, HealthSportItem healthSportItem) {
        // sportDataId is the key greenDAO updates by; items without it are ignored rather than
        // inserted.
        if (healthSportItem == null || healthSportItem.getSportDataId() == null) {
            return;
        }
        healthSportItem.setDId(dId);
        getDao().update(healthSportItem);
    }

    @Override
    public void deleteByDay(long dId, int year, int month, int day) {
        QueryBuilder<HealthSportItem> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(HealthSportItemDao.Properties.DId.eq(dId)
                , HealthSportItemDao.Properties.Year.eq(year)
                , HealthSportItemDao.Properties.Month.eq(month)
                , HealthSportItemDao.Properties.Day.eq(day)
        ));
        // Deletes every item of that day in one statement without detaching entities already held
        // in greenDAO's identity scope.
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void deleteByFullDate(long dId, int year, int month, int day, int hour,int min, int sec) {
        // As in findByFullDate, the time-of-day arguments are not used, so every item of the whole
        // day is removed.
        Date startDate = TimeUtil.getStartDate( year, month, day);
        Date endDate = TimeUtil.getEndDate( year, month, day);
        deleteByDateRange(dId, startDate, endDate);
    }

    @Override
    public void deleteByDateRange(long dId, Date startDate, Date endDate) {
        QueryBuilder<HealthSportItem> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(HealthSportItemDao.Properties.DId.eq(dId)
                , HealthSportItemDao.Properties.Date.ge(startDate)
                , HealthSportItemDao.Properties.Date.le(endDate)
        ));
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void updateAll(long dId, List<HealthSportItem> healthSportItems) {
        if (healthSportItems == null || healthSportItems.size() <= 0) {
            return;
        }

        // Every key is checked before any write, so the batch is all-or-nothing. With three items
        // where the second lacks a sportDataId, the first gets dId set in memory, the loop stops,
        // and nothing reaches the database.
        boolean isNotNull = true;
        for (HealthSportItem healthSportItem : healthSportItems) {
            if (healthSportItem.getSportDataId() == null) {
                isNotNull = false;
                break;
            } else {
                healthSportItem.setDId(dId);
            }
        }

        if (isNotNull) {
            // updateInTx writes all items inside one database transaction.
            getDao().updateInTx(healthSportItems);
        }
    }
    @Override
    public void insertAll(long dId, List<HealthSportItem> healthSportItems) {
        // A null or empty list returns without touching the database.
        if (healthSportItems == null || healthSportItems.size() <= 0) {
            return;
        }
        for (HealthSportItem hb : healthSportItems) {
            hb.setDId(dId);
        }
        // insertInTx adds the whole list in a single transaction once every item carries dId.
        getDao().insertInTx(healthSportItems);
    }
}
