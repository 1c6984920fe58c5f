package app.device.sync2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import com.hb.devices.po.training.HbHealthTraining;

import java.util.ArrayList;
import java.util.List;

import app.callback.IndexedCallback;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

/**
 * One page of the training history, newest first: the trainings of a sport type (0 every type,
 * -1 every negative type) older than a date (0 for the newest), each month headed by its summary
 * row. The callback gets the number of matching trainings and the rows, on the main thread.
 */
public class TrainingPageQuery implements Action {
    public final ExcludedTrainingTypes service;
    public final int sportType;
    public final long beforeDate;
    public final int pageSize;
    public final IndexedCallback callback;

    public TrainingPageQuery(ExcludedTrainingTypes service, int sportType, long beforeDate, int pageSize, IndexedCallback callback) {
        this.service = service;
        this.sportType = sportType;
        this.beforeDate = beforeDate;
        this.pageSize = pageSize;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction threadAction) {
        List<String> excluded = ExcludedTrainingTypes.excludedDeviceTypes;
        StringBuilder where = new StringBuilder(" where type not in (-1000, -2000) and d_type not in (");
        StringUtil.appendPlaceholders(where, excluded.size());
        where.append(")");
        if (sportType == -1) {
            where.append(" and type < 0");
        } else if (sportType != 0) {
            where.append(" and type = ?");
        }
        final int totalCount = count(where.toString(), excluded);

        String pageSql = "select * from HbHealthTraining" + where
                + (beforeDate > 0 ? " and cast(date as integer) < ?" : "") + " order by cast(date as integer) DESC limit ?";
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(pageSql, filterArgs(excluded) + (beforeDate > 0 ? 2 : 1));
        int next = bindFilter(query, excluded);
        if (beforeDate > 0) {
            query.bindLong(next++, beforeDate);
        }
        query.bindLong(next, pageSize);
        List<HbHealthTraining> trainings = new ArrayList<>();
        Cursor cursor = service.getDbHelp().query(query);
        try {
            while (cursor.moveToNext()) {
                trainings.add(read(cursor));
            }
        } finally {
            cursor.close();
            query.release();
        }

        final List rows = trainings.isEmpty() ? new ArrayList()
                : ExcludedTrainingTypes.buildSummaryBeans(service, sportType, ExcludedTrainingTypes.groupByMonth(service, trainings), trainings);
        threadAction.execute(new MainThreadTask() {
            @Override
            public void runMainThread() {
                if (callback != null) {
                    callback.accept(totalCount, rows);
                }
            }
        });
    }

    private int count(String where, List<String> excluded) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(1) from HbHealthTraining" + where, filterArgs(excluded));
        bindFilter(query, excluded);
        Cursor cursor = service.getDbHelp().query(query);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    private int filterArgs(List<String> excluded) {
        return excluded.size() + (sportType != 0 && sportType != -1 ? 1 : 0);
    }

    /** Binds the excluded device types and the sport type; returns the next free index. */
    private int bindFilter(RoomSQLiteQuery query, List<String> excluded) {
        int index = 1;
        for (String type : excluded) {
            if (type == null) {
                query.bindNull(index++);
            } else {
                query.bindString(index++, type);
            }
        }
        if (sportType != 0 && sportType != -1) {
            query.bindLong(index++, sportType);
        }
        return index;
    }

    private static HbHealthTraining read(Cursor cursor) {
        HbHealthTraining training = new HbHealthTraining();
        int id = cursor.getColumnIndexOrThrow("id");
        training.id = cursor.isNull(id) ? null : cursor.getLong(id);
        training.d_name = cursor.getString(cursor.getColumnIndexOrThrow("d_name"));
        training.d_type = cursor.getString(cursor.getColumnIndexOrThrow("d_type"));
        training.d_mac = cursor.getString(cursor.getColumnIndexOrThrow("d_mac"));
        training.uuid = cursor.getString(cursor.getColumnIndexOrThrow("uuid"));
        training.avg_hr_value = cursor.getInt(cursor.getColumnIndexOrThrow("avg_hr_value"));
        training.max_hr_value = cursor.getInt(cursor.getColumnIndexOrThrow("max_hr_value"));
        training.calories = cursor.getInt(cursor.getColumnIndexOrThrow("calories"));
        training.distance = cursor.getInt(cursor.getColumnIndexOrThrow("distance"));
        training.durations = cursor.getInt(cursor.getColumnIndexOrThrow("durations"));
        training.step = cursor.getInt(cursor.getColumnIndexOrThrow("step"));
        training.type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
        training.date = cursor.getString(cursor.getColumnIndexOrThrow("date"));
        training.endDate = cursor.getString(cursor.getColumnIndexOrThrow("endDate"));
        training.heartRatedInterval = cursor.getInt(cursor.getColumnIndexOrThrow("heartRatedInterval"));
        training.gpsInterval = cursor.getInt(cursor.getColumnIndexOrThrow("gpsInterval"));
        training.configType = cursor.getInt(cursor.getColumnIndexOrThrow("configType"));
        training.speedKm = cursor.getString(cursor.getColumnIndexOrThrow("speedKm"));
        training.speedMi = cursor.getString(cursor.getColumnIndexOrThrow("speedMi"));
        training.heartRateZone = cursor.getString(cursor.getColumnIndexOrThrow("heartRateZone"));
        training.expandField1 = cursor.getString(cursor.getColumnIndexOrThrow("expandField1"));
        return training;
    }
}
