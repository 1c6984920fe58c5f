/*
 * Stores and reads per-day SpO2 records for a device through greenDAO, scoping every query by the
 * device id dId and taking the DAO from the session that BaseDaoManager supplies. save acts as an
 * upsert keyed on device plus year, month and day. It looks the day up with findByDay and inserts
 * when nothing is found. Otherwise it reuses the stored id and hands the record to update.
 * Listings come back sorted by the Date column, oldest first.
 */
package com.vallelia.ble.data.dao.impl;

import com.vallelia.ble.data.access.base.RecordAccess;
import com.vallelia.ble.data.dao.impl.base.BaseDaoManager;
import com.vallelia.ble.data.manage.database.HealthSpO2;
import com.vallelia.ble.data.manage.database.HealthSpO2Dao;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class HealthSpO2Manager extends BaseDaoManager implements RecordAccess<HealthSpO2> {
    public static HealthSpO2Manager instance;

    /**
     * Lazily creates the shared instance on first call; synchronized so threads racing on that
     * first call do not each build one.
     */
    public static synchronized HealthSpO2Manager getInstance() {
        if (instance == null) {
            instance = new HealthSpO2Manager();
        }
        return instance;
    }

    private HealthSpO2Dao getDao() {
        return getDaoSession().getHealthSpO2Dao();
    }

    @Override
    public HealthSpO2 findByDay(long dId, int year, int month, int day) {
        QueryBuilder<HealthSpO2> builder = getDao().queryBuilder();
        builder.where(builder.and(HealthSpO2Dao.Properties.DId.eq(dId),
                HealthSpO2Dao.Properties.Year.eq(year),
                HealthSpO2Dao.Properties.Month.eq(month),
                HealthSpO2Dao.Properties.Day.eq(day)));
        builder.orderAsc(HealthSpO2Dao.Properties.Date);
        // unique returns null when no row matches and throws greenDAO's DaoException when several
        // rows match, so at most one record per device and day is expected; the sort above does
        // not change which row comes back.
        return builder.unique();
    }

    @Override
    public List<HealthSpO2> listByYear(long dId, int year) {
        QueryBuilder<HealthSpO2> builder = getDao().queryBuilder();
        builder.where(builder.and(HealthSpO2Dao.Properties.DId.eq(dId),
                HealthSpO2Dao.Properties.Year.eq(year)));
        builder.orderAsc(HealthSpO2Dao.Properties.Date);
        return builder.list();
    }

    @Override
    public List<HealthSpO2> listInMonth(long dId, int year, int month) {
        // Unlike listByMonth, this matches on the Date column between the month bounds from the
        // base class, inclusive at both ends through ge and le, rather than on the stored Year and
        // Month columns.
        Date startDate = getMonthStartDate(year, month);
        Date endDate = getMonthEndDate(year, month);
        QueryBuilder<HealthSpO2> builder = getDao().queryBuilder();
        builder.where(builder.and(HealthSpO2Dao.Properties.DId.eq(dId),
                HealthSpO2Dao.Properties.Date.ge(startDate),
                HealthSpO2Dao.Properties.Date.le(endDate)));
        builder.orderAsc(HealthSpO2Dao.Properties.Date);
        return builder.list();
    }

    @Override
    public List<HealthSpO2> listByCondition(long dId, WhereCondition requiredProperty, WhereCondition... additionalProperties) {
        QueryBuilder<HealthSpO2> builder = getDao().queryBuilder();
        // The device filter, the required condition and any extra conditions are joined with AND;
        // additionalProperties may be empty.
        builder.where(builder.and(HealthSpO2Dao.Properties.DId.eq(dId), requiredProperty, additionalProperties));
        builder.orderAsc(HealthSpO2Dao.Properties.Date);
        return builder.list();
    }

    @Override
    public List<HealthSpO2> listByMonth(long dId, int year, int month) {
        QueryBuilder<HealthSpO2> builder = getDao().queryBuilder();
        builder.where(builder.and(HealthSpO2Dao.Properties.DId.eq(dId),
                HealthSpO2Dao.Properties.Year.eq(year),
                HealthSpO2Dao.Properties.Month.eq(month)));
        builder.orderAsc(HealthSpO2Dao.Properties.Date);
        return builder.list();
    }

    @Override
    public void save(long dId, HealthSpO2 Record) {
        if (Record == null) {
            return;
        }
        HealthSpO2 byDay = findByDay(dId, Record.getYear(), Record.getMonth(), Record.getDay());
        boolean empty = byDay == null;
        if (empty) {
            Record.setDId(dId);
            getDao().insert(Record);
        } else {
            // Copying the stored primary key makes update overwrite the existing row instead of
            // adding a second row for that day, which would make later findByDay calls throw.
            Record.setId(byDay.getId());
            update(dId, Record);
        }
    }

    @Override
    public void deleteByDay(long dId, int year, int month, int day) {
        QueryBuilder<HealthSpO2> builder = getDao().queryBuilder();
        builder.where(builder.and(HealthSpO2Dao.Properties.DId.eq(dId),
                HealthSpO2Dao.Properties.Year.eq(year),
                HealthSpO2Dao.Properties.Month.eq(month),
                HealthSpO2Dao.Properties.Day.eq(day)));
        // Removes the matching rows in one SQL delete; entities already loaded stay in greenDAO's
        // identity scope.
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void update(long dId, HealthSpO2 HealthSpO2) {
        if (HealthSpO2 != null && HealthSpO2.getId() != null) {
            HealthSpO2.setDId(dId);
            getDao().update(HealthSpO2);
        }
    }
}
