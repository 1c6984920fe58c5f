/*
 * Reads heart-rate data through raw SQLite queries and merges two sources: per-date peaks from the
 * blood-oxygen table, and heart-rate series expanded from stored training sessions.
 * queryBloodOxygenHeartRates runs the grouped blood-oxygen query and then appends the points
 * produced by queryTrainingHeartRates. queryTrainingHeartRates loads training rows, skipping two
 * fixed type codes and a list of excluded device types, and turns each session's series into
 * timestamped points. queryDailyHeartRateRange walks a date range one day at a time and records
 * each day's min/max in an ordered map. It folds training extremes into an overall range and
 * passes the result to a ThreadAction wrapped in HeartRateResultCallback.
 */
package app.device.sync2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.dao.BloodOxygenDao;
import app.dao.HbHealthTrainingDao;
import app.log.Logger;
import app.rx.action.ThreadAction;

import com.hb.devices.bo.KeyValueBean;
import com.hb.devices.bo.query.DayListHeartRateBean;
import com.hb.devices.bo.query.HeartRateListBean;
import com.hb.devices.po.activity.HbBloodOxygen;
import com.hb.devices.po.training.HbHealthTraining;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 查询健康数据
 */
public class HealthDataQuery extends DeviceDbBase {

	/**
	 * Shared singleton, created lazily by getInstance; being public and non-final, it can also be
	 * reassigned from outside.
	 */
	public static HealthDataQuery instance;

	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized HealthDataQuery getInstance() {
		if (instance == null) {
			instance = new HealthDataQuery();
		}
		return instance;
	}

	/**
	 * Returns one blood-oxygen row per distinct date, holding that date's max heartRate and max
	 * bloodOxygen among rows with heartRate in 40–220, ordered by date. The training points for
	 * the same bounds follow those rows. When xxx is non-null, the caller's list is extended with
	 * every positive heart rate in the combined list.
	 */
	public List<HbBloodOxygen> queryBloodOxygenHeartRates(long startTime, long endTime, List<Integer> xxx) {
		BloodOxygenDao bloodOxygenDao = (BloodOxygenDao) getDbHelp().getBloodOxygenDao();
		String start = String.valueOf(startTime);
		String end = String.valueOf(endTime);
		// Rows outside 40–220 are dropped before grouping, so a date whose rows all fall outside
		// that range is absent. The ungrouped columns (id, device fields, type) come from a group
		// row of SQLite's choosing.
		RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select id, d_name,d_type,d_mac,date, type, max(heartRate) as heartRate, max(bloodOxygen) as bloodOxygen  from HbBloodOxygen where date >= ? and date <= ? and heartRate >= 40 and heartRate <= 220 group by date order by date",
				2);
		if (start == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(1, start);
		}
		if (end == null) {
			statement.bindNull(2);
		} else {
			statement.bindString(2, end);
		}
		// The cursor and the pooled statement are released in finally even if a column lookup
		// throws. getColumnIndexOrThrow throws when the query lacks that column.
		Cursor cursor = bloodOxygenDao.database.query(statement);
		List<HbBloodOxygen> result;
		try {
			int idIndex = cursor.getColumnIndexOrThrow("id");
			int deviceNameIndex = cursor.getColumnIndexOrThrow("d_name");
			int deviceTypeIndex = cursor.getColumnIndexOrThrow("d_type");
			int deviceMacIndex = cursor.getColumnIndexOrThrow("d_mac");
			int dateIndex = cursor.getColumnIndexOrThrow("date");
			int typeIndex = cursor.getColumnIndexOrThrow("type");
			int heartRateIndex = cursor.getColumnIndexOrThrow("heartRate");
			int bloodOxygenIndex = cursor.getColumnIndexOrThrow("bloodOxygen");
			result = new ArrayList<>(cursor.getCount());
			while (cursor.moveToNext()) {
				HbBloodOxygen bloodOxygen = new HbBloodOxygen();
				// id is a nullable Long, so a NULL column stays null instead of reading as 0.
				if (cursor.isNull(idIndex)) {
					bloodOxygen.id = null;
				} else {
					bloodOxygen.id = cursor.getLong(idIndex);
				}
				bloodOxygen.d_name = cursor.getString(deviceNameIndex);
				bloodOxygen.d_type = cursor.getString(deviceTypeIndex);
				bloodOxygen.d_mac = cursor.getString(deviceMacIndex);
				bloodOxygen.date = cursor.getString(dateIndex);
				bloodOxygen.type = cursor.getInt(typeIndex);
				bloodOxygen.heartRate = cursor.getInt(heartRateIndex);
				bloodOxygen.bloodOxygen = cursor.getInt(bloodOxygenIndex);
				result.add(bloodOxygen);
			}
		} finally {
			cursor.close();
			statement.release();
		}

