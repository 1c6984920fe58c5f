/*
 * Maps HbHealthDailyActivityItem objects to and from rows of the HbHealthDailyActivityItem table
 * through Room. The constructor builds three reusable statement helpers over the given
 * RoomDatabase: an insert, an update keyed on id, and a delete keyed on date and d_mac. The write
 * methods run these helpers inside transactions on that same database. Each read method binds its
 * arguments into a pooled RoomSQLiteQuery, runs it, and copies each cursor row column by column
 * into a new item. It then closes the cursor and returns the query to the pool. The insert and
 * update statements bind the same ten columns in the same order.
 */
package app.dao;

import android.database.Cursor;

import com.hb.devices.po.activity.HbHealthDailyActivityItem;

import java.util.ArrayList;
import java.util.List;

public final class ActivityItemDaoImpl implements DownloadDao {
    /**
     * Shared by every adapter and query here, so all transactions begin and end on this one
     * database object.
     */
    public final androidx.room.RoomDatabase database;

    /**
     * A SharedSQLiteStatement compiles its SQL once and hands the same statement out on each
     * acquire, so every acquire must be paired with a release.
     */
    public final androidx.room.SharedSQLiteStatement deleteAdapter;

    /**
     * Builds and binds the ten-column insert used by insert().
     */
    public final androidx.room.EntityInsertionAdapter insertAdapter;

    /**
     * Builds and binds the update-by-id statement. Its bind fills eleven placeholders, where the
     * eleventh is the WHERE id.
     */
    public final androidx.room.EntityDeletionOrUpdateAdapter updateAdapter;

