/*
 * Stores, reads and deletes pressure item rows per device in greenDAO, through a lazily created
 * shared instance. Reads filter on the device plus the stored Year/Month/Day columns, a Date range
 * or caller conditions, and return rows sorted by Date ascending. listInMonth and listByDateTime
 * both hand their range to listBetweenDates, and deleteByDateTime goes through deleteBetweenDates
 * in the same way, so each pair shares one inclusive Date filter. Every write first sets the
 * entity's DId to the given device id, and the batch writes each use one transaction.
 */
package com.vallelia.ble.data.dao.impl;

import com.vallelia.ble.common.TimeUtil;
import com.vallelia.ble.data.dao.impl.base.BaseDaoManager;
import com.vallelia.ble.data.access.base.ExtendedRecordAccess;
import com.vallelia.ble.data.manage.database.HealthPressureItem;
import com.vallelia.ble.data.manage.database.HealthPressureItemDao;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class PressureItemRepo extends BaseDaoManager implements ExtendedRecordAccess<HealthPressureItem> {
	/**
	 * Public and not final; getInstance only fills it while it is null.
	 */
	public static PressureItemRepo instance;

	/**
	 * The class lock stops two first callers from each creating a repository.
	 */
	public static synchronized PressureItemRepo getInstance() {
		if (instance == null) {
			instance = new PressureItemRepo();
		}
		return instance;
	}


	private HealthPressureItemDao getPressureDao() {
		return getDaoSession().getHealthPressureItemDao();
	}


	@Override
	public List<HealthPressureItem> listByYear(long deviceId, int year) {
		QueryBuilder<HealthPressureItem> queryBuilder = getPressureDao().queryBuilder();
		queryBuilder.where(queryBuilder.and(
				HealthPressureItemDao.Properties.DId.eq((Object) deviceId),
				HealthPressureItemDao.Properties.Year.eq((Object) year)
		));
		queryBuilder.orderAsc(HealthPressureItemDao.Properties.Date);
		return queryBuilder.list();
	}

	/**
	 * Reuses listBetweenDates with the month bounds, so both ends are inclusive and the result is
	 * sorted by Date.
	 */
	@Override
	public List<HealthPressureItem> listInMonth(long deviceId, int year, int month) {
		Date start = getMonthStartDate(year, month);
		Date end = getMonthEndDate(year, month);
		return listBetweenDates(deviceId, start, end);
	}


	@Override
	public List<HealthPressureItem> listByDay(long deviceId, int year, int month, int day) {
		QueryBuilder<HealthPressureItem> queryBuilder = getPressureDao().queryBuilder();
		queryBuilder.where(queryBuilder.and(
				HealthPressureItemDao.Properties.DId.eq((Object) deviceId),
				HealthPressureItemDao.Properties.Year.eq((Object) year),
				HealthPressureItemDao.Properties.Month.eq((Object) month),
				HealthPressureItemDao.Properties.Day.eq((Object) day)
		));
		queryBuilder.orderAsc(HealthPressureItemDao.Properties.Date);
		return queryBuilder.list();
	}


	/**
	 * Window of 1000 ms: a start of T gives an end of T+999 ms, and the inclusive range in
	 * listBetweenDates matches rows from T to T+999 ms.
	 */
	@Override
	public List<HealthPressureItem> listByDateTime(long deviceId, int year, int month, int day, int hour, int minute, int second) {
		Date start = TimeUtil.getStartDate(year, month, day, hour, minute, second);
		Date end = new Date(start.getTime() + 999L);
		return listBetweenDates(deviceId, start, end);
	}


	/**
	 * The device match is always part of the filter; condition is required and conditions may be
	 * empty.
	 */
	@Override
	public List<HealthPressureItem> listByCondition(long deviceId, WhereCondition condition, WhereCondition... conditions) {
		QueryBuilder<HealthPressureItem> queryBuilder = getPressureDao().queryBuilder();
		queryBuilder.where(queryBuilder.and(
				HealthPressureItemDao.Properties.DId.eq((Object) deviceId),
				condition,
				conditions
		));
		queryBuilder.orderAsc(HealthPressureItemDao.Properties.Date);
		return queryBuilder.list();
	}


	/**
	 * A null item is ignored, and any DId already on the item is replaced by deviceId.
	 */
	@Override
	public void insert(long deviceId, HealthPressureItem pressureItem) {
		if (pressureItem != null) {
			pressureItem.setDId(deviceId);
			getPressureDao().insert(pressureItem);
		}
	}


	@Override
	public void deleteBetweenDates(long deviceId, Date start, Date end) {
		QueryBuilder<HealthPressureItem> queryBuilder = getPressureDao().queryBuilder();
		queryBuilder.where(queryBuilder.and(
				HealthPressureItemDao.Properties.DId.eq((Object) deviceId),
				HealthPressureItemDao.Properties.Date.ge(start),
				HealthPressureItemDao.Properties.Date.le(end)
		));
		// Deletes in a single SQL statement without detaching entities the session has already
		// loaded.
		queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
	}


	/**
	 * No id check here, unlike HeartRateItemRepo.updateAll: every item is stamped with deviceId
	 * and the whole list goes to updateInTx in one transaction.
	 */
	@Override
	public void updateAll(long deviceId, List<HealthPressureItem> items) {
		if (items != null && items.size() > 0) {
			for (HealthPressureItem item : items) {
				item.setDId(deviceId);
			}
			getPressureDao().updateInTx(items);
		}
	}

	/**
	 * Filters on the stored Year and Month columns, whereas listInMonth uses a Date range.
	 */
	@Override
	public List<HealthPressureItem> listByMonth(long deviceId, int year, int month) {
		QueryBuilder<HealthPressureItem> queryBuilder = getPressureDao().queryBuilder();
		queryBuilder.where(queryBuilder.and(
				HealthPressureItemDao.Properties.DId.eq((Object) deviceId),
				HealthPressureItemDao.Properties.Year.eq((Object) year),
				HealthPressureItemDao.Properties.Month.eq((Object) month)
		));
		queryBuilder.orderAsc(HealthPressureItemDao.Properties.Date);
		return queryBuilder.list();
	}

	/**
	 * Both bounds are inclusive through ge and le, so a row dated exactly at start or end is
	 * returned.
	 */
	@Override
	public List<HealthPressureItem> listBetweenDates(long deviceId, Date start, Date end) {
		QueryBuilder<HealthPressureItem> queryBuilder = getPressureDao().queryBuilder();
		queryBuilder.where(queryBuilder.and(
				HealthPressureItemDao.Properties.DId.eq((Object) deviceId),
				HealthPressureItemDao.Properties.Date.ge(start),
				HealthPressureItemDao.Properties.Date.le(end)
		));
		queryBuilder.orderAsc(HealthPressureItemDao.Properties.Date);
		return queryBuilder.list();
	}

	@Override
	public void deleteByDay(long deviceId, int year, int month, int day) {
		QueryBuilder<HealthPressureItem> queryBuilder = getPressureDao().queryBuilder();
		queryBuilder.where(queryBuilder.and(
				HealthPressureItemDao.Properties.DId.eq((Object) deviceId),
				HealthPressureItemDao.Properties.Year.eq((Object) year),
				HealthPressureItemDao.Properties.Month.eq((Object) month),
				HealthPressureItemDao.Properties.Day.eq((Object) day)
		));
		// Removes the day's rows with one SQL delete, and loaded entities stay attached to the
		// session.
		queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
	}

	@Override
	public void deleteByDateTime(long deviceId, int year, int month, int day, int hour, int minute, int second) {
		// Uses the same one-second window as listByDateTime, so it deletes exactly the rows that
		// call would return.
		Date start = TimeUtil.getStartDate(year, month, day, hour, minute, second);
		Date end = new Date(start.getTime() + 999L);
		deleteBetweenDates(deviceId, start, end);
	}

	/**
	 * A null item is ignored. Unlike update in the heart-rate repositories, no id check is
	 * made before the update.
	 */
	@Override
	public void update(long deviceId, HealthPressureItem pressureItem) {
		if (pressureItem != null) {
			pressureItem.setDId(deviceId);
			getPressureDao().update(pressureItem);
		}
	}

	/**
	 * A null or empty list writes nothing; otherwise every item gets deviceId and all of them are
	 * inserted in one transaction.
	 */
	@Override
	public void insertAll(long deviceId, List<HealthPressureItem> items) {
		if (items != null && items.size() > 0) {
			for (HealthPressureItem item : items) {
				item.setDId(deviceId);
			}
			getPressureDao().insertInTx(items);
		}
	}
}
