package com.vallelia.ble.data.dao.impl;

import com.vallelia.ble.data.access.base.RecordAccess;
import com.vallelia.ble.storage.dao.impl.base.BaseDaoManager;
import com.vallelia.ble.data.manage.database.HealthPressure;
import com.vallelia.ble.data.manage.database.HealthPressureDao;

import java.util.Date;
import java.util.List;

import x.a.b.k.g_2;
import x.a.b.k.i_2;

/**
 * Keeps one pressure record per device and day through save. Reads select by DId plus either the
 * calendar fields or a Date range.
 */
public class HealthPressureManager extends BaseDaoManager implements RecordAccess<HealthPressure> {
    public static HealthPressureManager INSTANCE;

    /**
     * Created on first call. Synchronized so concurrent first callers share one instance.
     */
    public static synchronized HealthPressureManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new HealthPressureManager();
        }
        return INSTANCE;
    }

    private HealthPressureDao getDao() {
        return getDaoSession().getHealthPressureDao();
    }

    @Override
    public HealthPressure findByDay(long deviceId, int year, int month, int day) {
        g_2<HealthPressure> queryBuilder = getDao().queryBuilder();
        queryBuilder.a(
                queryBuilder.a(HealthPressureDao.Properties.DId.a(deviceId),
                        HealthPressureDao.Properties.Year.a(year),
                        HealthPressureDao.Properties.Month.a(month),
                        HealthPressureDao.Properties.Day.a(day)));

        queryBuilder.a(HealthPressureDao.Properties.Date);
        return queryBuilder.d();
    }

    @Override
    public List<HealthPressure> listByYear(long deviceId, int year) {
        g_2<HealthPressure> queryBuilder = getDao().queryBuilder();
        queryBuilder.a(
                queryBuilder.a(HealthPressureDao.Properties.DId.a(deviceId),
                        HealthPressureDao.Properties.Year.a(year)));
        queryBuilder.a(HealthPressureDao.Properties.Date);
        return queryBuilder.c();
    }

    @Override
    public List<HealthPressure> listInMonth(long deviceId, int year, int month) {
        // Month bounds come from the inherited helpers and are matched against Date. listByMonth
        // matches the Year and Month fields instead, so a row whose Date disagrees with its Year
        // and Month appears in only one of the two.
        Date startDate = getMonthStartDate(year, month);
        Date endDate = getMonthEndDate(year, month);
        g_2<HealthPressure> queryBuilder = getDao().queryBuilder();
        queryBuilder.a(
                queryBuilder.a(HealthPressureDao.Properties.DId.a(deviceId),
                        HealthPressureDao.Properties.Date.b(startDate),
                        HealthPressureDao.Properties.Date.c(endDate)));
        queryBuilder.a(HealthPressureDao.Properties.Date);
        return queryBuilder.c();
    }

    @Override
    public List<HealthPressure> listByCondition(long deviceId, i_2 cond, i_2... conds) {
        g_2<HealthPressure> queryBuilder = getDao().queryBuilder();
        queryBuilder.a(queryBuilder.a(HealthPressureDao.Properties.DId.a(deviceId), cond, conds));
        queryBuilder.a(HealthPressureDao.Properties.Date);
        return queryBuilder.c();
    }

    @Override
    public void save(long deviceId, HealthPressure healthPressure) {
        if (healthPressure == null) {
            return;
        }
        // Reuses findByDay so a second save for the same device and day overwrites the stored row
        // instead of adding another.
        HealthPressure existingData = findByDay(deviceId, healthPressure.getYear(), healthPressure.getMonth(), healthPressure.getDay());
        boolean exist = existingData != null;
        if (exist) {
            // Copying the stored id is what lets update target the existing row, because update
            // does nothing without an id.
            healthPressure.setId(existingData.getId());
            update(deviceId, healthPressure);
        } else {
            // The deviceId argument always replaces any DId already on the record.
            healthPressure.setDId(deviceId);
            getDao().insert(healthPressure);
        }
    }

    @Override
    public List<HealthPressure> listByMonth(long deviceId, int year, int month) {
        g_2<HealthPressure> queryBuilder = getDao().queryBuilder();
        queryBuilder.a(
                queryBuilder.a(HealthPressureDao.Properties.DId.a(deviceId),
                        HealthPressureDao.Properties.Year.a(year),
                        HealthPressureDao.Properties.Month.a(month)));
        queryBuilder.a(HealthPressureDao.Properties.Date);
        return queryBuilder.c();
    }

    @Override
    public void deleteByDay(long deviceId, int year, int month, int day) {
        g_2<HealthPressure> queryBuilder = getDao().queryBuilder();
        queryBuilder.a(
                queryBuilder.a(HealthPressureDao.Properties.DId.a(deviceId),
                        HealthPressureDao.Properties.Year.a(year),
                        HealthPressureDao.Properties.Month.a(month),
                        HealthPressureDao.Properties.Day.a(day)));
        queryBuilder.b().b();
    }

    @Override
    public void update(long deviceId, HealthPressure healthPressure) {
        // A record with no id has no row to overwrite, so it is skipped without error rather than
        // inserted.
        if (healthPressure == null || healthPressure.getId() == null) {
            return;
        }
        healthPressure.setDId(deviceId);
        getDao().update(healthPressure);
    }
}