    public ActivityItemDaoImpl(androidx.room.RoomDatabase db) {
        database = db;
        insertAdapter = new androidx.room.EntityInsertionAdapter(db) {
            @Override
            public String createQuery() {
                // The column order here fixes the placeholder numbers 1 to 10 used in bind below.
                // OR ABORT makes a constraint conflict fail the statement with an exception
                // instead of replacing the row.
                return "INSERT OR ABORT INTO `HbHealthDailyActivityItem`(`id`,`d_name`,`d_type`,`d_mac`,`step_count`,`activity_time`,`calory`,`distance`,`date`,`expandInfo`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
                // The cast is unchecked, so passing any other type makes bind throw
                // ClassCastException before anything is bound.
                HbHealthDailyActivityItem hbHealthDailyActivityItem = (HbHealthDailyActivityItem) entity;
                Long id = hbHealthDailyActivityItem.id;
                // Reference fields may be null, so each one binds SQL NULL explicitly rather than
                // calling bindString or bindLong with a null.
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id.longValue());
                }
                String name = hbHealthDailyActivityItem.d_name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                String type = hbHealthDailyActivityItem.d_type;
                if (type == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, type);
                }
                String mac = hbHealthDailyActivityItem.d_mac;
                if (mac == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, mac);
                }
                // The four count fields are primitives and never null, so they are bound without a
                // null check and widened to long.
                statement.bindLong(5, hbHealthDailyActivityItem.step_count);
                statement.bindLong(6, hbHealthDailyActivityItem.activity_time);
                statement.bindLong(7, hbHealthDailyActivityItem.calory);
                statement.bindLong(8, hbHealthDailyActivityItem.distance);
                String date = hbHealthDailyActivityItem.date;
                if (date == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, date);
                }
                String expandInfo = hbHealthDailyActivityItem.expandInfo;
                if (expandInfo == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, expandInfo);
                }
            }
        };
        updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter(db) {
            @Override
            public String createQuery() {
                // The id appears twice: once in SET, as placeholder 1, and once in WHERE, as
                // placeholder 11. Both are filled from the same field.
                return "UPDATE OR ABORT `HbHealthDailyActivityItem` SET `id` = ?,`d_name` = ?,`d_type` = ?,`d_mac` = ?,`step_count` = ?,`activity_time` = ?,`calory` = ?,`distance` = ?,`date` = ?,`expandInfo` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
                HbHealthDailyActivityItem hbHealthDailyActivityItem = (HbHealthDailyActivityItem) entity;
                Long id = hbHealthDailyActivityItem.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id.longValue());
                }
                String name = hbHealthDailyActivityItem.d_name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                String type = hbHealthDailyActivityItem.d_type;
                if (type == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, type);
                }
                String mac = hbHealthDailyActivityItem.d_mac;
                if (mac == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, mac);
                }
                statement.bindLong(5, hbHealthDailyActivityItem.step_count);
                statement.bindLong(6, hbHealthDailyActivityItem.activity_time);
                statement.bindLong(7, hbHealthDailyActivityItem.calory);
                statement.bindLong(8, hbHealthDailyActivityItem.distance);
                String date = hbHealthDailyActivityItem.date;
                if (date == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, date);
                }
                String expandInfo = hbHealthDailyActivityItem.expandInfo;
                if (expandInfo == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, expandInfo);
                }
                // When id is null this binds NULL into WHERE id = ?. In SQL, NULL = NULL is not
                // true, so the statement matches no row and nothing is updated.
                Long whereId = hbHealthDailyActivityItem.id;
                if (whereId == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, whereId.longValue());
                }
            }
        };
        deleteAdapter = new androidx.room.SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Both filters use =, so a null date or mac binds NULL and the statement deletes
                // no rows.
                return "delete from HbHealthDailyActivityItem where date = ? and d_mac = ?";
            }
        };
    }

    /**
     * Writes one item through the insert adapter. An OR ABORT conflict throws out of insert,
     * skipping setTransactionSuccessful, so the transaction is rolled back.
     */
    public void insert(HbHealthDailyActivityItem hbHealthDailyActivityItem) {
        // endTransaction() sits in finally so it runs on every path. setTransactionSuccessful() is reached only when the insert
        // returns without throwing.
        database.beginTransaction();
        try {
            insertAdapter.insert(hbHealthDailyActivityItem);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * All elements go through one transaction, so an exception on any element rolls back the work
     * done for the elements before it.
     */
    public void insertAll(HbHealthDailyActivityItem... hbHealthDailyActivityItemArr) {
        database.beginTransaction();
        try {
            updateAdapter.handleMultiple(hbHealthDailyActivityItemArr);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void deleteByDateAndMac(String date, String mac) {
        // The shared statement is taken before the transaction opens, and it is handed back on
        // both the normal path and the exception path below.
        androidx.sqlite.db.SupportSQLiteStatement acquire = deleteAdapter.acquire();
        database.beginTransaction();
        try {
            if (date == null) {
                acquire.bindNull(1);
            } else {
                acquire.bindString(1, date);
            }
            if (mac == null) {
                acquire.bindNull(2);
            } else {
                acquire.bindString(2, mac);
            }
            // The returned count of deleted rows is discarded, so callers cannot tell whether
            // anything matched.
            acquire.executeUpdateDelete();
            database.setTransactionSuccessful();
        } catch (Throwable th) {
            database.endTransaction();
            deleteAdapter.release(acquire);
            throw th;
        }
        database.endTransaction();
        // Hand the shared statement back so it can be reused
        deleteAdapter.release(acquire);
    }

    public List<HbHealthDailyActivityItem> findByDateRange(String start, String end) {
        // Both bounds are inclusive, and date is compared as text, character by character. For
        // example, "10" sorts before "9", so the range and the DESC order match chronological
        // order only for date strings whose text order follows time order.
        androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("select * from HbHealthDailyActivityItem where date >= ? and date <= ? order by date DESC", 2);
        if (start == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, start);
        }
        if (end == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, end);
        }
        // The query runs outside any transaction opened here, and the returned cursor must be
        // closed by the finally block.
        Cursor query = database.query(acquire);
        try {
            // Each column position is resolved once, before the loop. getColumnIndexOrThrow throws
            // IllegalArgumentException if the table lacks that column.
            int idIndex = query.getColumnIndexOrThrow("id");
            int nameIndex = query.getColumnIndexOrThrow("d_name");
            int typeIndex = query.getColumnIndexOrThrow("d_type");
            int macIndex = query.getColumnIndexOrThrow("d_mac");
            int stepCountIndex = query.getColumnIndexOrThrow("step_count");
            int activityTimeIndex = query.getColumnIndexOrThrow("activity_time");
            int caloryIndex = query.getColumnIndexOrThrow("calory");
            int distanceIndex = query.getColumnIndexOrThrow("distance");
            int dateIndex = query.getColumnIndexOrThrow("date");
            int expandInfoIndex = query.getColumnIndexOrThrow("expandInfo");
            // getCount presizes the list. With no matching rows, the loop never runs and an empty
            // list is returned, not null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                HbHealthDailyActivityItem hbHealthDailyActivityItem = new HbHealthDailyActivityItem();
                // Cursor.getLong returns 0 for a NULL cell, so isNull is checked first to keep a
                // missing id null rather than 0.
                if (query.isNull(idIndex)) {
                    hbHealthDailyActivityItem.id = null;
                } else {
                    hbHealthDailyActivityItem.id = Long.valueOf(query.getLong(idIndex));
                }
                // getString returns null for a NULL cell, so these string fields need no isNull
                // check.
                hbHealthDailyActivityItem.d_name = query.getString(nameIndex);
                hbHealthDailyActivityItem.d_type = query.getString(typeIndex);
                hbHealthDailyActivityItem.d_mac = query.getString(macIndex);
                // getInt yields 0 for a NULL cell, so a NULL count is read back as 0.
                hbHealthDailyActivityItem.step_count = query.getInt(stepCountIndex);
                hbHealthDailyActivityItem.activity_time = query.getInt(activityTimeIndex);
                hbHealthDailyActivityItem.calory = query.getInt(caloryIndex);
                hbHealthDailyActivityItem.distance = query.getInt(distanceIndex);
                hbHealthDailyActivityItem.date = query.getString(dateIndex);
                hbHealthDailyActivityItem.expandInfo = query.getString(expandInfoIndex);
                arrayList.add(hbHealthDailyActivityItem);
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query is released, because release returns the query
            // object to Room's pool for reuse by other calls.
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns one item whose date and d_mac equal the arguments, or null when none match. A null
     * argument binds NULL and therefore never matches.
     */
    public HbHealthDailyActivityItem findByDateAndMac(String date, String mac) {
        HbHealthDailyActivityItem hbHealthDailyActivityItem;
        androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("select * from HbHealthDailyActivityItem where date = ? and d_mac = ?", 2);
        if (date == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, date);
        }
        if (mac == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, mac);
        }
        Cursor query = database.query(acquire);
        try {
            int idIndex = query.getColumnIndexOrThrow("id");
            int nameIndex = query.getColumnIndexOrThrow("d_name");
            int typeIndex = query.getColumnIndexOrThrow("d_type");
            int macIndex = query.getColumnIndexOrThrow("d_mac");
            int stepCountIndex = query.getColumnIndexOrThrow("step_count");
            int activityTimeIndex = query.getColumnIndexOrThrow("activity_time");
            int caloryIndex = query.getColumnIndexOrThrow("calory");
            int distanceIndex = query.getColumnIndexOrThrow("distance");
            int dateIndex = query.getColumnIndexOrThrow("date");
            int expandInfoIndex = query.getColumnIndexOrThrow("expandInfo");
            // Only the first row is read. The SQL has no ORDER BY, so when several rows match,
            // which of them is returned is not defined.
            if (query.moveToFirst()) {
                HbHealthDailyActivityItem hbHealthDailyActivityItem2 = new HbHealthDailyActivityItem();
                if (query.isNull(idIndex)) {
                    hbHealthDailyActivityItem2.id = null;
                } else {
                    hbHealthDailyActivityItem2.id = Long.valueOf(query.getLong(idIndex));
                }
                hbHealthDailyActivityItem2.d_name = query.getString(nameIndex);
                hbHealthDailyActivityItem2.d_type = query.getString(typeIndex);
                hbHealthDailyActivityItem2.d_mac = query.getString(macIndex);
                hbHealthDailyActivityItem2.step_count = query.getInt(stepCountIndex);
                hbHealthDailyActivityItem2.activity_time = query.getInt(activityTimeIndex);
                hbHealthDailyActivityItem2.calory = query.getInt(caloryIndex);
                hbHealthDailyActivityItem2.distance = query.getInt(distanceIndex);
                hbHealthDailyActivityItem2.date = query.getString(dateIndex);
                hbHealthDailyActivityItem2.expandInfo = query.getString(expandInfoIndex);
                hbHealthDailyActivityItem = hbHealthDailyActivityItem2;
            } else {
                // No row matched, so the method returns null rather than an empty item.
                hbHealthDailyActivityItem = null;
            }
            return hbHealthDailyActivityItem;
        } finally {
            query.close();
            acquire.release();
        }
    }

    public List<HbHealthDailyActivityItem> findByDateRangeAndMac(String start, String end, String mac) {
        // Same inclusive text range as findByDateRange, narrowed to rows whose d_mac equals the
        // third argument. A null mac binds NULL, so the result is an empty list.
        androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("select * from HbHealthDailyActivityItem where date >= ? and date <= ? and d_mac =? order by date DESC", 3);
        if (start == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, start);
        }
        if (end == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, end);
        }
        if (mac == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, mac);
        }
        Cursor query = database.query(acquire);
        try {
            int idIndex = query.getColumnIndexOrThrow("id");
            int nameIndex = query.getColumnIndexOrThrow("d_name");
            int typeIndex = query.getColumnIndexOrThrow("d_type");
            int macIndex = query.getColumnIndexOrThrow("d_mac");
            int stepCountIndex = query.getColumnIndexOrThrow("step_count");
            int activityTimeIndex = query.getColumnIndexOrThrow("activity_time");
            int caloryIndex = query.getColumnIndexOrThrow("calory");
            int distanceIndex = query.getColumnIndexOrThrow("distance");
            int dateIndex = query.getColumnIndexOrThrow("date");
            int expandInfoIndex = query.getColumnIndexOrThrow("expandInfo");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                HbHealthDailyActivityItem hbHealthDailyActivityItem = new HbHealthDailyActivityItem();
                if (query.isNull(idIndex)) {
                    hbHealthDailyActivityItem.id = null;
                } else {
                    hbHealthDailyActivityItem.id = Long.valueOf(query.getLong(idIndex));
                }
                hbHealthDailyActivityItem.d_name = query.getString(nameIndex);
                hbHealthDailyActivityItem.d_type = query.getString(typeIndex);
                hbHealthDailyActivityItem.d_mac = query.getString(macIndex);
                hbHealthDailyActivityItem.step_count = query.getInt(stepCountIndex);
                hbHealthDailyActivityItem.activity_time = query.getInt(activityTimeIndex);
                hbHealthDailyActivityItem.calory = query.getInt(caloryIndex);
                hbHealthDailyActivityItem.distance = query.getInt(distanceIndex);
                hbHealthDailyActivityItem.date = query.getString(dateIndex);
                hbHealthDailyActivityItem.expandInfo = query.getString(expandInfoIndex);
                arrayList.add(hbHealthDailyActivityItem);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Runs the same SQL text, with the same inclusive bounds and DESC order, as findByDateRange,
     * so for equal arguments both return the same rows in the same order.
     */
    public List<HbHealthDailyActivityItem> findByDateRangeSorted(String start, String end) {
        androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("select * from HbHealthDailyActivityItem where date >= ? and date <= ? order by date DESC", 2);
        if (start == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, start);
        }
        if (end == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, end);
        }
        Cursor query = database.query(acquire);
        try {
            int idIndex = query.getColumnIndexOrThrow("id");
            int nameIndex = query.getColumnIndexOrThrow("d_name");
            int typeIndex = query.getColumnIndexOrThrow("d_type");
            int macIndex = query.getColumnIndexOrThrow("d_mac");
            int stepCountIndex = query.getColumnIndexOrThrow("step_count");
            int activityTimeIndex = query.getColumnIndexOrThrow("activity_time");
            int caloryIndex = query.getColumnIndexOrThrow("calory");
            int distanceIndex = query.getColumnIndexOrThrow("distance");
            int dateIndex = query.getColumnIndexOrThrow("date");
            int expandInfoIndex = query.getColumnIndexOrThrow("expandInfo");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                HbHealthDailyActivityItem hbHealthDailyActivityItem = new HbHealthDailyActivityItem();
                if (query.isNull(idIndex)) {
                    hbHealthDailyActivityItem.id = null;
                } else {
                    hbHealthDailyActivityItem.id = Long.valueOf(query.getLong(idIndex));
                }
                hbHealthDailyActivityItem.d_name = query.getString(nameIndex);
                hbHealthDailyActivityItem.d_type = query.getString(typeIndex);
                hbHealthDailyActivityItem.d_mac = query.getString(macIndex);
                hbHealthDailyActivityItem.step_count = query.getInt(stepCountIndex);
                hbHealthDailyActivityItem.activity_time = query.getInt(activityTimeIndex);
                hbHealthDailyActivityItem.calory = query.getInt(caloryIndex);
                hbHealthDailyActivityItem.distance = query.getInt(distanceIndex);
                hbHealthDailyActivityItem.date = query.getString(dateIndex);
                hbHealthDailyActivityItem.expandInfo = query.getString(expandInfoIndex);
                arrayList.add(hbHealthDailyActivityItem);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
