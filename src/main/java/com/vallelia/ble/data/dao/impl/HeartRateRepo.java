package com.vallelia.ble.data.dao.impl;

import com.vallelia.ble.data.dao.impl.base.BaseDaoManager;
import com.vallelia.ble.data.access.HeartRateAccess;
import com.vallelia.ble.data.manage.database.HealthHeartRate;
import com.vallelia.ble.data.manage.database.HealthHeartRateDao;

import java.util.Date;
import java.util.List;

import x.a.b.k.g_2;
import x.a.b.k.i_2;

/**
 * Repository for HealthHeartRate records. saveRecord keeps at most one record per device and day.
 */
public class HeartRateRepo extends BaseDaoManager implements HeartRateAccess {
	public static HeartRateRepo instance;

	/**
	 * Synchronized, so concurrent first calls share one instance. Later calls return the stored
	 * one.
	 */
	public static synchronized HeartRateRepo getInstance() {
		if (instance == null) {
			instance = new HeartRateRepo();
		}
		return instance;
	}

	private HealthHeartRateDao getRateDao() {
		return getDaoSession().getHealthHeartRateDao();
	}


	/**
	 * Filters on device, year, month and day. saveRecord uses this lookup to find the record for
	 * that day.
	 */
	@Override
	public HealthHeartRate findByDay(long deviceId, int year, int month, int day) {
		g_2<HealthHeartRate> queryBuilder = getRateDao().queryBuilder();
		queryBuilder.a(queryBuilder.a(
				HealthHeartRateDao.Properties.DId.a((Object) deviceId),
				HealthHeartRateDao.Properties.Year.a((Object) year),
				HealthHeartRateDao.Properties.Month.a((Object) month),
				HealthHeartRateDao.Properties.Day.a((Object) day)
		));
		queryBuilder.a(HealthHeartRateDao.Properties.Date);
		return queryBuilder.d();
	}


	@Override
	public List<HealthHeartRate> listByYear(long deviceId, int year) {
		g_2<HealthHeartRate> queryBuilder = getRateDao().queryBuilder();
		queryBuilder.a(queryBuilder.a(
				HealthHeartRateDao.Properties.DId.a((Object) deviceId),
				HealthHeartRateDao.Properties.Year.a((Object) year)
		));
		queryBuilder.a(HealthHeartRateDao.Properties.Date);
		return queryBuilder.c();
	}


	@Override
	public List<HealthHeartRate> listInMonth(long deviceId, int year, int month) {
		Date start = getMonthStartDate(year, month);
		Date end = getMonthEndDate(year, month);
		g_2<HealthHeartRate> queryBuilder = getRateDao().queryBuilder();
		queryBuilder.a(queryBuilder.a(
				HealthHeartRateDao.Properties.DId.a((Object) deviceId),
				HealthHeartRateDao.Properties.Date.b(start),
				HealthHeartRateDao.Properties.Date.c(end)
		));
		queryBuilder.a(HealthHeartRateDao.Properties.Date);
		return queryBuilder.c();
	}


	@Override
	public List<HealthHeartRate> listByCondition(long deviceId, i_2 condition, i_2... conditions) {
		g_2<HealthHeartRate> queryBuilder = getRateDao().queryBuilder();
		queryBuilder.a(queryBuilder.a(
				HealthHeartRateDao.Properties.DId.a((Object) deviceId),
				condition,
				conditions
		));
		queryBuilder.a(HealthHeartRateDao.Properties.Date);
		return queryBuilder.c();
	}


	/**
	 * A null record is ignored.
	 */
	@Override
	public void saveRecord(long deviceId, HealthHeartRate dayRate) {
		if (dayRate == null) {
			return;
		}
		// One record per day: insert a new one or overwrite the existing one
		HealthHeartRate haveRate = findByDay(deviceId, dayRate.getYear(), dayRate.getMonth(), dayRate.getDay());
		// The lookup reads the record's year, month and day fields, so these must be set before
		// saving.
		if (haveRate == null) {
			dayRate.setDId(deviceId);
			getRateDao().insert(dayRate);
		} else {
			// Copying the stored id makes the incoming object overwrite that row. Without it,
			// updateRecord would skip an object whose id is null.
			dayRate.setRateDataId(haveRate.getRateDataId());
			updateRecord(deviceId, dayRate);
		}
	}

	@Override
	public List<HealthHeartRate> listByMonth(long deviceId, int year, int month) {
		g_2<HealthHeartRate> queryBuilder = getRateDao().queryBuilder();
		queryBuilder.a(queryBuilder.a(
				HealthHeartRateDao.Properties.DId.a((Object) deviceId),
				HealthHeartRateDao.Properties.Year.a((Object) year),
				HealthHeartRateDao.Properties.Month.a((Object) month)
		));
		queryBuilder.a(HealthHeartRateDao.Properties.Date);
		return queryBuilder.c();
	}

	@Override
	public void deleteByDay(long deviceId, int year, int month, int day) {
		g_2<HealthHeartRate> queryBuilder = getRateDao().queryBuilder();
		queryBuilder.a(queryBuilder.a(
				HealthHeartRateDao.Properties.DId.a((Object) deviceId),
				HealthHeartRateDao.Properties.Year.a((Object) year),
				HealthHeartRateDao.Properties.Month.a((Object) month),
				HealthHeartRateDao.Properties.Day.a((Object) day)
		));
		queryBuilder.b().b();
	}

	/**
	 * Records that are null or have no id are skipped silently. Otherwise the given device id
	 * replaces the record's own.
	 */
	@Override
	public void updateRecord(long deviceId, HealthHeartRate dayRate) {
		if (dayRate != null && dayRate.getRateDataId() != null) {
			dayRate.setDId(deviceId);
			getRateDao().update(dayRate);
		}
	}
}
