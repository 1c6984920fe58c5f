/*
 * Loads the newest HbHealthTraining rows whose type is in a given list and turns each one into an
 * item with ExcludedTrainingTypes.toItemBean. Each item also gets its download record and a count
 * of matching rows from the other training DAO. The worker builds an IN query sized to the list,
 * maps the cursor by hand, and then does two lookups per row keyed by uuid. The finished list goes
 * to the callback in a MainThreadTask posted through the given ThreadAction.
 */
package app.device.sync2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import com.hb.devices.po.training.HbHealthTraining;
import com.hb.devices.po.training.HbTrainDownLoad;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;
import app.dao.HbHealthTrainingDao;
import app.dao.HealthTrainingDao;
import app.dao.TrainDownloadDaoImpl;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

public class TrainingQueryByTypes implements Action {
    public final ResultCallback callback;
    /**
     * A raw list whose elements are read as Integer in doAction; an element of any other type
     * throws ClassCastException there.
     */
    public final List trainingTypes;
    /**
     * Bound as the SQL limit. The offset is always 0, so only the first page of results is read.
     */
    public final int limit;
    public final ExcludedTrainingTypes service;
    public TrainingQueryByTypes(ExcludedTrainingTypes service, List list, int i, ResultCallback callback){
        this.service=service;
        this.trainingTypes = list;
        this.limit = i;
        this.callback = callback;
    }

    /**
     * 是历史列表查询语句
     */
    @Override
    public void doAction(ThreadAction execute) {
        // getDbHelp is used without a null check, so this action expects the database to be ready.
        HbHealthTrainingDao trainingDao = (HbHealthTrainingDao) service.getDbHelp().hbHealthTrainingDao();
        StringBuilder builder = new StringBuilder("select * from HbHealthTraining where type in (");
        int typeCount = trainingTypes.size();
        // Adds one placeholder per type. With types 1, 5 and 7 the SQL ends in type in (?,?,?)
        // order by date DESC limit ? offset ?, and argCount is 5.
        StringUtil.appendPlaceholders(builder, typeCount);
        String sql = builder.append(") order by date DESC limit ").append("?").append(" offset ").append("?").toString();
        int argCount = typeCount + 2;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, argCount);
        // Type values fill positions 1 to typeCount in list order. With three types, the limit
        // goes to position 4 and the offset, 0, goes to argCount, which is 5.
        int argIndex = 1;
        for (Integer type : (List<Integer>) trainingTypes) {
            // A null type is bound as NULL, which never matches in an IN list, so it only takes up
            // a position.
            if (type == null) {
                query.bindNull(argIndex);
            } else {
                query.bindLong(argIndex, type.intValue());
            }
            argIndex++;
        }
        query.bindLong(typeCount + 1, limit);
        query.bindLong(argCount, 0);
        // Passing null means the query has no cancellation signal.
        Cursor cursor = trainingDao.db.query(query, null);
        List<HbHealthTraining> st;
        try {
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
            // The list is sized to the row count up front, and rows are added in the query's date
            // DESC order.
            st = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                HbHealthTraining training = new HbHealthTraining();
                // id is read as nullable, so a NULL id becomes null rather than 0.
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
                st.add(training);
            }
        } finally {
            cursor.close();
            query.release();
        }

        // The result holds whatever toItemBean returns for each row, in the same newest-first
        // order.
        final List result = new LinkedList<>();
        if (CommonUtil.isNotEmptyList(st)) {
            for (HbHealthTraining item : st) {
                // Two extra queries run per row, both keyed by uuid, so the work grows with limit.
                HbTrainDownLoad trainDownloadItem = ((TrainDownloadDaoImpl) service.getDbHelp().trainDownloadDao()).findByTId(item.uuid);
                int currentSucc = ((HealthTrainingDao) service.getDbHelp().healthTrainingDao()).countByTid(item.uuid);
                result.add(ExcludedTrainingTypes.toItemBean(service, item, trainDownloadItem, currentSucc));
            }
        }
        // The task is posted even when no row matched, in which case the callback gets an empty
        // list.
        execute.execute(
                new MainThreadTask() {
                    @Override
                    public void runMainThread() {
                        if (callback != null) {
                            callback.onResult(result);
                        }
                    }
                });

    }

}
