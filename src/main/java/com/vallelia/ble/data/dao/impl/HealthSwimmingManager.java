/*
 * Stores swimming sessions for a device, each identified by a timestamp down to the second, so one
 * day can hold several sessions. save upserts on that exact timestamp. findByDateTime looks up a
 * row for the dId argument, and an insert follows when none exists. Otherwise the stored dataId is
 * copied over and update writes the row. Deletes cover either a whole day or one exact timestamp.
 * Year, month and date-range listings sort by Date ascending, while listByDay and listByCondition
 * apply no ordering.
 */
package com.vallelia.ble.data.dao.impl;

import com.vallelia.ble.data.access.HealthRecordAccess;
import com.vallelia.ble.data.dao.impl.base.BaseDaoManager;
import com.vallelia.ble.data.manage.database.HealthSwimming;
import com.vallelia.ble.data.manage.database.HealthSwimmingDao;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class HealthSwimmingManager extends BaseDaoManager implements HealthRecordAccess<HealthSwimming> {
    public static HealthSwimmingManager instance;

    /**
     * Lazily creates the shared instance on first call; synchronized so concurrent first calls
     * yield a single instance.
     */
    public static synchronized HealthSwimmingManager getInstance() {
        if (instance == null) {
            instance = new HealthSwimmingManager();
        }
        return instance;
    }

    private HealthSwimmingDao getDao() {
        return getDaoSession().getHealthSwimmingDao();
    }

    @Override
    public HealthSwimming findByDateTime(long dId, int year, int month, int day, int hour, int minute, int second) {
        QueryBuilder<HealthSwimming> builder = getDao().queryBuilder();
        builder.where(builder.and(HealthSwimmingDao.Properties.DId.eq(dId),
                HealthSwimmingDao.Properties.Year.eq(year),
                HealthSwimmingDao.Properties.Month.eq(month),
                HealthSwimmingDao.Properties.Day.eq(day),
                HealthSwimmingDao.Properties.Hour.eq(hour),
                HealthSwimmingDao.Properties.Minute.eq(minute),
                HealthSwimmingDao.Properties.Second.eq(second)));
        // Returns null when no session starts at that second and throws greenDAO's DaoException if
        // two rows for the device share the same timestamp.
        return builder.unique();
    }

    @Override
    public List<HealthSwimming> listByYear(long dId, int year) {
        QueryBuilder<HealthSwimming> builder = getDao().queryBuilder();
        // Filter by device id and year
        builder.where(HealthSwimmingDao.Properties.DId.eq(dId), HealthSwimmingDao.Properties.Year.eq(year));
        builder.orderAsc(HealthSwimmingDao.Properties.Date);
        return builder.list();
    }

    @Override
    public List<HealthSwimming> listInMonth(long dId, int year, int month) {
        // Uses inclusive bounds from the base class on the Date column, so this can differ from
        // listByMonth, which matches the stored Year and Month columns.
        Date startTime = getMonthStartDate(year, month);
        Date endTime = getMonthEndDate(year, month);
        QueryBuilder<HealthSwimming> builder = getDao().queryBuilder();
        builder.where(builder.and(HealthSwimmingDao.Properties.DId.eq(dId),
                HealthSwimmingDao.Properties.Date.ge(startTime),
                HealthSwimmingDao.Properties.Date.le(endTime)));
        builder.orderAsc(HealthSwimmingDao.Properties.Date);
        return builder.list();
    }

    @Override
    public List<HealthSwimming> listByDay(long dId, int year, int month, int day) {
        QueryBuilder<HealthSwimming> builder = getDao().queryBuilder();
        builder.where(builder.and(HealthSwimmingDao.Properties.DId.eq(dId),
                HealthSwimmingDao.Properties.Year.eq(year),
                HealthSwimmingDao.Properties.Month.eq(month),
                HealthSwimmingDao.Properties.Day.eq(day)));
        // No sort is applied here, so sessions come back in whatever order the database yields.
        return builder.list();
    }

    @Override
    public List<HealthSwimming> listByCondition(long dId, WhereCondition requiredProperty, WhereCondition... additionalProperties) {
        QueryBuilder<HealthSwimming> builder = getDao().queryBuilder();
        // The device filter, required condition and any extra conditions are ANDed; results are
        // unsorted.
        builder.where(builder.and(HealthSwimmingDao.Properties.DId.eq(dId), requiredProperty, additionalProperties));
        return builder.list();
    }

    @Override
    public void save(long dId, HealthSwimming healthSwimming) {
        if (healthSwimming == null) {
            return;
        }
        // Matching all six date-time parts means sessions at 10:00:00 and 10:00:01 on the same day
        // stay separate rows, while saving the 10:00:00 session again replaces it.
        HealthSwimming byDateTime = findByDateTime(dId, healthSwimming.getYear(),
                healthSwimming.getMonth(), healthSwimming.getDay(),
                healthSwimming.getHour(), healthSwimming.getMinute(),
                healthSwimming.getSecond());
        boolean isAdd = byDateTime == null;
        if (isAdd) {
            healthSwimming.setDId(dId);
            getDao().insert(healthSwimming);
        } else {
            // Copying the stored dataId makes update overwrite the matching row instead of
            // inserting a duplicate timestamp that would make findByDateTime throw.
            healthSwimming.setDataId(byDateTime.getDataId());
            update(dId, healthSwimming);
        }
    }

    @Override
    public List<HealthSwimming> listByMonth(long dId, int year, int month) {
        QueryBuilder<HealthSwimming> builder = getDao().queryBuilder();
        // Filter by device id, year and month
        builder.where(builder.and(HealthSwimmingDao.Properties.DId.eq(dId), HealthSwimmingDao.Properties.Year.eq(year), HealthSwimmingDao.Properties.Month.eq(month)));
        builder.orderAsc(HealthSwimmingDao.Properties.Date);
        return builder.list();
    }

    @Override
    public void deleteByDay(long dId, int year, int month, int day) {
        QueryBuilder<HealthSwimming> builder = getDao().queryBuilder();
        builder.where(builder.and(HealthSwimmingDao.Properties.DId.eq(dId),
                HealthSwimmingDao.Properties.Year.eq(year),
                HealthSwimmingDao.Properties.Month.eq(month),
                HealthSwimmingDao.Properties.Day.eq(day)));
        // Removes every session of the day in one statement without detaching loaded entities.
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void deleteByDateTime(long dId, int year, int month, int day, int hour, int minute, int second) {
        QueryBuilder<HealthSwimming> builder = getDao().queryBuilder();
        builder.where(builder.and(HealthSwimmingDao.Properties.DId.eq(dId),
                HealthSwimmingDao.Properties.Year.eq(year),
                HealthSwimmingDao.Properties.Month.eq(month),
                HealthSwimmingDao.Properties.Day.eq(day),
                HealthSwimmingDao.Properties.Hour.eq(hour),
                HealthSwimmingDao.Properties.Minute.eq(minute),
                HealthSwimmingDao.Properties.Second.eq(second)));
        // Removes only sessions stamped at exactly that second; others on the same day stay.
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void update(long dId, HealthSwimming healthSwimming) {
        // dataId is the row key; sessions without one are skipped silently rather than inserted.
        if (healthSwimming != null && healthSwimming.getDataId() != null) {
            healthSwimming.setDId(dId);
            getDao().update(healthSwimming);
        }
    }
}
