/*
 * Stores and reads activity records in a greenDAO table, each tied to a device id and a timestamp
 * kept both as split year, month, day, hour, minute and second fields and as a Date column. Every
 * query starts from a fresh QueryBuilder on the DAO taken from the shared session and includes the
 * dId match, so records of different devices never mix. save looks the timestamp up with
 * findByDateTime, then either inserts or copies the stored key onto the incoming object and passes
 * it to update, which is the only path that overwrites an existing row.
 */
package com.vallelia.ble.data.dao.impl;

import com.vallelia.ble.data.access.HealthRecordAccess;
import com.vallelia.ble.data.dao.impl.base.BaseDaoManager;
import com.vallelia.ble.data.manage.database.HealthActivity;
import com.vallelia.ble.data.manage.database.HealthActivityDao;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class HealthActivityManager extends BaseDaoManager
        implements HealthRecordAccess<HealthActivity> {

    public static HealthActivityManager instance = null;

    /**
     * Lazily builds the shared manager; synchronized so two threads calling at once cannot create
     * two instances.
     */
    public static synchronized HealthActivityManager getInstance() {
        if (instance == null) {
            instance = new HealthActivityManager();
        }
        return instance;
    }

    /**
     * The DAO is fetched from the session on each call rather than cached, so every query runs on
     * whatever session getDaoSession returns at that moment.
     */
    private HealthActivityDao getActivityDao() {
        return getDaoSession().getHealthActivityDao();
    }

    @Override
    public HealthActivity findByDateTime(long dId, int year, int month, int day, int hour, int min, int sec) {

        QueryBuilder<HealthActivity> query = getActivityDao().queryBuilder();
        query.where(query.and(
                HealthActivityDao.Properties.DId.eq(dId),
                HealthActivityDao.Properties.Year.eq(year),
                HealthActivityDao.Properties.Month.eq(month),
                HealthActivityDao.Properties.Day.eq(day),
                HealthActivityDao.Properties.Hour.eq(hour),
                HealthActivityDao.Properties.Minute.eq(min),
                HealthActivityDao.Properties.Second.eq(sec))
        );
        // unique returns null when no row matches and throws if more than one does, so two stored
        // rows for the same device and second make this lookup, and therefore save, fail.
        return query.unique();
    }

    @Override
    public List<HealthActivity> listByYear(long dId, int year) {
        QueryBuilder<HealthActivity> query = getActivityDao().queryBuilder();
        query.where(HealthActivityDao.Properties.DId.eq(dId), HealthActivityDao.Properties.Year.eq(year));
        query.orderAsc(HealthActivityDao.Properties.Date);
        return query.list();
    }

    @Override
    public List<HealthActivity> listInMonth(long dId, int targetYear, int targetMonth) {
        // Unlike listByMonth, which matches the stored Year and Month fields, this filters the
        // Date column between two bounds from the base class, both inclusive through ge and le.
        Date startDate = getMonthStartDate(targetYear, targetMonth);//目标月份的开始
        Date endDate = getMonthEndDate(targetYear, targetMonth);//目标月份的结束
        QueryBuilder<HealthActivity> query = getActivityDao().queryBuilder();
        query.where(
                query.and(HealthActivityDao.Properties.DId.eq(dId),
                        HealthActivityDao.Properties.Date.ge(startDate),
                        HealthActivityDao.Properties.Date.le(endDate))
        );
        query.orderAsc(HealthActivityDao.Properties.Date);
        return query.list();
    }

    @Override
    public List<HealthActivity> listByDay(long dId, int year, int month, int day) {
        // No order is set here, so rows come back in whatever order the database yields, while the
        // year and month lists sort by Date, oldest first.
        QueryBuilder<HealthActivity> query = getActivityDao().queryBuilder();
        query.where(query.and(
                HealthActivityDao.Properties.DId.eq(dId),
                HealthActivityDao.Properties.Year.eq(year),
                HealthActivityDao.Properties.Month.eq(month),
                HealthActivityDao.Properties.Day.eq(day)
        ));
        return query.list();
    }


    @Override
    public List<HealthActivity> listByCondition(long dId, WhereCondition condition, WhereCondition... conditions) {
        QueryBuilder<HealthActivity> query = getActivityDao().queryBuilder();
        // and takes two required conditions plus extras, so the dId match fills the first slot,
        // the caller's condition the second, and the varargs follow, all joined with AND.
        query.where(query.and(
                HealthActivityDao.Properties.DId.eq(dId),
                condition,
                conditions));
        return query.list();
    }




    @Override
    public void save(long dId, HealthActivity healthActivity) {
        if (healthActivity == null) {
            return;
        }
        //Update the stored activity with the same date and time, or insert a new activity.
        HealthActivity objInDb = findByDateTime(dId, healthActivity.getYear(), healthActivity.getMonth(), healthActivity.getDay(), healthActivity.getHour(),
                healthActivity.getMinute(),healthActivity.getSecond());
        boolean isNew = (objInDb == null);
        if (isNew) {
            // A new row takes the passed dId, replacing any device id the object already carried.
            healthActivity.setDId(dId);
            getActivityDao().insert(healthActivity);
        } else {
            // Copying the stored key is what lets update, which skips objects without an id,
            // overwrite the existing row instead of doing nothing.
            healthActivity.setActivityId(objInDb.getActivityId());
            update(dId,healthActivity);
        }
    }

    @Override
    public List<HealthActivity> listByMonth(long dId, int year, int month) {
        QueryBuilder<HealthActivity> query = getActivityDao().queryBuilder();
        query.where(
                query.and(
                        HealthActivityDao.Properties.DId.eq(dId),
                        HealthActivityDao.Properties.Year.eq(year),
                        HealthActivityDao.Properties.Month.eq(month)
                )
        );
        query.orderAsc(HealthActivityDao.Properties.Date);
        return query.list();
    }

    @Override
    public void deleteByDay(long dId, int year, int month, int day) {
        QueryBuilder<HealthActivity> query = getActivityDao().queryBuilder();
        query.where(query.and(
                HealthActivityDao.Properties.DId.eq(dId),
                HealthActivityDao.Properties.Year.eq(year),
                HealthActivityDao.Properties.Month.eq(month),
                HealthActivityDao.Properties.Day.eq(day))
        );
        // Deletes in SQL without detaching entities, so objects for these rows already held in the
        // session cache stay there after the rows are gone.
        query.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void deleteByDateTime(long dId, int year, int month, int day, int hour, int min, int sec) {
        QueryBuilder<HealthActivity> query = getActivityDao().queryBuilder();
        query.where(query.and(
                HealthActivityDao.Properties.DId.eq(dId),
                HealthActivityDao.Properties.Year.eq(year),
                HealthActivityDao.Properties.Month.eq(month),
                HealthActivityDao.Properties.Day.eq(day),
                HealthActivityDao.Properties.Hour.eq(hour),
                HealthActivityDao.Properties.Minute.eq(min),
                HealthActivityDao.Properties.Second.eq(sec))
        );
        query.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void update(long dId, HealthActivity healthActivity) {
        // Objects with no ActivityId are skipped silently, since greenDAO locates the row to
        // update by its key.
        if (healthActivity == null || healthActivity.getActivityId() == null) {
            return;
        }
        healthActivity.setDId(dId);
        getActivityDao().update(healthActivity);
    }

}
