package com.vallelia.ble.data.manage.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** Table HEALTH_SLEEP of the band SDK database: one row per HealthSleep, keyed by sleepDataId. */
public class HealthSleepDao extends AbstractDao<HealthSleep, Long> {

    public static final String TABLENAME = "HEALTH_SLEEP";

    /** Columns; the names are those the managers query by. */
    public static class Properties {
        public final static Property SleepDataId = new Property(0, Long.class, "sleepDataId", true, "_id");
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property Day = new Property(2, int.class, "day", false, "DAY");
        public final static Property Month = new Property(3, int.class, "month", false, "MONTH");
        public final static Property Year = new Property(4, int.class, "year", false, "YEAR");
        public final static Property DId = new Property(5, long.class, "dId", false, "D_ID");
        public final static Property AwakeCount = new Property(6, int.class, "awakeCount", false, "AWAKE_COUNT");
        public final static Property DeepSleepCount = new Property(7, int.class, "deepSleepCount", false, "DEEP_SLEEP_COUNT");
        public final static Property DeepSleepMinutes = new Property(8, int.class, "deepSleepMinutes", false, "DEEP_SLEEP_MINUTES");
        public final static Property LightSleepCount = new Property(9, int.class, "lightSleepCount", false, "LIGHT_SLEEP_COUNT");
        public final static Property LightSleepMinutes = new Property(10, int.class, "lightSleepMinutes", false, "LIGHT_SLEEP_MINUTES");
        public final static Property SleepEndedTimeH = new Property(11, int.class, "sleepEndedTimeH", false, "SLEEP_ENDED_TIME_H");
        public final static Property SleepEndedTimeM = new Property(12, int.class, "sleepEndedTimeM", false, "SLEEP_ENDED_TIME_M");
        public final static Property TotalSleepMinutes = new Property(13, int.class, "totalSleepMinutes", false, "TOTAL_SLEEP_MINUTES");
    }

    public HealthSleepDao(DaoConfig config) {
        super(config);
    }

    public HealthSleepDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_SLEEP\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"DATE\" INTEGER," +
                "\"DAY\" INTEGER NOT NULL," +
                "\"MONTH\" INTEGER NOT NULL," +
                "\"YEAR\" INTEGER NOT NULL," +
                "\"D_ID\" INTEGER NOT NULL," +
                "\"AWAKE_COUNT\" INTEGER NOT NULL," +
                "\"DEEP_SLEEP_COUNT\" INTEGER NOT NULL," +
                "\"DEEP_SLEEP_MINUTES\" INTEGER NOT NULL," +
                "\"LIGHT_SLEEP_COUNT\" INTEGER NOT NULL," +
                "\"LIGHT_SLEEP_MINUTES\" INTEGER NOT NULL," +
                "\"SLEEP_ENDED_TIME_H\" INTEGER NOT NULL," +
                "\"SLEEP_ENDED_TIME_M\" INTEGER NOT NULL," +
                "\"TOTAL_SLEEP_MINUTES\" INTEGER NOT NULL)");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_SLEEP\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthSleep entity) {
        stmt.clearBindings();
        if (entity.sleepDataId != null) {
            stmt.bindLong(1, entity.sleepDataId);
        }
        if (entity.date != null) {
            stmt.bindLong(2, entity.date.getTime());
        }
        stmt.bindLong(3, entity.day);
        stmt.bindLong(4, entity.month);
        stmt.bindLong(5, entity.year);
        stmt.bindLong(6, entity.dId);
        stmt.bindLong(7, entity.awakeCount);
        stmt.bindLong(8, entity.deepSleepCount);
        stmt.bindLong(9, entity.deepSleepMinutes);
        stmt.bindLong(10, entity.lightSleepCount);
        stmt.bindLong(11, entity.lightSleepMinutes);
        stmt.bindLong(12, entity.sleepEndedTimeH);
        stmt.bindLong(13, entity.sleepEndedTimeM);
        stmt.bindLong(14, entity.totalSleepMinutes);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthSleep entity) {
        stmt.clearBindings();
        if (entity.sleepDataId != null) {
            stmt.bindLong(1, entity.sleepDataId);
        }
        if (entity.date != null) {
            stmt.bindLong(2, entity.date.getTime());
        }
        stmt.bindLong(3, entity.day);
        stmt.bindLong(4, entity.month);
        stmt.bindLong(5, entity.year);
        stmt.bindLong(6, entity.dId);
        stmt.bindLong(7, entity.awakeCount);
        stmt.bindLong(8, entity.deepSleepCount);
        stmt.bindLong(9, entity.deepSleepMinutes);
        stmt.bindLong(10, entity.lightSleepCount);
        stmt.bindLong(11, entity.lightSleepMinutes);
        stmt.bindLong(12, entity.sleepEndedTimeH);
        stmt.bindLong(13, entity.sleepEndedTimeM);
        stmt.bindLong(14, entity.totalSleepMinutes);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public HealthSleep readEntity(Cursor cursor, int offset) {
        HealthSleep entity = new HealthSleep();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HealthSleep entity, int offset) {
        entity.sleepDataId = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.date = cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1));
        entity.day = cursor.getInt(offset + 2);
        entity.month = cursor.getInt(offset + 3);
        entity.year = cursor.getInt(offset + 4);
        entity.dId = cursor.getLong(offset + 5);
        entity.awakeCount = cursor.getInt(offset + 6);
        entity.deepSleepCount = cursor.getInt(offset + 7);
        entity.deepSleepMinutes = cursor.getInt(offset + 8);
        entity.lightSleepCount = cursor.getInt(offset + 9);
        entity.lightSleepMinutes = cursor.getInt(offset + 10);
        entity.sleepEndedTimeH = cursor.getInt(offset + 11);
        entity.sleepEndedTimeM = cursor.getInt(offset + 12);
        entity.totalSleepMinutes = cursor.getInt(offset + 13);
    }

    @Override
    protected final Long updateKeyAfterInsert(HealthSleep entity, long rowId) {
        entity.sleepDataId = rowId;
        return rowId;
    }

    @Override
    public Long getKey(HealthSleep entity) {
        return entity != null ? entity.sleepDataId : null;
    }

    @Override
    public boolean hasKey(HealthSleep entity) {
        return entity.sleepDataId != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
