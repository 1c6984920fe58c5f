package com.vallelia.ble.data.manage.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** Table HEALTH_HEART_RATE of the band SDK database: one row per HealthHeartRate, keyed by rateDataId. */
public class HealthHeartRateDao extends AbstractDao<HealthHeartRate, Long> {

    public static final String TABLENAME = "HEALTH_HEART_RATE";

    /** Columns; the names are those the managers query by. */
    public static class Properties {
        public final static Property RateDataId = new Property(0, Long.class, "rateDataId", true, "_id");
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property Day = new Property(2, int.class, "day", false, "DAY");
        public final static Property Month = new Property(3, int.class, "month", false, "MONTH");
        public final static Property Year = new Property(4, int.class, "year", false, "YEAR");
        public final static Property DId = new Property(5, long.class, "dId", false, "D_ID");
        public final static Property SilentHeart = new Property(6, int.class, "silentHeart", false, "SILENT_HEART");
        public final static Property StartTime = new Property(7, int.class, "startTime", false, "START_TIME");
    }

    public HealthHeartRateDao(DaoConfig config) {
        super(config);
    }

    public HealthHeartRateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_HEART_RATE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"DATE\" INTEGER," +
                "\"DAY\" INTEGER NOT NULL," +
                "\"MONTH\" INTEGER NOT NULL," +
                "\"YEAR\" INTEGER NOT NULL," +
                "\"D_ID\" INTEGER NOT NULL," +
                "\"SILENT_HEART\" INTEGER NOT NULL," +
                "\"START_TIME\" INTEGER NOT NULL)");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_HEART_RATE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthHeartRate entity) {
        stmt.clearBindings();
        if (entity.rateDataId != null) {
            stmt.bindLong(1, entity.rateDataId);
        }
        if (entity.date != null) {
            stmt.bindLong(2, entity.date.getTime());
        }
        stmt.bindLong(3, entity.day);
        stmt.bindLong(4, entity.month);
        stmt.bindLong(5, entity.year);
        stmt.bindLong(6, entity.dId);
        stmt.bindLong(7, entity.silentHeart);
        stmt.bindLong(8, entity.startTime);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthHeartRate entity) {
        stmt.clearBindings();
        if (entity.rateDataId != null) {
            stmt.bindLong(1, entity.rateDataId);
        }
        if (entity.date != null) {
            stmt.bindLong(2, entity.date.getTime());
        }
        stmt.bindLong(3, entity.day);
        stmt.bindLong(4, entity.month);
        stmt.bindLong(5, entity.year);
        stmt.bindLong(6, entity.dId);
        stmt.bindLong(7, entity.silentHeart);
        stmt.bindLong(8, entity.startTime);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public HealthHeartRate readEntity(Cursor cursor, int offset) {
        HealthHeartRate entity = new HealthHeartRate();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HealthHeartRate entity, int offset) {
        entity.rateDataId = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.date = cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1));
        entity.day = cursor.getInt(offset + 2);
        entity.month = cursor.getInt(offset + 3);
        entity.year = cursor.getInt(offset + 4);
        entity.dId = cursor.getLong(offset + 5);
        entity.silentHeart = cursor.getInt(offset + 6);
        entity.startTime = cursor.getInt(offset + 7);
    }

    @Override
    protected final Long updateKeyAfterInsert(HealthHeartRate entity, long rowId) {
        entity.rateDataId = rowId;
        return rowId;
    }

    @Override
    public Long getKey(HealthHeartRate entity) {
        return entity != null ? entity.rateDataId : null;
    }

    @Override
    public boolean hasKey(HealthHeartRate entity) {
        return entity.rateDataId != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
