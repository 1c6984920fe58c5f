/*
 * Computes sport statistics for a period: totals over every training of the requested type
 * recorded between queryStartDate and queryEndDate, plus one value per day between startDate and
 * endDate for a chart. Trainings come from a hand-built Room query with one placeholder per type
 * and are read column by column into HbHealthTraining. They are then summed into the main bean and
 * grouped by formatted day, and each day's value sums steps, distance or calories depending on the
 * requested type. The result goes to the callback on the main thread even when no training is
 * found; then only the two dates are set.
 */
package app.device.sync2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import com.hb.devices.bo.statistics.SportStatisticsItemBean;
import com.hb.devices.bo.statistics.SportStatisticsMainBean;
import com.hb.devices.po.training.HbHealthTraining;

import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;
import app.log.Logger;
import app.dao.HbHealthTrainingDao;
import lib.wear.ble.sdk.core.log.LogUtil;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 统计运动数据
 */
public class SportStatisticsTask implements Action {

    /**
     * Used here only for its database helper.
     */
    public final ExcludedTrainingTypes trainingTypes;
    public final String startDate;
    public final String endDate;
    public final int sportType;
    /**
     * Date-time strings that bound the SQL query, separate from startDate and endDate, which only
     * choose the chart's days.
     */
    public final String queryStartDate;
    public final String queryEndDate;
    public final ResultCallback callback;

