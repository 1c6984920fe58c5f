/*
 * Keeps one heart-rate summary row per device and day in greenDAO, behind a lazily created shared
 * instance. save looks up the day with findByDay, then either inserts the incoming record or
 * copies the stored id onto it and overwrites that row through update. Lists filter on the device
 * plus stored Year/Month columns, an inclusive Date range, or caller conditions, and they are
 * sorted by Date ascending.
 */
package com.vallelia.ble.data.dao.impl;

import com.vallelia.ble.data.dao.impl.base.BaseDaoManager;
import com.vallelia.ble.data.access.HeartRateAccess;
import com.vallelia.ble.data.manage.database.HealthHeartRate;
import com.vallelia.ble.data.manage.database.HealthHeartRateDao;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Repository for HealthHeartRate records. save keeps at most one record per device and day.
 */
public class HeartRateRepo extends BaseDaoManager implements HeartRateAccess {
	/**
	 * Public and not final; getInstance only creates a repository while this is null.
	 */
	public static HeartRateRepo instance;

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
	 * Filters on device, year, month and day. save uses this lookup to find the record for
	 * that day.
	 */
	@Override
	public HealthHeartRate findByDay(long deviceId, int year, int month, int day) {
		QueryBuilder<HealthHeartRate> queryBuilder = getRateDao().queryBuilder();
		queryBuilder.where(queryBuilder.and(
				HealthHeartRateDao.Properties.DId.eq((Object) deviceId),
				HealthHeartRateDao.Properties.Year.eq((Object) year),
				HealthHeartRateDao.Properties.Month.eq((Object) month),
				HealthHeartRateDao.Properties.Day.eq((Object) day)
		));
		// unique returns null when nothing matches, which save treats as the insert case;
		// greenDAO's unique throws when more than one row matches, so the table must keep the
		// one-row-per-day rule.
		queryBuilder.orderAsc(HealthHeartRateDao.Properties.Date);
		return queryBuilder.unique();
	}


	/**
	 * Filters on the stored Year column, not on Date.
	 */
	@Override
	public List<HealthHeartRate> listByYear(long deviceId, int year) {
		QueryBuilder<HealthHeartRate> queryBuilder = getRateDao().queryBuilder();
		queryBuilder.where(queryBuilder.and(
				HealthHeartRateDao.Properties.DId.eq((Object) deviceId),
				HealthHeartRateDao.Properties.Year.eq((Object) year)
		));
		queryBuilder.orderAsc(HealthHeartRateDao.Properties.Date);
		return queryBuilder.list();
	}


	/**
	 * Date range from getMonthStartDate to getMonthEndDate, with both bounds included by ge and
	 * le, instead of the Year and Month columns that listByMonth uses.
	 */
	@Override
	public List<HealthHeartRate> listInMonth(long deviceId, int year, int month) {
		Date start = getMonthStartDate(year, month);
		Date end = getMonthEndDate(year, month);
		QueryBuilder<HealthHeartRate> queryBuilder = getRateDao().queryBuilder();
		queryBuilder.where(queryBuilder.and(
				HealthHeartRateDao.Properties.DId.eq((Object) deviceId),
				HealthHeartRateDao.Properties.Date.ge(start),
				HealthHeartRateDao.Properties.Date.le(end)
		));
		queryBuilder.orderAsc(HealthHeartRateDao.Properties.Date);
		return queryBuilder.list();
	}


	/**
	 * The device filter is always ANDed with the caller's conditions.
	 */
	@Override
	public List<HealthHeartRate> listByCondition(long deviceId, WhereCondition condition, WhereCondition... conditions) {
		QueryBuilder<HealthHeartRate> queryBuilder = getRateDao().queryBuilder();
		queryBuilder.where(queryBuilder.and(
				HealthHeartRateDao.Properties.DId.eq((Object) deviceId),
				condition,
				conditions
		));
		queryBuilder.orderAsc(HealthHeartRateDao.Properties.Date);
		return queryBuilder.list();
	}


	@Override
	public void save(long deviceId, HealthHeartRate dayRate) {
		if (dayRate == null) {
			return;
		}
		// One record per day: insert a new one or overwrite the existing one
		HealthHeartRate haveRate = findByDay(deviceId, dayRate.getYear(), dayRate.getMonth(), dayRate.getDay());
		// Only this branch sets DId here; the overwrite branch gets it inside update.
		if (haveRate == null) {
			dayRate.setDId(deviceId);
			getRateDao().insert(dayRate);
		} else {
			// Copying the stored id makes the incoming object overwrite that row. Without it,
			// update would skip an object whose id is null.
			dayRate.setRateDataId(haveRate.getRateDataId());
			update(deviceId, dayRate);
		}
	}

	@Override
	public List<HealthHeartRate> listByMonth(long deviceId, int year, int month) {
		QueryBuilder<HealthHeartRate> queryBuilder = getRateDao().queryBuilder();
		queryBuilder.where(queryBuilder.and(
				HealthHeartRateDao.Properties.DId.eq((Object) deviceId),
				HealthHeartRateDao.Properties.Year.eq((Object) year),
				HealthHeartRateDao.Properties.Month.eq((Object) month)
		));
		queryBuilder.orderAsc(HealthHeartRateDao.Properties.Date);
		return queryBuilder.list();
	}

	@Override
	public void deleteByDay(long deviceId, int year, int month, int day) {
		QueryBuilder<HealthHeartRate> queryBuilder = getRateDao().queryBuilder();
		queryBuilder.where(queryBuilder.and(
				HealthHeartRateDao.Properties.DId.eq((Object) deviceId),
				HealthHeartRateDao.Properties.Year.eq((Object) year),
				HealthHeartRateDao.Properties.Month.eq((Object) month),
				HealthHeartRateDao.Properties.Day.eq((Object) day)
		));
		// Rows are removed with one SQL delete, and loaded entities are not detached from the
		// session.
		queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
	}

	@Override
	public void update(long deviceId, HealthHeartRate dayRate) {
		// A null record or one without an id is ignored with no error; otherwise DId is replaced
		// by deviceId before the row is written.
		if (dayRate != null && dayRate.getRateDataId() != null) {
			dayRate.setDId(deviceId);
			getRateDao().update(dayRate);
		}
	}
}
