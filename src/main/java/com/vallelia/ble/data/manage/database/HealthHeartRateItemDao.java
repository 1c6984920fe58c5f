package com.vallelia.ble.data.manage.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** Table HEALTH_HEART_RATE_ITEM of the band SDK database: one row per HealthHeartRateItem, keyed by heartRateDataId. */
public class HealthHeartRateItemDao extends AbstractDao<HealthHeartRateItem, Long> {

    public static final String TABLENAME = "HEALTH_HEART_RATE_ITEM";

    /** Columns; the names are those the managers query by. */
    public static class Properties {
        public final static Property HeartRateDataId = new Property(0, Long.class, "heartRateDataId", true, "_id");
        public final static Property Day = new Property(1, int.class, "day", false, "DAY");
        public final static Property Month = new Property(2, int.class, "month", false, "MONTH");
        public final static Property Year = new Property(3, int.class, "year", false, "YEAR");
        public final static Property Date = new Property(4, java.util.Date.class, "date", false, "DATE");
        public final static Property DId = new Property(5, long.class, "dId", false, "D_ID");
        public final static Property HeartRaveValue = new Property(6, int.class, "HeartRaveValue", false, "HEART_RAVE_VALUE");
        public final static Property OffsetMinute = new Property(7, int.class, "offsetMinute", false, "OFFSET_MINUTE");
    }

    public HealthHeartRateItemDao(DaoConfig config) {
        super(config);
    }

    public HealthHeartRateItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_HEART_RATE_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"DAY\" INTEGER NOT NULL," +
                "\"MONTH\" INTEGER NOT NULL," +
                "\"YEAR\" INTEGER NOT NULL," +
                "\"DATE\" INTEGER," +
                "\"D_ID\" INTEGER NOT NULL," +
                "\"HEART_RAVE_VALUE\" INTEGER NOT NULL," +
                "\"OFFSET_MINUTE\" INTEGER NOT NULL)");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_HEART_RATE_ITEM\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthHeartRateItem entity) {
        stmt.clearBindings();
        if (entity.heartRateDataId != null) {
            stmt.bindLong(1, entity.heartRateDataId);
        }
        stmt.bindLong(2, entity.day);
        stmt.bindLong(3, entity.month);
        stmt.bindLong(4, entity.year);
        if (entity.date != null) {
            stmt.bindLong(5, entity.date.getTime());
        }
        stmt.bindLong(6, entity.dId);
        stmt.bindLong(7, entity.HeartRaveValue);
        stmt.bindLong(8, entity.offsetMinute);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthHeartRateItem entity) {
        stmt.clearBindings();
        if (entity.heartRateDataId != null) {
            stmt.bindLong(1, entity.heartRateDataId);
        }
        stmt.bindLong(2, entity.day);
        stmt.bindLong(3, entity.month);
        stmt.bindLong(4, entity.year);
        if (entity.date != null) {
            stmt.bindLong(5, entity.date.getTime());
        }
        stmt.bindLong(6, entity.dId);
        stmt.bindLong(7, entity.HeartRaveValue);
        stmt.bindLong(8, entity.offsetMinute);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public HealthHeartRateItem readEntity(Cursor cursor, int offset) {
        HealthHeartRateItem entity = new HealthHeartRateItem();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HealthHeartRateItem entity, int offset) {
        entity.heartRateDataId = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.day = cursor.getInt(offset + 1);
        entity.month = cursor.getInt(offset + 2);
        entity.year = cursor.getInt(offset + 3);
        entity.date = cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4));
        entity.dId = cursor.getLong(offset + 5);
        entity.HeartRaveValue = cursor.getInt(offset + 6);
        entity.offsetMinute = cursor.getInt(offset + 7);
    }

    @Override
    protected final Long updateKeyAfterInsert(HealthHeartRateItem entity, long rowId) {
        entity.heartRateDataId = rowId;
        return rowId;
    }

    @Override
    public Long getKey(HealthHeartRateItem entity) {
        return entity != null ? entity.heartRateDataId : null;
    }

    @Override
    public boolean hasKey(HealthHeartRateItem entity) {
        return entity.heartRateDataId != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
