/*
 * Holds one per-second heart-rate row per device and day in greenDAO, reached through a shared
 * instance that getInstance creates on first call. save first asks findByDay for that day's row;
 * with none it inserts, and otherwise it takes over the stored data id so update rewrites the
 * existing row. The other reads combine a device match with the stored Year/Month/Day columns, an
 * inclusive Date range or caller-supplied conditions, always ordered by Date ascending.
 */
package com.vallelia.ble.data.dao.impl;

import com.vallelia.ble.data.dao.impl.base.BaseDaoManager;
import com.vallelia.ble.data.access.base.RecordAccess;
import com.vallelia.ble.data.manage.database.HealthHeartRateSecond;
import com.vallelia.ble.data.manage.database.HealthHeartRateSecondDao;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Repository for HealthHeartRateSecond records. save keeps at most one record per device and
 * day.
 */
public class HeartRateSecondRepo extends BaseDaoManager implements RecordAccess<HealthHeartRateSecond> {
	/**
	 * Public and non-final, so any value stored here from outside is what getInstance returns from
	 * then on.
	 */
	public static HeartRateSecondRepo instance;

	public static synchronized HeartRateSecondRepo getInstance() {
		if (instance == null) {
			instance = new HeartRateSecondRepo();
		}
		return instance;
	}


	private HealthHeartRateSecondDao getSecondDao() {
		return getDaoSession().getHealthHeartRateSecondDao();
	}

	/**
	 * Filters on device, year, month and day, ordered by Date. save relies on this lookup to
	 * find the existing row for a day.
	 */
	@Override
	public HealthHeartRateSecond findByDay(long deviceId, int year, int month, int day) {
		QueryBuilder<HealthHeartRateSecond> queryBuilder = getSecondDao().queryBuilder();
		queryBuilder.where(queryBuilder.and(
				HealthHeartRateSecondDao.Properties.DId.eq((Object) deviceId),
				HealthHeartRateSecondDao.Properties.Year.eq((Object) year),
				HealthHeartRateSecondDao.Properties.Month.eq((Object) month),
				HealthHeartRateSecondDao.Properties.Day.eq((Object) day)
		));
		queryBuilder.orderAsc(HealthHeartRateSecondDao.Properties.Date);
		// Returns null when the day has no row; greenDAO's unique throws when more than one row
		// matches, so save depends on each day keeping a single row.
		return queryBuilder.unique();
	}


	/**
	 * Uses the stored Year column only; Date plays no part in the filter.
	 */
	@Override
	public List<HealthHeartRateSecond> listByYear(long deviceId, int year) {
		QueryBuilder<HealthHeartRateSecond> queryBuilder = getSecondDao().queryBuilder();
		queryBuilder.where(queryBuilder.and(
				HealthHeartRateSecondDao.Properties.DId.eq((Object) deviceId),
				HealthHeartRateSecondDao.Properties.Year.eq((Object) year)
		));
		queryBuilder.orderAsc(HealthHeartRateSecondDao.Properties.Date);
		return queryBuilder.list();
	}


	/**
	 * Selects by Date between the month bounds from BaseDaoManager, both inclusive, while
	 * listByMonth matches the Year and Month columns instead.
	 */
	@Override
	public List<HealthHeartRateSecond> listInMonth(long deviceId, int year, int month) {
		Date start = getMonthStartDate(year, month);
		Date end = getMonthEndDate(year, month);
		QueryBuilder<HealthHeartRateSecond> queryBuilder = getSecondDao().queryBuilder();
		queryBuilder.where(queryBuilder.and(
				HealthHeartRateSecondDao.Properties.DId.eq((Object) deviceId),
				HealthHeartRateSecondDao.Properties.Date.ge(start),
				HealthHeartRateSecondDao.Properties.Date.le(end)
		));
		queryBuilder.orderAsc(HealthHeartRateSecondDao.Properties.Date);
		return queryBuilder.list();
	}


	/**
	 * The caller's conditions are ANDed with the device match, so results never include rows of
	 * another device.
	 */
	@Override
	public List<HealthHeartRateSecond> listByCondition(long deviceId, WhereCondition condition, WhereCondition... conditions) {
		QueryBuilder<HealthHeartRateSecond> queryBuilder = getSecondDao().queryBuilder();
		queryBuilder.where(queryBuilder.and(
				HealthHeartRateSecondDao.Properties.DId.eq((Object) deviceId),
				condition,
				conditions
		));
		queryBuilder.orderAsc(HealthHeartRateSecondDao.Properties.Date);
		return queryBuilder.list();
	}


	@Override
	public void save(long deviceId, HealthHeartRateSecond secondRate) {
		if (secondRate == null) {
			return;
		}
		// One record per day: insert a new one or overwrite the existing one
		HealthHeartRateSecond previous = findByDay(deviceId, secondRate.getYear(), secondRate.getMonth(), secondRate.getDay());
		// The new row gets DId here; in the other branch update sets it.
		if (previous == null) {
			secondRate.setDId(deviceId);
			getSecondDao().insert(secondRate);
		} else {
			// Taking over the stored data id turns this into an overwrite of that row.
			// update would skip the object while its id is null.
			secondRate.setDataId(previous.getDataId());
			update(deviceId, secondRate);
		}
	}

	@Override
	public List<HealthHeartRateSecond> listByMonth(long deviceId, int year, int month) {
		QueryBuilder<HealthHeartRateSecond> queryBuilder = getSecondDao().queryBuilder();
		queryBuilder.where(queryBuilder.and(
				HealthHeartRateSecondDao.Properties.DId.eq((Object) deviceId),
				HealthHeartRateSecondDao.Properties.Year.eq((Object) year),
				HealthHeartRateSecondDao.Properties.Month.eq((Object) month)
		));
		queryBuilder.orderAsc(HealthHeartRateSecondDao.Properties.Date);
		return queryBuilder.list();
	}

	@Override
	public void deleteByDay(long deviceId, int year, int month, int day) {
		QueryBuilder<HealthHeartRateSecond> queryBuilder = getSecondDao().queryBuilder();
		queryBuilder.where(queryBuilder.and(
				HealthHeartRateSecondDao.Properties.DId.eq((Object) deviceId),
				HealthHeartRateSecondDao.Properties.Year.eq((Object) year),
				HealthHeartRateSecondDao.Properties.Month.eq((Object) month),
				HealthHeartRateSecondDao.Properties.Day.eq((Object) day)
		));
		// One SQL delete with no entity loading, and entities already held by the session stay
		// attached.
		queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
	}

	@Override
	public void update(long deviceId, HealthHeartRateSecond secondRate) {
		// Skips null input and rows without a data id, so nothing is inserted by mistake; DId is
		// overwritten with deviceId.
		if (secondRate != null && secondRate.getDataId() != null) {
			secondRate.setDId(deviceId);
			getSecondDao().update(secondRate);
		}
	}
}
