/*
 * Stores, reads and deletes heart-rate item rows per device through greenDAO, using one shared
 * instance that getInstance creates lazily. Reads and deletes combine a device-id match with
 * either the stored Year/Month/Day columns, an inclusive Date range, or conditions the caller
 * passes in. Every list comes back sorted by Date ascending. The date-time methods build a
 * one-second window and pass it to the range methods, so those methods share one filter. Writes
 * set the device id on each entity first, and the batch writes each run in one transaction.
 */
package com.vallelia.ble.data.dao.impl;

import com.vallelia.ble.common.TimeUtil;
import com.vallelia.ble.data.dao.impl.base.BaseDaoManager;
import com.vallelia.ble.data.access.HeartRateItemApi;
import com.vallelia.ble.data.manage.database.HealthHeartRateItem;
import com.vallelia.ble.data.manage.database.HealthHeartRateItemDao;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class HeartRateItemRepo extends BaseDaoManager implements HeartRateItemApi {
	/**
	 * Public and not final, so code outside can replace it; getInstance builds a new repository
	 * only while this holds null.
	 */
	public static HeartRateItemRepo instance;

	/**
	 * Synchronized on the class, so two threads calling on first use cannot both see null and
	 * build two instances.
	 */
	public static synchronized HeartRateItemRepo getInstance() {
		if (instance == null) {
			instance = new HeartRateItemRepo();
		}
		return instance;
	}


	private HealthHeartRateItemDao getItemDao() {
		return getDaoSession().getHealthHeartRateItemDao();
	}


	/**
	 * Matches on the stored Year column rather than on Date, so the result depends on what was
	 * written into Year when the row was saved.
	 */
	@Override
	public List<HealthHeartRateItem> listByYear(long deviceId, int year) {
		QueryBuilder<HealthHeartRateItem> queryBuilder = getItemDao().queryBuilder();
		queryBuilder.where(queryBuilder.and(
				HealthHeartRateItemDao.Properties.DId.eq((Object) deviceId),
				HealthHeartRateItemDao.Properties.Year.eq((Object) year)
		));
		queryBuilder.orderAsc(HealthHeartRateItemDao.Properties.Date);
		return queryBuilder.list();
	}


	/**
	 * Unlike listByMonth, this filters on the Date column between getMonthStartDate and
	 * getMonthEndDate, and ge and le make both bounds inclusive.
	 */
	@Override
	public List<HealthHeartRateItem> listInMonth(long deviceId, int year, int month) {
		Date start = getMonthStartDate(year, month);
		Date end = getMonthEndDate(year, month);
		QueryBuilder<HealthHeartRateItem> queryBuilder = getItemDao().queryBuilder();
		queryBuilder.where(queryBuilder.and(
				HealthHeartRateItemDao.Properties.DId.eq((Object) deviceId),
				HealthHeartRateItemDao.Properties.Date.ge(start),
				HealthHeartRateItemDao.Properties.Date.le(end)
		));
		queryBuilder.orderAsc(HealthHeartRateItemDao.Properties.Date);
		return queryBuilder.list();
	}


	@Override
	public List<HealthHeartRateItem> listByDay(long deviceId, int year, int month, int day) {
		QueryBuilder<HealthHeartRateItem> queryBuilder = getItemDao().queryBuilder();
		queryBuilder.where(queryBuilder.and(
				HealthHeartRateItemDao.Properties.DId.eq((Object) deviceId),
				HealthHeartRateItemDao.Properties.Year.eq((Object) year),
				HealthHeartRateItemDao.Properties.Month.eq((Object) month),
				HealthHeartRateItemDao.Properties.Day.eq((Object) day)
		));
		queryBuilder.orderAsc(HealthHeartRateItemDao.Properties.Date);
		return queryBuilder.list();
	}


	/**
	 * Builds a 1000 ms window. If start is T, end is T+999 ms, and because listBetweenDates uses
	 * ge and le, rows dated T through T+999 ms all match.
	 */
	@Override
	public List<HealthHeartRateItem> listByDateTime(long deviceId, int year, int month, int day, int hour, int minute, int second) {
		Date start = TimeUtil.getStartDate(year, month, day, hour, minute, second);
		Date end = new Date(start.getTime() + 999L);
		return listBetweenDates(deviceId, start, end);
	}


	/**
	 * The device match is always ANDed in, so the caller's conditions only narrow one device's
	 * rows; condition is required and conditions may be empty.
	 */
	@Override
	public List<HealthHeartRateItem> listByCondition(long deviceId, WhereCondition condition, WhereCondition... conditions) {
		QueryBuilder<HealthHeartRateItem> queryBuilder = getItemDao().queryBuilder();
		queryBuilder.where(queryBuilder.and(
				HealthHeartRateItemDao.Properties.DId.eq((Object) deviceId),
				condition,
				conditions
		));
		queryBuilder.orderAsc(HealthHeartRateItemDao.Properties.Date);
		return queryBuilder.list();
	}


	/**
	 * A null item is ignored; any DId the caller set is replaced by deviceId before the insert.
	 */
	@Override
	public void saveRecord(long deviceId, HealthHeartRateItem item) {
		if (item != null) {
			item.setDId(deviceId);
			getItemDao().insert(item);
		}
	}


	@Override
	public void deleteBetweenDates(long deviceId, Date start, Date end) {
		QueryBuilder<HealthHeartRateItem> queryBuilder = getItemDao().queryBuilder();
		queryBuilder.where(queryBuilder.and(
				HealthHeartRateItemDao.Properties.DId.eq((Object) deviceId),
				HealthHeartRateItemDao.Properties.Date.ge(start),
				HealthHeartRateItemDao.Properties.Date.le(end)
		));
		// Runs as one SQL delete, and entities already loaded into the session's identity scope
		// are not detached.
		queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
	}


	@Override
	public void updateAll(long deviceId, List<HealthHeartRateItem> items) {
		if (items == null || items.size() <= 0) {
			return;
		}
		// The batch is only updated when every item already has a database id
		boolean update = true;
		// DId is set as the loop runs, so items before the first one without an id are already
		// stamped with deviceId even when nothing is then written.
		for (HealthHeartRateItem item : items) {
			if (item.getHeartRateDataId() == null) {
				update = false;
				break;
			}
			item.setDId(deviceId);
		}
		if (update) {
			getItemDao().updateInTx(items);
		}
	}


	@Override
	public List<HealthHeartRateItem> listByMonth(long deviceId, int year, int month) {
		QueryBuilder<HealthHeartRateItem> queryBuilder = getItemDao().queryBuilder();
		queryBuilder.where(queryBuilder.and(
				HealthHeartRateItemDao.Properties.DId.eq((Object) deviceId),
				HealthHeartRateItemDao.Properties.Year.eq((Object) year),
				HealthHeartRateItemDao.Properties.Month.eq((Object) month)
		));
		queryBuilder.orderAsc(HealthHeartRateItemDao.Properties.Date);
		return queryBuilder.list();
	}


	@Override
	public List<HealthHeartRateItem> listBetweenDates(long deviceId, Date start, Date end) {
		QueryBuilder<HealthHeartRateItem> queryBuilder = getItemDao().queryBuilder();
		queryBuilder.where(queryBuilder.and(
				HealthHeartRateItemDao.Properties.DId.eq((Object) deviceId),
				HealthHeartRateItemDao.Properties.Date.ge(start),
				HealthHeartRateItemDao.Properties.Date.le(end)
		));
		queryBuilder.orderAsc(HealthHeartRateItemDao.Properties.Date);
		return queryBuilder.list();
	}


	@Override
	public void deleteByDay(long deviceId, int year, int month, int day) {
		QueryBuilder<HealthHeartRateItem> queryBuilder = getItemDao().queryBuilder();
		queryBuilder.where(queryBuilder.and(
				HealthHeartRateItemDao.Properties.DId.eq((Object) deviceId),
				HealthHeartRateItemDao.Properties.Year.eq((Object) year),
				HealthHeartRateItemDao.Properties.Month.eq((Object) month),
				HealthHeartRateItemDao.Properties.Day.eq((Object) day)
		));
		queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
	}

	@Override
	public void deleteByDateTime(long deviceId, int year, int month, int day, int hour, int minute, int second) {
		// Uses the same one-second window as listByDateTime, so it removes exactly the rows that
		// call would list.
		Date start = TimeUtil.getStartDate(year, month, day, hour, minute, second);
		Date end = new Date(start.getTime() + 999L);
		deleteBetweenDates(deviceId, start, end);
	}

	@Override
	public void updateRecord(long deviceId, HealthHeartRateItem item) {
		// An item without an id is skipped silently, with no insert as a fallback.
		if (item != null && item.getHeartRateDataId() != null) {
			item.setDId(deviceId);
			getItemDao().update(item);
		}
	}

	@Override
	public void insertAll(long deviceId, List<HealthHeartRateItem> items) {
		if (items != null && items.size() > 0) {
			for (HealthHeartRateItem item : items) {
				item.setDId(deviceId);
			}
			// Writes the whole list in one transaction after every item has been stamped; a null
			// or empty list writes nothing.
			getItemDao().insertInTx(items);
		}
	}
}