    public SportStatisticsTask(ExcludedTrainingTypes trainingTypes, String startDate, String endDate, int sportType, String queryStartDate, String queryEndDate, ResultCallback callback) {
        this.trainingTypes = trainingTypes;
        this.startDate = startDate;
        this.endDate = endDate;
        this.sportType = sportType;
        this.queryStartDate = queryStartDate;
        this.queryEndDate = queryEndDate;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction threadAction) {
        SportStatisticsMainBean result = new SportStatisticsMainBean();
        result.startDate = startDate;
        result.endDate = endDate;

        List<Integer> types = new LinkedList<>();
        // Types 8 and 1008 are queried together, so asking for either one returns trainings of
        // both.
        if (sportType == 8 || sportType == 1008) {
            types.add(8);
            types.add(1008);
        } else {
            types.add(sportType);
        }

        // trainings of the given types between the two dates, newest first
        HbHealthTrainingDao trainingDao = (HbHealthTrainingDao) trainingTypes.getDbHelp().getDeviceHistoryDao();
        String queryStart = CommonUtil.dateTimeToMillis(queryStartDate);
        String queryEnd = CommonUtil.dateTimeToMillis(queryEndDate);
        StringBuilder sqlBuilder = new StringBuilder("select * from HbHealthTraining where type in (");
        int typeCount = types.size();
        // One "?" per type, e.g. two types give "type in (?,?)".
        StringUtil.appendPlaceholders(sqlBuilder, typeCount);
        String sql = sqlBuilder.append(") and date >= ").append("?").append(" and date <= ").append("?")
                .append(" order by date desc").toString();
        // Bind order is the types first, then start and end; with two types the start is argument
        // 3 and the end argument 4.
        int argCount = typeCount + 2;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, argCount);
        int argIndex = 1;
        for (Integer type : types) {
            if (type == null) {
                query.bindNull(argIndex);
            } else {
                query.bindLong(argIndex, type);
            }
            argIndex++;
        }
        int startIndex = typeCount + 1;
        // A null bound becomes SQL NULL, which no comparison matches, so the query then returns no
        // rows.
        if (queryStart == null) {
            query.bindNull(startIndex);
        } else {
            query.bindString(startIndex, queryStart);
        }
        if (queryEnd == null) {
            query.bindNull(argCount);
        } else {
            query.bindString(argCount, queryEnd);
        }
        Cursor cursor = trainingDao.__db.query(query);
        List<HbHealthTraining> exrcise;
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing, before
            // any row is read.
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int dNameIndex = cursor.getColumnIndexOrThrow("d_name");
            int dTypeIndex = cursor.getColumnIndexOrThrow("d_type");
            int dMacIndex = cursor.getColumnIndexOrThrow("d_mac");
            int uuidIndex = cursor.getColumnIndexOrThrow("uuid");
            int avgHrIndex = cursor.getColumnIndexOrThrow("avg_hr_value");
            int maxHrIndex = cursor.getColumnIndexOrThrow("max_hr_value");
            int caloriesIndex = cursor.getColumnIndexOrThrow("calories");
            int distanceIndex = cursor.getColumnIndexOrThrow("distance");
            int durationsIndex = cursor.getColumnIndexOrThrow("durations");
            int stepIndex = cursor.getColumnIndexOrThrow("step");
            int typeIndex = cursor.getColumnIndexOrThrow("type");
            int dateIndex = cursor.getColumnIndexOrThrow("date");
            int endDateIndex = cursor.getColumnIndexOrThrow("endDate");
            int heartRatedIntervalIndex = cursor.getColumnIndexOrThrow("heartRatedInterval");
            int gpsIntervalIndex = cursor.getColumnIndexOrThrow("gpsInterval");
            int configTypeIndex = cursor.getColumnIndexOrThrow("configType");
            int speedKmIndex = cursor.getColumnIndexOrThrow("speedKm");
            int speedMiIndex = cursor.getColumnIndexOrThrow("speedMi");
            int heartRateZoneIndex = cursor.getColumnIndexOrThrow("heartRateZone");
            int expandField1Index = cursor.getColumnIndexOrThrow("expandField1");
            exrcise = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                HbHealthTraining training = new HbHealthTraining();
                // The id is the only column checked for NULL, so it can stay null on the entity.
                if (cursor.isNull(idIndex)) {
                    training.id = null;
                } else {
                    training.id = cursor.getLong(idIndex);
                }
                training.d_name = cursor.getString(dNameIndex);
                training.d_type = cursor.getString(dTypeIndex);
                training.d_mac = cursor.getString(dMacIndex);
                training.uuid = cursor.getString(uuidIndex);
                training.avg_hr_value = cursor.getInt(avgHrIndex);
                training.max_hr_value = cursor.getInt(maxHrIndex);
                training.calories = cursor.getInt(caloriesIndex);
                training.distance = cursor.getInt(distanceIndex);
                training.durations = cursor.getInt(durationsIndex);
                training.step = cursor.getInt(stepIndex);
                training.type = cursor.getInt(typeIndex);
                training.date = cursor.getString(dateIndex);
                training.endDate = cursor.getString(endDateIndex);
                training.heartRatedInterval = cursor.getInt(heartRatedIntervalIndex);
                training.gpsInterval = cursor.getInt(gpsIntervalIndex);
                training.configType = cursor.getInt(configTypeIndex);
                training.speedKm = cursor.getString(speedKmIndex);
                training.speedMi = cursor.getString(speedMiIndex);
                training.heartRateZone = cursor.getString(heartRateZoneIndex);
                training.expandField1 = cursor.getString(expandField1Index);
                exrcise.add(training);
            }
        } finally {
            // The cursor is closed and the query returned to Room's pool even if mapping a row
            // throws.
            cursor.close();
            query.release();
        }

        Map<String, List<HbHealthTraining>> daySportsMap = new LinkedHashMap<>();

        final List<String> datesBetween = CommonUtil.datesBetweenStrings(startDate, endDate);
        LogUtil.log("统计运动数据---天数为--->", datesBetween, false);


        // Seeding every day keeps days without training in the chart, in date order, with value 0.
        for (String day : datesBetween) {
            daySportsMap.put(CommonUtil.formatDateString(day), new LinkedList<HbHealthTraining>());
        }

        if (CommonUtil.isNotEmptyList(exrcise)) {
            for (HbHealthTraining sport : exrcise) {
                result.totalDistance += sport.distance;
                result.totalDurations += sport.durations;
                result.totalCalories += sport.calories;
                // Assigned on every pass to the full list size, which gives the same result as
                // setting it once.
                result.sportCount = exrcise.size();

                // Jump-type trainings add their steps to jumpAmount instead of totalStep.
                if (Logger.isJumpType(sport.type)) {
                    result.jumpAmount += sport.step;
                } else {
                    result.totalStep += sport.step;
                }

                // The query range differs from startDate..endDate, so a training on a day outside
                // the chart gets its own entry, appended after the seeded days.
                String key = CommonUtil.formatDateString(sport.date);
                List<HbHealthTraining> list = daySportsMap.get(key);
                // An empty seeded list is replaced by a fresh one, which is stored back under the
                // same key.
                if (CommonUtil.isEmptyList(list)) {
                    list = new LinkedList<>();
                }
                list.add(sport);
                daySportsMap.put(key, list);
            }

            // Average speed is computed only when some distance was recorded, which also keeps the
            // division away from zero.
            if (result.totalDistance > 0 && result.sportCount > 0) {
                float speed = (float) CommonUtil.multiplyRounded(result.totalDurations, 1000 / result.totalDistance);
                result.avgSpeed = speed;

            }
            List<SportStatisticsItemBean> itemList = new LinkedList<>();

            for (Map.Entry<String, List<HbHealthTraining>> entry : daySportsMap.entrySet()) {
                SportStatisticsItemBean item = new SportStatisticsItemBean();
                item.date = entry.getKey();

                List<HbHealthTraining> dayList = entry.getValue();

                if (CommonUtil.isNotEmptyList(dayList)) {
                    for (HbHealthTraining train : dayList) {
                        // The per-day value follows the requested sportType, not each training's
                        // own type; e.g. for sportType 4, trainings of distance 3000 and 2000 on
                        // one day give 5000.
                        if (Logger.isJumpType(sportType)) {
                            item.value += train.step;
                        } else if (sportType == 201
                                || sportType == 401
                                || sportType == 101
                                || sportType == 4
                                || sportType == 202
                                || sportType == 701
                        ) {
                            // these types are summed by distance
                            item.value += train.distance;
                        } else {
                            // Any other requested type is charted by calories.
                            item.value += train.calories;
                        }
                    }
                }

                itemList.add(item);
            }

            // itemBeanList is filled only when at least one training was found.
            result.itemBeanList = itemList;
        }

        LogUtil.log("统计运动数据---返回--->", result, false);
        // With a null callback nothing is posted.
        if (callback != null) {
            threadAction.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {
                    callback.onResult(result);
                }
            });
        }
    }
}
