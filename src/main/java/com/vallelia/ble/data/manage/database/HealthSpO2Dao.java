package com.vallelia.ble.data.manage.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** Table HEALTH_SP_O2 of the band SDK database: one row per HealthSpO2, keyed by id. */
public class HealthSpO2Dao extends AbstractDao<HealthSpO2, Long> {

    public static final String TABLENAME = "HEALTH_SP_O2";

    /** Columns; the names are those the managers query by. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property Day = new Property(2, int.class, "day", false, "DAY");
        public final static Property Month = new Property(3, int.class, "month", false, "MONTH");
        public final static Property Year = new Property(4, int.class, "year", false, "YEAR");
        public final static Property DId = new Property(5, long.class, "dId", false, "D_ID");
    }

    public HealthSpO2Dao(DaoConfig config) {
        super(config);
    }

    public HealthSpO2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_SP_O2\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"DATE\" INTEGER," +
                "\"DAY\" INTEGER NOT NULL," +
                "\"MONTH\" INTEGER NOT NULL," +
                "\"YEAR\" INTEGER NOT NULL," +
                "\"D_ID\" INTEGER NOT NULL)");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_SP_O2\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthSpO2 entity) {
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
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
    protected final void bindValues(SQLiteStatement stmt, HealthSpO2 entity) {
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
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
    public HealthSpO2 readEntity(Cursor cursor, int offset) {
        HealthSpO2 entity = new HealthSpO2();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HealthSpO2 entity, int offset) {
        entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.date = cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1));
        entity.day = cursor.getInt(offset + 2);
        entity.month = cursor.getInt(offset + 3);
        entity.year = cursor.getInt(offset + 4);
        entity.dId = cursor.getLong(offset + 5);
    }

    @Override
    protected final Long updateKeyAfterInsert(HealthSpO2 entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(HealthSpO2 entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(HealthSpO2 entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
