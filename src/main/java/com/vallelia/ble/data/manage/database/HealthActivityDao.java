package com.vallelia.ble.data.manage.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** Table HEALTH_ACTIVITY of the band SDK database: one row per HealthActivity, keyed by activityId. */
public class HealthActivityDao extends AbstractDao<HealthActivity, Long> {

    public static final String TABLENAME = "HEALTH_ACTIVITY";

    /** Columns; the names are those the managers query by. */
    public static class Properties {
        public final static Property ActivityId = new Property(0, Long.class, "activityId", true, "_id");
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property Day = new Property(2, int.class, "day", false, "DAY");
        public final static Property Hour = new Property(3, int.class, "hour", false, "HOUR");
        public final static Property Hr_data_vlaue = new Property(4, String.class, "hr_data_vlaue", false, "HR_DATA_VLAUE");
        public final static Property Minute = new Property(5, int.class, "minute", false, "MINUTE");
        public final static Property Month = new Property(6, int.class, "month", false, "MONTH");
        public final static Property Second = new Property(7, int.class, "second", false, "SECOND");
        public final static Property Year = new Property(8, int.class, "year", false, "YEAR");
        public final static Property DId = new Property(9, long.class, "dId", false, "D_ID");
        public final static Property Aerobic_mins = new Property(10, int.class, "aerobic_mins", false, "AEROBIC_MINS");
        public final static Property AnaerobicMins = new Property(11, int.class, "anaerobicMins", false, "ANAEROBIC_MINS");
        public final static Property Avg_hr_value = new Property(12, int.class, "avg_hr_value", false, "AVG_HR_VALUE");
        public final static Property Burn_fat_mins = new Property(13, int.class, "burn_fat_mins", false, "BURN_FAT_MINS");
        public final static Property Calories = new Property(14, int.class, "calories", false, "CALORIES");
        public final static Property Distance = new Property(15, int.class, "distance", false, "DISTANCE");
        public final static Property Durations = new Property(16, int.class, "durations", false, "DURATIONS");
        public final static Property Hr_data_interval_minute = new Property(17, int.class, "hr_data_interval_minute", false, "HR_DATA_INTERVAL_MINUTE");
        public final static Property Limit_mins = new Property(18, int.class, "limit_mins", false, "LIMIT_MINS");
        public final static Property Max_hr_value = new Property(19, int.class, "max_hr_value", false, "MAX_HR_VALUE");
        public final static Property Step = new Property(20, int.class, "step", false, "STEP");
        public final static Property Type = new Property(21, int.class, "type", false, "TYPE");
        public final static Property WarmUpMins = new Property(22, int.class, "warmUpMins", false, "WARM_UP_MINS");
    }

    /** The heart rate values are kept as one comma-separated text. */
    static String toText(int[] values) {
        StringBuilder text = new StringBuilder();
        if (values != null) {
            for (int value : values) {
                if (text.length() > 0) text.append(',');
                text.append(value);
            }
        }
        return text.toString();
    }

    static int[] toValues(String text) {
        if (text == null || text.isEmpty()) return new int[0];
        String[] parts = text.split(",");
        int[] values = new int[parts.length];
        for (int i = 0; i < parts.length; i++) values[i] = Integer.parseInt(parts[i]);
        return values;
    }

    public HealthActivityDao(DaoConfig config) {
        super(config);
    }

