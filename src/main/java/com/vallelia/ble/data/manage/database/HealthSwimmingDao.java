package com.vallelia.ble.data.manage.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** Table HEALTH_SWIMMING of the band SDK database: one row per HealthSwimming, keyed by dataId. */
public class HealthSwimmingDao extends AbstractDao<HealthSwimming, Long> {

    public static final String TABLENAME = "HEALTH_SWIMMING";

    /** Columns; the names are those the managers query by. */
    public static class Properties {
        public final static Property DataId = new Property(0, Long.class, "dataId", true, "_id");
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property Day = new Property(2, int.class, "day", false, "DAY");
        public final static Property Hour = new Property(3, int.class, "hour", false, "HOUR");
        public final static Property Minute = new Property(4, int.class, "minute", false, "MINUTE");
        public final static Property Month = new Property(5, int.class, "month", false, "MONTH");
        public final static Property Second = new Property(6, int.class, "second", false, "SECOND");
        public final static Property Year = new Property(7, int.class, "year", false, "YEAR");
        public final static Property DId = new Property(8, long.class, "dId", false, "D_ID");
        public final static Property AverageSWOLF = new Property(9, int.class, "averageSWOLF", false, "AVERAGE_SWOLF");
        public final static Property Avg_speed = new Property(10, int.class, "avg_speed", false, "AVG_SPEED");
        public final static Property Calories = new Property(11, int.class, "calories", false, "CALORIES");
        public final static Property Distance = new Property(12, int.class, "distance", false, "DISTANCE");
        public final static Property Duration = new Property(13, int.class, "duration", false, "DURATION");
        public final static Property PoolDistance = new Property(14, int.class, "poolDistance", false, "POOL_DISTANCE");
        public final static Property SwimmingPosture = new Property(15, int.class, "swimmingPosture", false, "SWIMMING_POSTURE");
        public final static Property TotalStrokesNumber = new Property(16, int.class, "totalStrokesNumber", false, "TOTAL_STROKES_NUMBER");
        public final static Property Trips = new Property(17, int.class, "trips", false, "TRIPS");
        public final static Property Type = new Property(18, int.class, "type", false, "TYPE");
    }

    public HealthSwimmingDao(DaoConfig config) {
        super(config);
    }

    public HealthSwimmingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_SWIMMING\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"DATE\" INTEGER," +
                "\"DAY\" INTEGER NOT NULL," +
                "\"HOUR\" INTEGER NOT NULL," +
                "\"MINUTE\" INTEGER NOT NULL," +
                "\"MONTH\" INTEGER NOT NULL," +
                "\"SECOND\" INTEGER NOT NULL," +
                "\"YEAR\" INTEGER NOT NULL," +
                "\"D_ID\" INTEGER NOT NULL," +
                "\"AVERAGE_SWOLF\" INTEGER NOT NULL," +
                "\"AVG_SPEED\" INTEGER NOT NULL," +
                "\"CALORIES\" INTEGER NOT NULL," +
                "\"DISTANCE\" INTEGER NOT NULL," +
                "\"DURATION\" INTEGER NOT NULL," +
                "\"POOL_DISTANCE\" INTEGER NOT NULL," +
                "\"SWIMMING_POSTURE\" INTEGER NOT NULL," +
                "\"TOTAL_STROKES_NUMBER\" INTEGER NOT NULL," +
                "\"TRIPS\" INTEGER NOT NULL," +
                "\"TYPE\" INTEGER NOT NULL)");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_SWIMMING\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthSwimming entity) {
        stmt.clearBindings();
        if (entity.dataId != null) {
            stmt.bindLong(1, entity.dataId);
        }
        if (entity.date != null) {
            stmt.bindLong(2, entity.date.getTime());
        }
        stmt.bindLong(3, entity.day);
        stmt.bindLong(4, entity.hour);
        stmt.bindLong(5, entity.minute);
        stmt.bindLong(6, entity.month);
        stmt.bindLong(7, entity.second);
        stmt.bindLong(8, entity.year);
        stmt.bindLong(9, entity.dId);
        stmt.bindLong(10, entity.averageSWOLF);
        stmt.bindLong(11, entity.avg_speed);
        stmt.bindLong(12, entity.calories);
        stmt.bindLong(13, entity.distance);
        stmt.bindLong(14, entity.duration);
        stmt.bindLong(15, entity.poolDistance);
        stmt.bindLong(16, entity.swimmingPosture);
        stmt.bindLong(17, entity.totalStrokesNumber);
        stmt.bindLong(18, entity.trips);
        stmt.bindLong(19, entity.type);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthSwimming entity) {
        stmt.clearBindings();
        if (entity.dataId != null) {
            stmt.bindLong(1, entity.dataId);
        }
        if (entity.date != null) {
            stmt.bindLong(2, entity.date.getTime());
        }
        stmt.bindLong(3, entity.day);
        stmt.bindLong(4, entity.hour);
        stmt.bindLong(5, entity.minute);
        stmt.bindLong(6, entity.month);
        stmt.bindLong(7, entity.second);
        stmt.bindLong(8, entity.year);
        stmt.bindLong(9, entity.dId);
        stmt.bindLong(10, entity.averageSWOLF);
        stmt.bindLong(11, entity.avg_speed);
        stmt.bindLong(12, entity.calories);
        stmt.bindLong(13, entity.distance);
        stmt.bindLong(14, entity.duration);
        stmt.bindLong(15, entity.poolDistance);
        stmt.bindLong(16, entity.swimmingPosture);
        stmt.bindLong(17, entity.totalStrokesNumber);
        stmt.bindLong(18, entity.trips);
        stmt.bindLong(19, entity.type);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public HealthSwimming readEntity(Cursor cursor, int offset) {
        HealthSwimming entity = new HealthSwimming();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HealthSwimming entity, int offset) {
        entity.dataId = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.date = cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1));
        entity.day = cursor.getInt(offset + 2);
        entity.hour = cursor.getInt(offset + 3);
        entity.minute = cursor.getInt(offset + 4);
        entity.month = cursor.getInt(offset + 5);
        entity.second = cursor.getInt(offset + 6);
        entity.year = cursor.getInt(offset + 7);
        entity.dId = cursor.getLong(offset + 8);
        entity.averageSWOLF = cursor.getInt(offset + 9);
        entity.avg_speed = cursor.getInt(offset + 10);
        entity.calories = cursor.getInt(offset + 11);
        entity.distance = cursor.getInt(offset + 12);
        entity.duration = cursor.getInt(offset + 13);
        entity.poolDistance = cursor.getInt(offset + 14);
        entity.swimmingPosture = cursor.getInt(offset + 15);
        entity.totalStrokesNumber = cursor.getInt(offset + 16);
        entity.trips = cursor.getInt(offset + 17);
        entity.type = cursor.getInt(offset + 18);
    }

    @Override
    protected final Long updateKeyAfterInsert(HealthSwimming entity, long rowId) {
        entity.dataId = rowId;
        return rowId;
    }

    @Override
    public Long getKey(HealthSwimming entity) {
        return entity != null ? entity.dataId : null;
    }

    @Override
    public boolean hasKey(HealthSwimming entity) {
        return entity.dataId != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
