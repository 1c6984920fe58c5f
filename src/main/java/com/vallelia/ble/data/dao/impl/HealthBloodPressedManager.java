/*
 * Keeps one blood pressure record per device and day in a greenDAO table with split year, month
 * and day fields and a Date column. findByDay is the lookup behind save, which either inserts a
 * record for a new day or copies the stored key onto the incoming object so update overwrites that
 * day's row. Every query includes the device id condition, and the list queries sort by Date,
 * oldest first.
 */
package com.vallelia.ble.data.dao.impl;

import com.vallelia.ble.storage.dao.access.HealthBloodPressedAccess;
import com.vallelia.ble.data.dao.impl.base.BaseDaoManager;
import com.vallelia.ble.data.manage.database.HealthBloodPressed;
import com.vallelia.ble.data.manage.database.HealthBloodPressedDao;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class HealthBloodPressedManager extends BaseDaoManager
        implements HealthBloodPressedAccess {

    public static HealthBloodPressedManager instance = null;

    /**
     * Lazily builds the shared manager; synchronized so concurrent first calls cannot create two
     * instances.
     */
    public static synchronized HealthBloodPressedManager getInstance() {
        if (instance == null) {
            instance = new HealthBloodPressedManager();
        }
        return instance;
    }

    private HealthBloodPressedDao getBloodPressedDao() {
        return getDaoSession().getHealthBloodPressedDao();
    }

    @Override
    public HealthBloodPressed findByDay(long dId, int year, int month, int day) {
        QueryBuilder<HealthBloodPressed> query = getBloodPressedDao().queryBuilder();
        query.where(
                query.and(HealthBloodPressedDao.Properties.DId.eq(dId),
                        HealthBloodPressedDao.Properties.Year.eq(year),
                        HealthBloodPressedDao.Properties.Month.eq(month),
                        HealthBloodPressedDao.Properties.Day.eq(day))
        );
        // unique gives null when the day has no row and throws if more than one matches, so
        // duplicate rows for a day make save fail as well.
        return query.unique();
    }

    @Override
    public List<HealthBloodPressed> listByYear(long dId, int year) {
        QueryBuilder<HealthBloodPressed> queryBuilder = getBloodPressedDao().queryBuilder();
        queryBuilder.where(
                queryBuilder.and(HealthBloodPressedDao.Properties.DId.eq(dId),
                        HealthBloodPressedDao.Properties.Year.eq(year)));
        queryBuilder.orderAsc(HealthBloodPressedDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthBloodPressed> listInMonth(long dId, int targetYear, int targetMonth) {
        // Filters the Date column between inclusive bounds from the base class, while listByMonth
        // matches the stored Year and Month fields instead.
        Date startDate = getMonthStartDate(targetYear, targetMonth);//目标月份的开始
        Date endDate = getMonthEndDate(targetYear, targetMonth);//目标月份的结束
        QueryBuilder<HealthBloodPressed> query = getBloodPressedDao().queryBuilder();
        query.where(
                query.and(HealthBloodPressedDao.Properties.DId.eq(dId),
                        HealthBloodPressedDao.Properties.Date.ge(startDate),
                        HealthBloodPressedDao.Properties.Date.le(endDate))

        );
        query.orderAsc(HealthBloodPressedDao.Properties.Date);
        return query.list();
    }

    @Override
    public List<HealthBloodPressed> listByCondition(long dId, WhereCondition condition, WhereCondition... conditions) {
        QueryBuilder<HealthBloodPressed> queryBuilder = getBloodPressedDao().queryBuilder();
        // The dId match fills the first required slot of and, the caller's condition the second,
        // and any extras follow, all joined with AND.
        queryBuilder.where(queryBuilder.and(
                HealthBloodPressedDao.Properties.DId.eq(dId),
                condition,
                conditions));
        queryBuilder.orderAsc(HealthBloodPressedDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public void save(long dId, HealthBloodPressed healthBloodPressed) {
        if (healthBloodPressed == null) {
            return;
        }
        //Update the stored record of the same day, or insert a new one.
        HealthBloodPressed objInDb = findByDay(dId, healthBloodPressed.getYear(), healthBloodPressed.getMonth(), healthBloodPressed.getDay());
        // Matching is by day only, so saving a second reading for the same day replaces the first
        // rather than adding a row.
        boolean isNew = (objInDb == null);
        if (isNew) {
            // A new row takes the passed dId, replacing any device id the object carried.
            healthBloodPressed.setDId(dId);
            getBloodPressedDao().insert(healthBloodPressed);
        } else {
            // Copying the stored key makes update target the existing row; without it update would
            // skip the object, which has no id yet.
            healthBloodPressed.setBloodPressedId(objInDb.getBloodPressedId());
            update(dId,healthBloodPressed);
        }
    }

    @Override
    public List<HealthBloodPressed> listByMonth(long dId, int year, int month) {
        QueryBuilder<HealthBloodPressed> query = getBloodPressedDao().queryBuilder();
        query.where(
                query.and(HealthBloodPressedDao.Properties.DId.eq(dId),
                        HealthBloodPressedDao.Properties.Year.eq(year),
                        HealthBloodPressedDao.Properties.Month.eq(month))

        );
        query.orderAsc(HealthBloodPressedDao.Properties.Date);
        return query.list();
    }

    @Override
    public void deleteByDay(long dId, int year, int month, int day) {
        QueryBuilder<HealthBloodPressed> query = getBloodPressedDao().queryBuilder();
        query.where(
                query.and(HealthBloodPressedDao.Properties.DId.eq(dId),
                        HealthBloodPressedDao.Properties.Year.eq(year),
                        HealthBloodPressedDao.Properties.Month.eq(month),
                        HealthBloodPressedDao.Properties.Day.eq(day)));
        // Deletes in SQL without detaching entities, so cached objects for these rows stay in the
        // session.
        query.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void update(long dId, HealthBloodPressed healthBloodPressed) {

        // Records with no key are skipped silently, since greenDAO finds the row to update by its
        // key.
        if (healthBloodPressed != null && healthBloodPressed.getBloodPressedId() != null) {
            healthBloodPressed.setDId(dId);
            getBloodPressedDao().update(healthBloodPressed);
        }
    }

}
