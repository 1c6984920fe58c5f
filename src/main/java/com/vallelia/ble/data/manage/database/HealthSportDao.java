package com.vallelia.ble.data.manage.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** Table HEALTH_SPORT of the band SDK database: one row per HealthSport, keyed by sportDataId. */
public class HealthSportDao extends AbstractDao<HealthSport, Long> {

    public static final String TABLENAME = "HEALTH_SPORT";

    /** Columns; the names are those the managers query by. */
    public static class Properties {
        public final static Property SportDataId = new Property(0, Long.class, "sportDataId", true, "_id");
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property Day = new Property(2, int.class, "day", false, "DAY");
        public final static Property Month = new Property(3, int.class, "month", false, "MONTH");
        public final static Property StartTime = new Property(4, int.class, "startTime", false, "START_TIME");
        public final static Property TimeSpace = new Property(5, int.class, "timeSpace", false, "TIME_SPACE");
        public final static Property Year = new Property(6, int.class, "year", false, "YEAR");
        public final static Property DId = new Property(7, long.class, "dId", false, "D_ID");
        public final static Property TotalActiveTime = new Property(8, int.class, "totalActiveTime", false, "TOTAL_ACTIVE_TIME");
        public final static Property TotalCalory = new Property(9, int.class, "totalCalory", false, "TOTAL_CALORY");
        public final static Property TotalDistance = new Property(10, int.class, "totalDistance", false, "TOTAL_DISTANCE");
        public final static Property TotalStepCount = new Property(11, int.class, "totalStepCount", false, "TOTAL_STEP_COUNT");
    }

    public HealthSportDao(DaoConfig config) {
        super(config);
    }

    public HealthSportDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_SPORT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"DATE\" INTEGER," +
                "\"DAY\" INTEGER NOT NULL," +
                "\"MONTH\" INTEGER NOT NULL," +
                "\"START_TIME\" INTEGER NOT NULL," +
                "\"TIME_SPACE\" INTEGER NOT NULL," +
                "\"YEAR\" INTEGER NOT NULL," +
                "\"D_ID\" INTEGER NOT NULL," +
                "\"TOTAL_ACTIVE_TIME\" INTEGER NOT NULL," +
                "\"TOTAL_CALORY\" INTEGER NOT NULL," +
                "\"TOTAL_DISTANCE\" INTEGER NOT NULL," +
                "\"TOTAL_STEP_COUNT\" INTEGER NOT NULL)");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_SPORT\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthSport entity) {
        stmt.clearBindings();
        if (entity.sportDataId != null) {
            stmt.bindLong(1, entity.sportDataId);
        }
        if (entity.date != null) {
            stmt.bindLong(2, entity.date.getTime());
        }
        stmt.bindLong(3, entity.day);
        stmt.bindLong(4, entity.month);
        stmt.bindLong(5, entity.startTime);
        stmt.bindLong(6, entity.timeSpace);
        stmt.bindLong(7, entity.year);
        stmt.bindLong(8, entity.dId);
        stmt.bindLong(9, entity.totalActiveTime);
        stmt.bindLong(10, entity.totalCalory);
        stmt.bindLong(11, entity.totalDistance);
        stmt.bindLong(12, entity.totalStepCount);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthSport entity) {
        stmt.clearBindings();
        if (entity.sportDataId != null) {
            stmt.bindLong(1, entity.sportDataId);
        }
        if (entity.date != null) {
            stmt.bindLong(2, entity.date.getTime());
        }
        stmt.bindLong(3, entity.day);
        stmt.bindLong(4, entity.month);
        stmt.bindLong(5, entity.startTime);
        stmt.bindLong(6, entity.timeSpace);
        stmt.bindLong(7, entity.year);
        stmt.bindLong(8, entity.dId);
        stmt.bindLong(9, entity.totalActiveTime);
        stmt.bindLong(10, entity.totalCalory);
        stmt.bindLong(11, entity.totalDistance);
        stmt.bindLong(12, entity.totalStepCount);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public HealthSport readEntity(Cursor cursor, int offset) {
        HealthSport entity = new HealthSport();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HealthSport entity, int offset) {
        entity.sportDataId = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.date = cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1));
        entity.day = cursor.getInt(offset + 2);
        entity.month = cursor.getInt(offset + 3);
        entity.startTime = cursor.getInt(offset + 4);
        entity.timeSpace = cursor.getInt(offset + 5);
        entity.year = cursor.getInt(offset + 6);
        entity.dId = cursor.getLong(offset + 7);
        entity.totalActiveTime = cursor.getInt(offset + 8);
        entity.totalCalory = cursor.getInt(offset + 9);
        entity.totalDistance = cursor.getInt(offset + 10);
        entity.totalStepCount = cursor.getInt(offset + 11);
    }

    @Override
    protected final Long updateKeyAfterInsert(HealthSport entity, long rowId) {
        entity.sportDataId = rowId;
        return rowId;
    }

    @Override
    public Long getKey(HealthSport entity) {
        return entity != null ? entity.sportDataId : null;
    }

    @Override
    public boolean hasKey(HealthSport entity) {
        return entity.sportDataId != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