		// Training points are appended after the date-ordered rows, so the combined list is not
		// sorted as a whole. Null beans skip min/max tracking.
		List<HbBloodOxygen> temps = queryTrainingHeartRates(startTime, endTime, null, null);
		result.addAll(temps);

		// Example: heart rates [72, 0, 85] in result add 72 and 85 to xxx, in that order.
		if (xxx != null) {
			for (HbBloodOxygen hbBloodOxygen : result) {
				if (hbBloodOxygen.heartRate > 0) {
					xxx.add(hbBloodOxygen.heartRate);
				}
			}
		}
		return result;
	}

	/**
	 * Sorts the combined list in place by HbBloodOxygen's natural ordering. Any exception while
	 * sorting is printed, and the list is returned as it stands.
	 */
	public List<HbBloodOxygen> queryBloodOxygenHeartRatesSorted(long startTime, long endTime, List<Integer> xxx) {
		List<HbBloodOxygen> result = queryBloodOxygenHeartRates(startTime, endTime, xxx);
		try {
			Collections.sort(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 查询运动中的心率
	 * @param startTime 开始时间
	 * @param endTime 结束时间
	 * @param minBean 最小心率, +++这里注意，调用时，如果minBean不为null，则在该方法中将修改minBean原来的值
	 * @param maxBean 最大心率, +++这里注意，调用时，如果maxBean不为null，则在该方法中将修改maxBean原来的值
	 * @return 运动中的心率数据
	 */
	public final List<HbBloodOxygen> queryTrainingHeartRates(long startTime, long endTime, KeyValueBean minBean, KeyValueBean maxBean) {
		// Built only by appending one point per retained heart-rate sample.
		List<HbBloodOxygen> result = new LinkedList<>();
		HbHealthTrainingDao healthTrainingDao = (HbHealthTrainingDao) getDbHelp().getHealthTrainingDao();
		List<String> excludedTypes = ExcludedTrainingTypes.excludedDeviceTypes;
		String start = String.valueOf(startTime);
		String end = String.valueOf(endTime);
		// The d_type exclusion list is completed below with one placeholder per excluded device
		// type.
		StringBuilder builder = new StringBuilder("select * from HbHealthTraining where date >= ? and date <= ? and type not in (-1000, -2000)  and d_type not in (");
		int size = excludedTypes.size();
		// Writes size comma-separated "?" marks; the bind count is size + 2 because parameters 1
		// and 2 are the date bounds. Example: 3 excluded types give "(?,?,?)" filled as parameters
		// 3–5.
		StringUtil.appendPlaceholders(builder, size);
		RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(builder.append(") order by date asc").toString(), size + 2);
		if (start == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(1, start);
		}
		if (end == null) {
			statement.bindNull(2);
		} else {
			statement.bindString(2, end);
		}
		// Excluded types are bound in list order, starting right after the two date bounds.
		int argIndex = 3;
		for (String excludedType : excludedTypes) {
			if (excludedType == null) {
				statement.bindNull(argIndex);
			} else {
				statement.bindString(argIndex, excludedType);
			}
			argIndex++;
		}
		Cursor cursor = healthTrainingDao.database.query(statement);
		List<HbHealthTraining> healthTrainings;
		try {
			int idIndex = cursor.getColumnIndexOrThrow("id");
			int deviceNameIndex = cursor.getColumnIndexOrThrow("d_name");
			int deviceTypeIndex = cursor.getColumnIndexOrThrow("d_type");
			int deviceMacIndex = cursor.getColumnIndexOrThrow("d_mac");
			int uuidIndex = cursor.getColumnIndexOrThrow("uuid");
			int avgHeartRateIndex = cursor.getColumnIndexOrThrow("avg_hr_value");
			int maxHeartRateIndex = cursor.getColumnIndexOrThrow("max_hr_value");
			int caloriesIndex = cursor.getColumnIndexOrThrow("calories");
			int distanceIndex = cursor.getColumnIndexOrThrow("distance");
			int durationsIndex = cursor.getColumnIndexOrThrow("durations");
			int stepIndex = cursor.getColumnIndexOrThrow("step");
			int typeIndex = cursor.getColumnIndexOrThrow("type");
			int dateIndex = cursor.getColumnIndexOrThrow("date");
			int endDateIndex = cursor.getColumnIndexOrThrow("endDate");
			int heartRateIntervalIndex = cursor.getColumnIndexOrThrow("heartRatedInterval");
			int gpsIntervalIndex = cursor.getColumnIndexOrThrow("gpsInterval");
			int configTypeIndex = cursor.getColumnIndexOrThrow("configType");
			int speedKmIndex = cursor.getColumnIndexOrThrow("speedKm");
			int speedMiIndex = cursor.getColumnIndexOrThrow("speedMi");
			int heartRateZoneIndex = cursor.getColumnIndexOrThrow("heartRateZone");
			int expandField1Index = cursor.getColumnIndexOrThrow("expandField1");
			healthTrainings = new ArrayList<>(cursor.getCount());
			while (cursor.moveToNext()) {
				HbHealthTraining training = new HbHealthTraining();
				if (cursor.isNull(idIndex)) {
					training.id = null;
				} else {
					training.id = cursor.getLong(idIndex);
				}
				training.d_name = cursor.getString(deviceNameIndex);
				training.d_type = cursor.getString(deviceTypeIndex);
				training.d_mac = cursor.getString(deviceMacIndex);
				training.uuid = cursor.getString(uuidIndex);
				training.avg_hr_value = cursor.getInt(avgHeartRateIndex);
				training.max_hr_value = cursor.getInt(maxHeartRateIndex);
				training.calories = cursor.getInt(caloriesIndex);
				training.distance = cursor.getInt(distanceIndex);
				training.durations = cursor.getInt(durationsIndex);
				training.step = cursor.getInt(stepIndex);
				training.type = cursor.getInt(typeIndex);
				training.date = cursor.getString(dateIndex);
				training.endDate = cursor.getString(endDateIndex);
				training.heartRatedInterval = cursor.getInt(heartRateIntervalIndex);
				training.gpsInterval = cursor.getInt(gpsIntervalIndex);
				training.configType = cursor.getInt(configTypeIndex);
				training.speedKm = cursor.getString(speedKmIndex);
				training.speedMi = cursor.getString(speedMiIndex);
				training.heartRateZone = cursor.getString(heartRateZoneIndex);
				training.expandField1 = cursor.getString(expandField1Index);
				healthTrainings.add(training);
			}
		} finally {
			cursor.close();
			statement.release();
		}

		if (CommonUtil.isNotEmptyList(healthTrainings)) {
			for (HbHealthTraining healthTraining : healthTrainings) {
				// Each session's samples are looked up by its uuid.
				List<Integer> heartRates = HeartRateManager.getInstance().queryHeartRates(healthTraining.uuid);

				//---去掉所有等于最小值的心率
				if (CommonUtil.isNotEmptyList(heartRates)) {
					// min is computed once before removal, so every occurrence goes. For example,
					// [60, 72, 60, 80] becomes [72, 80], and a list with a single distinct value
					// becomes empty. The list returned by queryHeartRates is changed in place.
					int min = Collections.min(heartRates);
					for (Iterator<Integer> integerIterator = heartRates.iterator(); integerIterator.hasNext(); ) {
						int heartRate = integerIterator.next();
						if (heartRate == min) {
							integerIterator.remove();
						}
					}
				}

				// The session start date is parsed as a number, and each sample advances it by
				// heartRatedInterval * 1000 before use, so the first point lies one interval after
				// the start. Example: date 1000000, interval 5, samples [72, 80] give points at
				// 1005000 and 1010000.
				long timestamp = StringUtils.toLong(healthTraining.date);

				for (int aHeartRate : heartRates) {
					timestamp = timestamp + healthTraining.heartRatedInterval * 1000;
					HbBloodOxygen bloodOxygen = new HbBloodOxygen();
					bloodOxygen.date = String.valueOf(timestamp);
					bloodOxygen.heartRate = aHeartRate;
					result.add(bloodOxygen);

					// A minBean value of 0 counts as unset, so the first positive rate seeds it.
					// Strict comparisons keep the earliest timestamp on ties, and maxBean only
					// moves when a rate exceeds its current value.
					if (minBean != null && aHeartRate > 0) {
						if (minBean.value == 0) {
							minBean.date = timestamp;
							minBean.value = aHeartRate;
						} else if (aHeartRate < minBean.value) {
							minBean.date = timestamp;
							minBean.value = aHeartRate;
						}
					}
					if (maxBean != null && aHeartRate > 0) {
						if (aHeartRate > maxBean.value) {
							maxBean.date = timestamp;
							maxBean.value = aHeartRate;
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Static, and uses the passed instance rather than the singleton. Each bound date is widened
	 * to the full day. When getDbHelp is null, the callback still receives an empty
	 * DayListHeartRateBean.
	 */
	public static void queryDailyHeartRateRange(
			HealthDataQuery instance,
			String startDate, String endDate,
			ThreadAction threadAction, ResultCallback resultCallback
	) {
		final String startDateStr = startDate + " 00:00:00";
		final String endDateStr = endDate + " 23:59:59";

		DayListHeartRateBean dayListHeartRateBean = new DayListHeartRateBean();
		if (instance.getDbHelp() != null) {
			// Each returned day string is used both as a map key and to build that day's bounds.
			List<String> dateList = CommonUtil.listDatesBetween(startDateStr, endDateStr);

			List<Integer> heartRateList = new LinkedList<>();
			// LinkedHashMap keeps entries in dateList order for the result.
			HashMap<String, HeartRateListBean> heartMaps = new LinkedHashMap<>();
			for (String oneDate : dateList) {
				String startDateStrOne = oneDate + " 00:00:00";
				String endDateStrOne = oneDate + " 23:59:59";

				BloodOxygenDao bloodOxygenDao = (BloodOxygenDao) instance.getDbHelp().getBloodOxygenDao();
				String startMillis = CommonUtil.dateTimeToMillis(startDateStrOne);
				String endMillis = CommonUtil.dateTimeToMillis(endDateStrOne);
				// An aggregate without GROUP BY yields one row even when nothing matches; max/min
				// are then NULL, which Android's cursor reads as 0 through getInt. updateTime is a
				// constant empty string.
				RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select max(heartRate) as maxRate, min(heartRate) as minRate, '' as updateTime from HbBloodOxygen where date >= ? and date <= ? and heartRate >= 40 and heartRate <= 220",
						2);
				if (startMillis == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, startMillis);
				}
				if (endMillis == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, endMillis);
				}
				Cursor cursor = bloodOxygenDao.database.query(statement);
				HeartRateListBean heartRateListBean;
				try {
					int maxRateIndex = cursor.getColumnIndexOrThrow("maxRate");
					int minRateIndex = cursor.getColumnIndexOrThrow("minRate");
					int updateTimeIndex = cursor.getColumnIndexOrThrow("updateTime");
					if (cursor.moveToFirst()) {
						heartRateListBean = new HeartRateListBean();
						heartRateListBean.maxRate = cursor.getInt(maxRateIndex);
						heartRateListBean.minRate = cursor.getInt(minRateIndex);
						heartRateListBean.updateTime = cursor.getString(updateTimeIndex);
					} else {
						heartRateListBean = null;
					}
				} finally {
					cursor.close();
					statement.release();
				}
				heartMaps.put(oneDate, (heartRateListBean == null ? new HeartRateListBean() : heartRateListBean));

				KeyValueBean minBean = new KeyValueBean();
				KeyValueBean maxBean = new KeyValueBean();
				// Used only for its side effect on minBean and maxBean over the same day; the
				// returned point list is discarded.
				instance.queryTrainingHeartRates(StringUtils.toLong(CommonUtil.dateTimeToMillis(startDateStrOne)), StringUtils.toLong(CommonUtil.dateTimeToMillis(endDateStrOne)), minBean, maxBean);

				// Adds the table's day extremes, then the combined extremes when both sources are
				// positive. Example: table 55/120 and training 60/140 add 55, 120, 140, 55. A day
				// with only training data contributes nothing here.
				if (heartRateListBean != null) {
					if (heartRateListBean.minRate > 0) {
						heartRateList.add(heartRateListBean.minRate);
					}
					if (heartRateListBean.maxRate > 0) {
						heartRateList.add(heartRateListBean.maxRate);
					}

					if (heartRateListBean.maxRate > 0 && maxBean.value > 0) {
						heartRateList.add(Math.max(heartRateListBean.maxRate, (int) maxBean.value));
					}
					if (heartRateListBean.minRate > 0 && minBean.value > 0) {
						heartRateList.add(Math.min(heartRateListBean.minRate, (int) minBean.value));
					}
				}
			}
			dayListHeartRateBean.map = heartMaps;
			// With no positive values at all, the overall maxRate and minRate keep the bean's
			// defaults.
			if (CommonUtil.isNotEmptyList(heartRateList)) {
				dayListHeartRateBean.maxRate = Collections.max(heartRateList);
				dayListHeartRateBean.minRate = Collections.min(heartRateList);
			}
		}
		Logger.log("查询多天的全天心率--->", dayListHeartRateBean, false);

		// Delivery goes through threadAction, so the callback runs wherever that action schedules
		// it.
		threadAction.execute(new HeartRateResultCallback(instance, resultCallback, dayListHeartRateBean));
	}
}
