package com.vallelia.ble.data.manage.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** Table HEALTH_SPORT_ITEM of the band SDK database: one row per HealthSportItem, keyed by sportDataId. */
public class HealthSportItemDao extends AbstractDao<HealthSportItem, Long> {

    public static final String TABLENAME = "HEALTH_SPORT_ITEM";

    /** Columns; the names are those the managers query by. */
    public static class Properties {
        public final static Property SportDataId = new Property(0, Long.class, "sportDataId", true, "_id");
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property DId = new Property(2, long.class, "dId", false, "D_ID");
        public final static Property ActiveTime = new Property(3, int.class, "activeTime", false, "ACTIVE_TIME");
        public final static Property Calory = new Property(4, int.class, "calory", false, "CALORY");
        public final static Property Day = new Property(5, int.class, "day", false, "DAY");
        public final static Property Distance = new Property(6, int.class, "distance", false, "DISTANCE");
        public final static Property Month = new Property(7, int.class, "month", false, "MONTH");
        public final static Property StepCount = new Property(8, int.class, "stepCount", false, "STEP_COUNT");
        public final static Property Year = new Property(9, int.class, "year", false, "YEAR");
    }

    public HealthSportItemDao(DaoConfig config) {
        super(config);
    }

    public HealthSportItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_SPORT_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"DATE\" INTEGER," +
                "\"D_ID\" INTEGER NOT NULL," +
                "\"ACTIVE_TIME\" INTEGER NOT NULL," +
                "\"CALORY\" INTEGER NOT NULL," +
                "\"DAY\" INTEGER NOT NULL," +
                "\"DISTANCE\" INTEGER NOT NULL," +
                "\"MONTH\" INTEGER NOT NULL," +
                "\"STEP_COUNT\" INTEGER NOT NULL," +
                "\"YEAR\" INTEGER NOT NULL)");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_SPORT_ITEM\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthSportItem entity) {
        stmt.clearBindings();
        if (entity.sportDataId != null) {
            stmt.bindLong(1, entity.sportDataId);
        }
        if (entity.date != null) {
            stmt.bindLong(2, entity.date.getTime());
        }
        stmt.bindLong(3, entity.dId);
        stmt.bindLong(4, entity.activeTime);
        stmt.bindLong(5, entity.calory);
        stmt.bindLong(6, entity.day);
        stmt.bindLong(7, entity.distance);
        stmt.bindLong(8, entity.month);
        stmt.bindLong(9, entity.stepCount);
        stmt.bindLong(10, entity.year);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthSportItem entity) {
        stmt.clearBindings();
        if (entity.sportDataId != null) {
            stmt.bindLong(1, entity.sportDataId);
        }
        if (entity.date != null) {
            stmt.bindLong(2, entity.date.getTime());
        }
        stmt.bindLong(3, entity.dId);
        stmt.bindLong(4, entity.activeTime);
        stmt.bindLong(5, entity.calory);
        stmt.bindLong(6, entity.day);
        stmt.bindLong(7, entity.distance);
        stmt.bindLong(8, entity.month);
        stmt.bindLong(9, entity.stepCount);
        stmt.bindLong(10, entity.year);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public HealthSportItem readEntity(Cursor cursor, int offset) {
        HealthSportItem entity = new HealthSportItem();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HealthSportItem entity, int offset) {
        entity.sportDataId = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.date = cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1));
        entity.dId = cursor.getLong(offset + 2);
        entity.activeTime = cursor.getInt(offset + 3);
        entity.calory = cursor.getInt(offset + 4);
        entity.day = cursor.getInt(offset + 5);
        entity.distance = cursor.getInt(offset + 6);
        entity.month = cursor.getInt(offset + 7);
        entity.stepCount = cursor.getInt(offset + 8);
        entity.year = cursor.getInt(offset + 9);
    }

    @Override
    protected final Long updateKeyAfterInsert(HealthSportItem entity, long rowId) {
        entity.sportDataId = rowId;
        return rowId;
    }

    @Override
    public Long getKey(HealthSportItem entity) {
        return entity != null ? entity.sportDataId : null;
    }

    @Override
    public boolean hasKey(HealthSportItem entity) {
        return entity.sportDataId != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
