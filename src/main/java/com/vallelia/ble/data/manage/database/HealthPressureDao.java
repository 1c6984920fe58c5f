package com.vallelia.ble.data.manage.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** Table HEALTH_PRESSURE of the band SDK database: one row per HealthPressure, keyed by Id. */
public class HealthPressureDao extends AbstractDao<HealthPressure, Long> {

    public static final String TABLENAME = "HEALTH_PRESSURE";

    /** Columns; the names are those the managers query by. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property DId = new Property(1, long.class, "dId", false, "D_ID");
        public final static Property Year = new Property(2, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(3, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(4, int.class, "day", false, "DAY");
        public final static Property StartTime = new Property(5, int.class, "startTime", false, "START_TIME");
        public final static Property Date = new Property(6, java.util.Date.class, "date", false, "DATE");
    }

    public HealthPressureDao(DaoConfig config) {
        super(config);
    }

    public HealthPressureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_PRESSURE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"D_ID\" INTEGER NOT NULL," +
                "\"YEAR\" INTEGER NOT NULL," +
                "\"MONTH\" INTEGER NOT NULL," +
                "\"DAY\" INTEGER NOT NULL," +
                "\"START_TIME\" INTEGER NOT NULL," +
                "\"DATE\" INTEGER)");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_PRESSURE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthPressure entity) {
        stmt.clearBindings();
        if (entity.Id != null) {
            stmt.bindLong(1, entity.Id);
        }
        stmt.bindLong(2, entity.dId);
        stmt.bindLong(3, entity.year);
        stmt.bindLong(4, entity.month);
        stmt.bindLong(5, entity.day);
        stmt.bindLong(6, entity.startTime);
        if (entity.date != null) {
            stmt.bindLong(7, entity.date.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthPressure entity) {
        stmt.clearBindings();
        if (entity.Id != null) {
            stmt.bindLong(1, entity.Id);
        }
        stmt.bindLong(2, entity.dId);
        stmt.bindLong(3, entity.year);
        stmt.bindLong(4, entity.month);
        stmt.bindLong(5, entity.day);
        stmt.bindLong(6, entity.startTime);
        if (entity.date != null) {
            stmt.bindLong(7, entity.date.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public HealthPressure readEntity(Cursor cursor, int offset) {
        HealthPressure entity = new HealthPressure();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HealthPressure entity, int offset) {
        entity.Id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.dId = cursor.getLong(offset + 1);
        entity.year = cursor.getInt(offset + 2);
        entity.month = cursor.getInt(offset + 3);
        entity.day = cursor.getInt(offset + 4);
        entity.startTime = cursor.getInt(offset + 5);
        entity.date = cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(HealthPressure entity, long rowId) {
        entity.Id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(HealthPressure entity) {
        return entity != null ? entity.Id : null;
    }

    @Override
    public boolean hasKey(HealthPressure entity) {
        return entity.Id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