    public HealthActivityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_ACTIVITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"DATE\" INTEGER," +
                "\"DAY\" INTEGER NOT NULL," +
                "\"HOUR\" INTEGER NOT NULL," +
                "\"HR_DATA_VLAUE\" TEXT," +
                "\"MINUTE\" INTEGER NOT NULL," +
                "\"MONTH\" INTEGER NOT NULL," +
                "\"SECOND\" INTEGER NOT NULL," +
                "\"YEAR\" INTEGER NOT NULL," +
                "\"D_ID\" INTEGER NOT NULL," +
                "\"AEROBIC_MINS\" INTEGER NOT NULL," +
                "\"ANAEROBIC_MINS\" INTEGER NOT NULL," +
                "\"AVG_HR_VALUE\" INTEGER NOT NULL," +
                "\"BURN_FAT_MINS\" INTEGER NOT NULL," +
                "\"CALORIES\" INTEGER NOT NULL," +
                "\"DISTANCE\" INTEGER NOT NULL," +
                "\"DURATIONS\" INTEGER NOT NULL," +
                "\"HR_DATA_INTERVAL_MINUTE\" INTEGER NOT NULL," +
                "\"LIMIT_MINS\" INTEGER NOT NULL," +
                "\"MAX_HR_VALUE\" INTEGER NOT NULL," +
                "\"STEP\" INTEGER NOT NULL," +
                "\"TYPE\" INTEGER NOT NULL," +
                "\"WARM_UP_MINS\" INTEGER NOT NULL)");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_ACTIVITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthActivity entity) {
        stmt.clearBindings();
        if (entity.activityId != null) {
            stmt.bindLong(1, entity.activityId);
        }
        if (entity.date != null) {
            stmt.bindLong(2, entity.date.getTime());
        }
        stmt.bindLong(3, entity.day);
        stmt.bindLong(4, entity.hour);
        stmt.bindString(5, toText(entity.hr_data_vlaue));
        stmt.bindLong(6, entity.minute);
        stmt.bindLong(7, entity.month);
        stmt.bindLong(8, entity.second);
        stmt.bindLong(9, entity.year);
        stmt.bindLong(10, entity.dId);
        stmt.bindLong(11, entity.aerobic_mins);
        stmt.bindLong(12, entity.anaerobicMins);
        stmt.bindLong(13, entity.avg_hr_value);
        stmt.bindLong(14, entity.burn_fat_mins);
        stmt.bindLong(15, entity.calories);
        stmt.bindLong(16, entity.distance);
        stmt.bindLong(17, entity.durations);
        stmt.bindLong(18, entity.hr_data_interval_minute);
        stmt.bindLong(19, entity.limit_mins);
        stmt.bindLong(20, entity.max_hr_value);
        stmt.bindLong(21, entity.step);
        stmt.bindLong(22, entity.type);
        stmt.bindLong(23, entity.warmUpMins);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthActivity entity) {
        stmt.clearBindings();
        if (entity.activityId != null) {
            stmt.bindLong(1, entity.activityId);
        }
        if (entity.date != null) {
            stmt.bindLong(2, entity.date.getTime());
        }
        stmt.bindLong(3, entity.day);
        stmt.bindLong(4, entity.hour);
        stmt.bindString(5, toText(entity.hr_data_vlaue));
        stmt.bindLong(6, entity.minute);
        stmt.bindLong(7, entity.month);
        stmt.bindLong(8, entity.second);
        stmt.bindLong(9, entity.year);
        stmt.bindLong(10, entity.dId);
        stmt.bindLong(11, entity.aerobic_mins);
        stmt.bindLong(12, entity.anaerobicMins);
        stmt.bindLong(13, entity.avg_hr_value);
        stmt.bindLong(14, entity.burn_fat_mins);
        stmt.bindLong(15, entity.calories);
        stmt.bindLong(16, entity.distance);
        stmt.bindLong(17, entity.durations);
        stmt.bindLong(18, entity.hr_data_interval_minute);
        stmt.bindLong(19, entity.limit_mins);
        stmt.bindLong(20, entity.max_hr_value);
        stmt.bindLong(21, entity.step);
        stmt.bindLong(22, entity.type);
        stmt.bindLong(23, entity.warmUpMins);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public HealthActivity readEntity(Cursor cursor, int offset) {
        HealthActivity entity = new HealthActivity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HealthActivity entity, int offset) {
        entity.activityId = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.date = cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1));
        entity.day = cursor.getInt(offset + 2);
        entity.hour = cursor.getInt(offset + 3);
        entity.hr_data_vlaue = toValues(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.minute = cursor.getInt(offset + 5);
        entity.month = cursor.getInt(offset + 6);
        entity.second = cursor.getInt(offset + 7);
        entity.year = cursor.getInt(offset + 8);
        entity.dId = cursor.getLong(offset + 9);
        entity.aerobic_mins = cursor.getInt(offset + 10);
        entity.anaerobicMins = cursor.getInt(offset + 11);
        entity.avg_hr_value = cursor.getInt(offset + 12);
        entity.burn_fat_mins = cursor.getInt(offset + 13);
        entity.calories = cursor.getInt(offset + 14);
        entity.distance = cursor.getInt(offset + 15);
        entity.durations = cursor.getInt(offset + 16);
        entity.hr_data_interval_minute = cursor.getInt(offset + 17);
        entity.limit_mins = cursor.getInt(offset + 18);
        entity.max_hr_value = cursor.getInt(offset + 19);
        entity.step = cursor.getInt(offset + 20);
        entity.type = cursor.getInt(offset + 21);
        entity.warmUpMins = cursor.getInt(offset + 22);
    }

    @Override
    protected final Long updateKeyAfterInsert(HealthActivity entity, long rowId) {
        entity.activityId = rowId;
        return rowId;
    }

    @Override
    public Long getKey(HealthActivity entity) {
        return entity != null ? entity.activityId : null;
    }

    @Override
    public boolean hasKey(HealthActivity entity) {
        return entity.activityId != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
