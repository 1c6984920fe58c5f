package app.dao;

import android.database.Cursor;

import com.hb.devices.bo.ActivityTypeBean;
import com.hb.devices.po.activity.HbHealthDailyActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the HbHealthDailyActivity table (one summary row per day and device). The
 * statements name the fourteen columns in the order of the table's CREATE statement in
 * DeviceDbHelp_Impl, and the binders fill the placeholders in that order.
 */
public final class DailyActivityDao implements BaseDownloadDao {
    public final androidx.room.RoomDatabase database;

    /**
     * The same database as {@link #database}; callers reach it under both names.
     */
    public final androidx.room.RoomDatabase db;

    public final androidx.room.EntityInsertionAdapter insertionAdapter;

    public final androidx.room.EntityDeletionOrUpdateAdapter updateAdapter;

    public final androidx.room.SharedSQLiteStatement deleteStatement;

    public final androidx.room.SharedSQLiteStatement updateSleepTimeStatement;

    /**
     * Binds 1 total activity time, 2 mac, 3 day.
     */
    public final androidx.room.SharedSQLiteStatement updateActivityTimeStatement;

    public DailyActivityDao(androidx.room.RoomDatabase database) {
        this.database = database;
        this.db = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `HbHealthDailyActivity`(`id`,`d_name`,`d_type`,`d_mac`,`total_step_count`,`total_distance`,`stand_up_count`,`total_sleep_time`,`total_calory`,`total_activity_time`,`silentHeartRate`,`configType`,`date`,`expandInfo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
                bindActivity(statement, (HbHealthDailyActivity) o);
            }
        };
        this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `HbHealthDailyActivity` SET `id` = ?,`d_name` = ?,`d_type` = ?,`d_mac` = ?,`total_step_count` = ?,`total_distance` = ?,`stand_up_count` = ?,`total_sleep_time` = ?,`total_calory` = ?,`total_activity_time` = ?,`silentHeartRate` = ?,`configType` = ?,`date` = ?,`expandInfo` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
                HbHealthDailyActivity value = (HbHealthDailyActivity) o;
                bindActivity(statement, value);
                if (value.id == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, value.id);
                }
            }
        };
        this.deleteStatement = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from HbHealthDailyActivity where date = ? and d_mac = ?";
            }
        };
        this.updateSleepTimeStatement = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "update HbHealthDailyActivity set total_sleep_time = ? where d_mac = ? and date = ?";
            }
        };
        this.updateActivityTimeStatement = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "update HbHealthDailyActivity set total_activity_time = ? where d_mac = ? and date = ?";
            }
        };
    }

    static void bindString(androidx.sqlite.db.SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    static void bindActivity(androidx.sqlite.db.SupportSQLiteStatement statement, HbHealthDailyActivity value) {
        if (value.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, value.id);
        }
        bindString(statement, 2, value.d_name);
        bindString(statement, 3, value.d_type);
        bindString(statement, 4, value.d_mac);
        statement.bindLong(5, value.total_step_count);
        statement.bindLong(6, value.total_distance);
        statement.bindLong(7, value.stand_up_count);
        statement.bindLong(8, value.total_sleep_time);
        statement.bindLong(9, value.total_calory);
        statement.bindLong(10, value.total_activity_time);
        bindString(statement, 11, value.silentHeartRate);
        statement.bindLong(12, value.configType);
        bindString(statement, 13, value.date);
        bindString(statement, 14, value.expandInfo);
    }

    public void insertActivity(HbHealthDailyActivity... activities) {
        database.beginTransaction();
        try {
            insertionAdapter.insert(activities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void insert(HbHealthDailyActivity... activities) {
        insertActivity(activities);
    }

    public void updateActivity(HbHealthDailyActivity... activities) {
        database.beginTransaction();
        try {
            updateAdapter.handleMultiple(activities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void deleteActivityByDateAndMac(String date, String mac) {
        runStatement(deleteStatement, date, mac);
    }

    public void deleteByDateAndMac(String date, String mac) {
        deleteActivityByDateAndMac(date, mac);
    }

    public void updateSleepTime(String mac, String date, int totalSleepMinutes) {
        androidx.sqlite.db.SupportSQLiteStatement statement = updateSleepTimeStatement.acquire();
        statement.bindLong(1, totalSleepMinutes);
        bindString(statement, 2, mac);
        bindString(statement, 3, date);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateSleepTimeStatement.release(statement);
        }
    }

    private void runStatement(androidx.room.SharedSQLiteStatement shared, String first, String second) {
        androidx.sqlite.db.SupportSQLiteStatement statement = shared.acquire();
        bindString(statement, 1, first);
        bindString(statement, 2, second);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            shared.release(statement);
        }
    }

    /**
     * The row of that day and device, or null.
     */
    public HbHealthDailyActivity findActivityByDateAndMac(String date, String mac) {
        List<HbHealthDailyActivity> list = query("select * from HbHealthDailyActivity where date = ? and d_mac = ?", date, mac);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Rows of every device whose date lies in [begin, end], ordered by date.
     */
    public List<HbHealthDailyActivity> findActivitiesInRange(String begin, String end) {
        return query("select * from HbHealthDailyActivity where date >= ? and date <= ? order by date", begin, end);
    }

    public List<HbHealthDailyActivity> findActivitiesByDate(String date) {
        return query("select * from HbHealthDailyActivity where date = ?", date);
    }

    /**
     * The config type of the latest row on or before day (start-of-day millis), or null when there
     * is none.
     */
    public ActivityTypeBean findTypeBeforeDate(String day) {
        return queryType("select configType from HbHealthDailyActivity where date <= ? order by date desc limit 1", day);
    }

    /**
     * The config type of the earliest row after day, or null when there is none.
     */
    public ActivityTypeBean findTypeAfterDate(String day) {
        return queryType("select configType from HbHealthDailyActivity where date > ? order by date limit 1", day);
    }

    private ActivityTypeBean queryType(String sql, String day) {
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, 1);
        if (day == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, day);
        }
        Cursor cursor = database.query(statement);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            ActivityTypeBean bean = new ActivityTypeBean();
            bean.configType = cursor.getInt(0);
            return bean;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    private List<HbHealthDailyActivity> query(String sql, String... args) {
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                statement.bindNull(i + 1);
            } else {
                statement.bindString(i + 1, args[i]);
            }
        }
        Cursor cursor = database.query(statement);
        try {
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int nameIndex = cursor.getColumnIndexOrThrow("d_name");
            int typeIndex = cursor.getColumnIndexOrThrow("d_type");
            int macIndex = cursor.getColumnIndexOrThrow("d_mac");
            int stepIndex = cursor.getColumnIndexOrThrow("total_step_count");
            int distanceIndex = cursor.getColumnIndexOrThrow("total_distance");
            int standIndex = cursor.getColumnIndexOrThrow("stand_up_count");
            int sleepIndex = cursor.getColumnIndexOrThrow("total_sleep_time");
            int caloryIndex = cursor.getColumnIndexOrThrow("total_calory");
            int activityIndex = cursor.getColumnIndexOrThrow("total_activity_time");
            int heartRateIndex = cursor.getColumnIndexOrThrow("silentHeartRate");
            int configIndex = cursor.getColumnIndexOrThrow("configType");
            int dateIndex = cursor.getColumnIndexOrThrow("date");
            int expandIndex = cursor.getColumnIndexOrThrow("expandInfo");
            List<HbHealthDailyActivity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                HbHealthDailyActivity item = new HbHealthDailyActivity();
                item.id = cursor.isNull(idIndex) ? null : cursor.getLong(idIndex);
                item.d_name = cursor.getString(nameIndex);
                item.d_type = cursor.getString(typeIndex);
                item.d_mac = cursor.getString(macIndex);
                item.total_step_count = cursor.getInt(stepIndex);
                item.total_distance = cursor.getInt(distanceIndex);
                item.stand_up_count = cursor.getInt(standIndex);
                item.total_sleep_time = cursor.getInt(sleepIndex);
                item.total_calory = cursor.getInt(caloryIndex);
                item.total_activity_time = cursor.getInt(activityIndex);
                item.silentHeartRate = cursor.getString(heartRateIndex);
                item.configType = cursor.getInt(configIndex);
                item.date = cursor.getString(dateIndex);
                item.expandInfo = cursor.getString(expandIndex);
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
