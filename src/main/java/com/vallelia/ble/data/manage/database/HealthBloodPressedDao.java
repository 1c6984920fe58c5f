package com.vallelia.ble.data.manage.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** Table HEALTH_BLOOD_PRESSED of the band SDK database: one row per HealthBloodPressed, keyed by bloodPressedId. */
public class HealthBloodPressedDao extends AbstractDao<HealthBloodPressed, Long> {

    public static final String TABLENAME = "HEALTH_BLOOD_PRESSED";

    /** Columns; the names are those the managers query by. */
    public static class Properties {
        public final static Property BloodPressedId = new Property(0, Long.class, "bloodPressedId", true, "_id");
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property Day = new Property(2, int.class, "day", false, "DAY");
        public final static Property Month = new Property(3, int.class, "month", false, "MONTH");
        public final static Property Year = new Property(4, int.class, "year", false, "YEAR");
        public final static Property DId = new Property(5, long.class, "dId", false, "D_ID");
    }

    public HealthBloodPressedDao(DaoConfig config) {
        super(config);
    }

    public HealthBloodPressedDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_BLOOD_PRESSED\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"DATE\" INTEGER," +
                "\"DAY\" INTEGER NOT NULL," +
                "\"MONTH\" INTEGER NOT NULL," +
                "\"YEAR\" INTEGER NOT NULL," +
                "\"D_ID\" INTEGER NOT NULL)");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_BLOOD_PRESSED\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthBloodPressed entity) {
        stmt.clearBindings();
        if (entity.bloodPressedId != null) {
            stmt.bindLong(1, entity.bloodPressedId);
        }
        if (entity.date != null) {
            stmt.bindLong(2, entity.date.getTime());
        }
        stmt.bindLong(3, entity.day);
        stmt.bindLong(4, entity.month);
        stmt.bindLong(5, entity.year);
        stmt.bindLong(6, entity.dId);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthBloodPressed entity) {
        stmt.clearBindings();
        if (entity.bloodPressedId != null) {
            stmt.bindLong(1, entity.bloodPressedId);
        }
        if (entity.date != null) {
            stmt.bindLong(2, entity.date.getTime());
        }
        stmt.bindLong(3, entity.day);
        stmt.bindLong(4, entity.month);
        stmt.bindLong(5, entity.year);
        stmt.bindLong(6, entity.dId);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public HealthBloodPressed readEntity(Cursor cursor, int offset) {
        HealthBloodPressed entity = new HealthBloodPressed();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HealthBloodPressed entity, int offset) {
        entity.bloodPressedId = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.date = cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1));
        entity.day = cursor.getInt(offset + 2);
        entity.month = cursor.getInt(offset + 3);
        entity.year = cursor.getInt(offset + 4);
        entity.dId = cursor.getLong(offset + 5);
    }

    @Override
    protected final Long updateKeyAfterInsert(HealthBloodPressed entity, long rowId) {
        entity.bloodPressedId = rowId;
        return rowId;
    }

    @Override
    public Long getKey(HealthBloodPressed entity) {
        return entity != null ? entity.bloodPressedId : null;
    }

    @Override
    public boolean hasKey(HealthBloodPressed entity) {
        return entity.bloodPressedId != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
