/*
 * Keeps one daily sport summary per device and day in greenDAO, where sportDataId is the row key.
 * save upserts. findByDay looks for a row matching the dId argument and the date. If none is
 * found, the summary is inserted. Otherwise the stored sportDataId is copied over and update
 * stamps dId and writes the row. Listings sort by Date ascending and filter either on the Year and
 * Month columns or, in listInMonth, on a Date range.
 */
package com.vallelia.ble.data.dao.impl;

import com.vallelia.ble.data.access.SportAccess;
import com.vallelia.ble.data.dao.impl.base.BaseDaoManager;
import com.vallelia.ble.data.manage.database.HealthSport;
import com.vallelia.ble.data.manage.database.HealthSportDao;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class HealthSportManager extends BaseDaoManager implements SportAccess {
    public static HealthSportManager instance;

    /**
     * Lazily creates the shared instance; synchronized so concurrent first calls yield one
     * instance.
     */
    public static synchronized HealthSportManager getInstance() {
        if (instance == null) {
            instance = new HealthSportManager();
        }
        return instance;
    }

    private HealthSportDao getDao() {
        return getDaoSession().getHealthSportDao();
    }

    @Override
    public HealthSport findByDay(long dId, int year, int month, int day) {
        QueryBuilder<HealthSport> builder = getDao().queryBuilder();
        builder.where(builder.and(HealthSportDao.Properties.DId.eq(dId),
                HealthSportDao.Properties.Year.eq(year),
                HealthSportDao.Properties.Month.eq(month),
                HealthSportDao.Properties.Day.eq(day)));
        // unique returns null for no match and throws greenDAO's DaoException when more than one
        // row matches the device and day.
        return builder.unique();
    }

    @Override
    public List<HealthSport> listByYear(long dId, int year) {
        QueryBuilder<HealthSport> builder = getDao().queryBuilder();
        builder.where(builder.and(HealthSportDao.Properties.DId.eq(dId),
                HealthSportDao.Properties.Year.eq(year)));
        builder.orderAsc(HealthSportDao.Properties.Date);
        return builder.list();
    }

    @Override
    public List<HealthSport> listInMonth(long dId, int year, int month) {
        // Month bounds come from BaseDaoManager and both are inclusive, applied to the Date column
        // rather than Year and Month.
        Date startTime = getMonthStartDate(year, month);
        Date endTime = getMonthEndDate(year, month);
        QueryBuilder<HealthSport> builder = getDao().queryBuilder();
        builder.where(builder.and(HealthSportDao.Properties.DId.eq(dId),
                HealthSportDao.Properties.Date.ge(startTime),
                HealthSportDao.Properties.Date.le(endTime)));
        builder.orderAsc(HealthSportDao.Properties.Date);
        return builder.list();
    }

    @Override
    public List<HealthSport> listByCondition(long dId, WhereCondition condition, WhereCondition... conditions) {
        QueryBuilder<HealthSport> builder = getDao().queryBuilder();
        // The device filter, condition and the possibly empty conditions array are all joined with
        // AND.
        builder.where(builder.and(HealthSportDao.Properties.DId.eq(dId), condition, conditions));
        builder.orderAsc(HealthSportDao.Properties.Date);
        return builder.list();
    }

    @Override
    public void save(long dId, HealthSport htSport) {
        if (htSport == null) {
            return;
        }
        HealthSport exitRecord = findByDay(dId, htSport.getYear(), htSport.getMonth(), htSport.getDay());
        boolean isAdd = exitRecord == null;
        if (isAdd) {
            htSport.setDId(dId);
            getDao().insert(htSport);
        } else {
            // Reusing the stored key lets update overwrite the day's row; inserting instead would
            // leave two rows and make later findByDay calls throw.
            htSport.setSportDataId(exitRecord.getSportDataId());
            update(dId, htSport);
        }
    }


    @Override
    public List<HealthSport> findByMonth(long dId, int year, int month) {
        QueryBuilder<HealthSport> builder = getDao().queryBuilder();
        builder.where(builder.and(HealthSportDao.Properties.DId.eq(dId),
                HealthSportDao.Properties.Year.eq(year),
                HealthSportDao.Properties.Month.eq(month)));
        builder.orderAsc(HealthSportDao.Properties.Date);
        return builder.list();
    }

    @Override
    public void deleteByDate(long dId, int year, int month, int day) {
        QueryBuilder<HealthSport> builder = getDao().queryBuilder();
        builder.where(builder.and(HealthSportDao.Properties.DId.eq(dId),
                HealthSportDao.Properties.Year.eq(year),
                HealthSportDao.Properties.Month.eq(month),
                HealthSportDao.Properties.Day.eq(day)));
        // One SQL delete removes the day's rows; loaded entities remain in greenDAO's identity
        // scope.
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void update(long dId, HealthSport htSport) {
        // Summaries without a sportDataId cannot address a row and are skipped silently.
        if (htSport != null && htSport.getSportDataId() != null) {
            htSport.setDId(dId);
            getDao().update(htSport);
        }
    }
}
