/*
 * Stores and reads weighing records in the HbHealthWeightingItem SQLite table through Room,
 * mapping each row's eighteen columns to and from WeightingItem fields. The constructor prepares
 * five reusable statements against one RoomDatabase: an insert, a delete and an update keyed on
 * id, and deletes keyed on wId or uid. Each write runs inside a database transaction that is
 * marked successful only after its statement returns, so a thrown error rolls the whole call back.
 * Each read binds its arguments into a pooled RoomSQLiteQuery and runs it, then closes the cursor
 * and releases the query in finally on every path. Most reads turn the rows into new WeightingItem
 * objects, while countByUids reads a single integer.
 */
package app.data.weighting;

import android.database.Cursor;

import app.bean.weight.WeightingItem;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements EntityDao for WeightingItem rows. The five statement fields are final and built once
 * in the constructor, and each is tied to the db passed there.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WeightingItemDaoImpl implements EntityDao {
    // The database every statement and query here runs against. The transaction calls in the write
    // methods go through this same instance.
    public final RoomDatabase db;

    // Inserts whole WeightingItem rows and binds all eighteen columns, with id included.
    public final EntityInsertionAdapter insertAdapter;

    // Deletes one row per entity, matched on id only.
    public final EntityDeletionOrUpdateAdapter deleteAdapter;

    // Rewrites all eighteen columns of the row whose id matches the entity's id.
    public final EntityDeletionOrUpdateAdapter updateAdapter;

    // Reusable delete statement that takes one wId argument. deleteByWId acquires it and must hand
    // it back with release when done.
    public final SharedSQLiteStatement deleteByWIdStatement;

    // Reusable delete statement that takes one uid argument, bound at each use.
    public final SharedSQLiteStatement deleteByUidStatement;

    // Only builds the statement objects. Nothing is sent to the database here. The anonymous
    // subclasses supply the SQL through createQuery and the column binding through bind.
    public WeightingItemDaoImpl(final RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new EntityInsertionAdapter(db) {
            @Override
            public String createQuery() {
                // The column list fixes the placeholder numbers used in bind below: id is 1,
                // protein is 18. Adding or reordering a column means changing this string and both
                // bind methods together. OR ABORT makes a constraint conflict fail the statement
                // with an exception instead of replacing or skipping the row.
                return "INSERT OR ABORT INTO `HbHealthWeightingItem`(`id`,`d_name`,`d_type`,`d_mac`,`weight`,`wId`,`uid`,`date`,`assignDate`,`bmi`,`resistivity`,`pbf`,`muscle`,`basal_metabolism`,`ffm`,`water`,`bone`,`protein`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Object o) {
                // The adapter passes entities as Object. Anything that is not a WeightingItem
                // fails here with ClassCastException.
                final WeightingItem entity = (WeightingItem) o;
                // Nullable reference fields are bound as SQL NULL when null, because bindString
                // and bindLong cannot take null.
                if (entity.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, entity.id);
                }
                if (entity.d_name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.d_name);
                }
                if (entity.d_type == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.d_type);
                }
                if (entity.d_mac == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.d_mac);
                }
                // weight is bound straight away with no null check, so an unset value is stored as
                // 0.0 rather than NULL. The same holds for the nine measurements at positions 10
                // to 18.
                stmt.bindDouble(5, entity.weight);
                if (entity.wId == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.wId);
                }
                if (entity.uid == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.uid);
                }
                if (entity.date == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.date);
                }
                if (entity.assignDate == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity.assignDate);
                }
                // Positions 10 through 18 follow the column order in createQuery exactly. Swapping
                // two of these lines would store, for example, muscle in the pbf column without
                // any error.
                stmt.bindDouble(10, entity.bmi);
                stmt.bindDouble(11, entity.resistivity);
                stmt.bindDouble(12, entity.pbf);
                stmt.bindDouble(13, entity.muscle);
                stmt.bindDouble(14, entity.basal_metabolism);
                stmt.bindDouble(15, entity.ffm);
                stmt.bindDouble(16, entity.water);
                stmt.bindDouble(17, entity.bone);
                stmt.bindDouble(18, entity.protein);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(db) {
            @Override
            public String createQuery() {
                // A row is matched on id alone. An entity whose id is null binds NULL here, and
                // since id = NULL is never true in SQL, that entity deletes nothing.
                return "DELETE FROM `HbHealthWeightingItem` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Object o) {
                final WeightingItem entity = (WeightingItem) o;
                // Same null handling as the insert. A null id reaches SQL as NULL and matches no
                // row.
                if (entity.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, entity.id);
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(db) {
            @Override
            public String createQuery() {
                // The SET clause uses placeholders 1 to 18 in insert order, and the WHERE id uses
                // placeholder 19. Setting id to its own value keeps the key unchanged. OR ABORT
                // raises an exception on a constraint conflict.
                return "UPDATE OR ABORT `HbHealthWeightingItem` SET `id` = ?,`d_name` = ?,`d_type` = ?,`d_mac` = ?,`weight` = ?,`wId` = ?,`uid` = ?,`date` = ?,`assignDate` = ?,`bmi` = ?,`resistivity` = ?,`pbf` = ?,`muscle` = ?,`basal_metabolism` = ?,`ffm` = ?,`water` = ?,`bone` = ?,`protein` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Object o) {
                // Positions 1 to 18 repeat the insert binding one for one, so any column change
                // must be made in both bind methods.
                final WeightingItem entity = (WeightingItem) o;
                if (entity.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, entity.id);
                }
                if (entity.d_name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.d_name);
                }
                if (entity.d_type == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.d_type);
                }
                if (entity.d_mac == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.d_mac);
                }
                stmt.bindDouble(5, entity.weight);
                if (entity.wId == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.wId);
                }
                if (entity.uid == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.uid);
                }
                if (entity.date == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.date);
                }
                if (entity.assignDate == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity.assignDate);
                }
                stmt.bindDouble(10, entity.bmi);
                stmt.bindDouble(11, entity.resistivity);
                stmt.bindDouble(12, entity.pbf);
                stmt.bindDouble(13, entity.muscle);
                stmt.bindDouble(14, entity.basal_metabolism);
                stmt.bindDouble(15, entity.ffm);
                stmt.bindDouble(16, entity.water);
                stmt.bindDouble(17, entity.bone);
                stmt.bindDouble(18, entity.protein);
                // Binds the WHERE key. With a null id the condition id = NULL matches nothing, so
                // the entity updates zero rows and adds 0 to the count.
                if (entity.id == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, entity.id);
                }
            }
        };
        this.deleteByWIdStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // The placeholder is bound by deleteByWId. Every row with that wId is removed, not
                // just one.
                return "delete from HbHealthWeightingItem where wId = ?";
            }
        };
        this.deleteByUidStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Removes every row that carries the bound uid.
                return "delete from HbHealthWeightingItem where uid = ?";
            }
        };

    }

    @Override
    public void insertAll(final List<WeightingItem> items) {
        // db.setTransactionSuccessful() is reached only when the whole batch returns normally, while db.endTransaction() runs on every
        // path. If one item fails, for example on an OR ABORT conflict, the exception propagates
        // and db.setTransactionSuccessful() is skipped for the whole list.
        db.beginTransaction();
        // If insert throws, endTransaction runs without a success mark. That rolls back the items
        // already written earlier in the same list.
        try {
            // Each item goes through the same INSERT OR ABORT statement. An empty list inserts
            // nothing and the transaction commits with no changes.
            insertAdapter.insert(items);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int updateAll(final WeightingItem... items) {
        int result = 0;
        // Grouping the updates in one transaction means that if any of them throws, all are rolled
        // back.
        db.beginTransaction();
        try {
            // The return sits inside try, so the finally block still runs db.endTransaction() before the count
            // reaches the caller.
            result += updateAdapter.handleMultiple(items);
            // Reached only if every update returned, so endTransaction commits only in that case.
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int deleteAll(final WeightingItem... items) {
        int result = 0;
        db.beginTransaction();
        try {
            // Same order as insertAll. The count is returned only after db.endTransaction() has run.
            result += deleteAdapter.handleMultiple(items);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return result;
    }

    @Override
    public WeightingItem findFirstByWId(final String wId) {
        // Orders by the date column compared as text and keeps the first row, giving the row whose
        // date sorts lowest for that wId. A null wId compares as wId = NULL and matches nothing,
        // so the result is null.
        final String sql = "select * from HbHealthWeightingItem where wId = ? order by date asc limit 1";
        // The 1 is the number of placeholders in sql. The query object comes from a shared pool
        // and must be released exactly once, which the finally block below does.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        WeightingItem __result = null;
        if (wId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, wId);
        }
        // Runs without a transaction or cancellation. The cursor has to be closed even when a
        // column lookup throws, so everything after this line sits in try.
        final Cursor cursor = db.query(statement);
        try {
            // Column positions are looked up by name once, before the row is read. A missing
            // column fails here with an exception instead of yielding wrong data.
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfDName = cursor.getColumnIndexOrThrow("d_name");
            final int _cursorIndexOfDType = cursor.getColumnIndexOrThrow("d_type");
            final int _cursorIndexOfDMac = cursor.getColumnIndexOrThrow("d_mac");
            final int _cursorIndexOfWeight = cursor.getColumnIndexOrThrow("weight");
            final int _cursorIndexOfWId = cursor.getColumnIndexOrThrow("wId");
            final int _cursorIndexOfUid = cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfDate = cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfAssignDate = cursor.getColumnIndexOrThrow("assignDate");
            final int _cursorIndexOfBmi = cursor.getColumnIndexOrThrow("bmi");
            final int _cursorIndexOfResistivity = cursor.getColumnIndexOrThrow("resistivity");
            final int _cursorIndexOfPbf = cursor.getColumnIndexOrThrow("pbf");
            final int _cursorIndexOfMuscle = cursor.getColumnIndexOrThrow("muscle");
            final int _cursorIndexOfBasalMetabolism = cursor.getColumnIndexOrThrow("basal_metabolism");
            final int _cursorIndexOfFfm = cursor.getColumnIndexOrThrow("ffm");
            final int _cursorIndexOfWater = cursor.getColumnIndexOrThrow("water");
            final int _cursorIndexOfBone = cursor.getColumnIndexOrThrow("bone");
            final int _cursorIndexOfProtein = cursor.getColumnIndexOrThrow("protein");
            // moveToFirst returns false on an empty result, so the method returns null when no row
            // matched.
            if (cursor.moveToFirst()) {
                final WeightingItem _entity = new WeightingItem();
                // id is a boxed Long, and getLong cannot report NULL. Checking isNull first keeps
                // a NULL column as null instead of turning it into a number.
                if (cursor.isNull(_cursorIndexOfId)) {
                    _entity.id = null;
                } else {
                    _entity.id = cursor.getLong(_cursorIndexOfId);
                }
                _entity.d_name = cursor.getString(_cursorIndexOfDName);
                _entity.d_type = cursor.getString(_cursorIndexOfDType);
                _entity.d_mac = cursor.getString(_cursorIndexOfDMac);
                _entity.weight = cursor.getDouble(_cursorIndexOfWeight);
                _entity.wId = cursor.getString(_cursorIndexOfWId);
                _entity.uid = cursor.getString(_cursorIndexOfUid);
                _entity.date = cursor.getString(_cursorIndexOfDate);
                _entity.assignDate = cursor.getString(_cursorIndexOfAssignDate);
                _entity.bmi = cursor.getDouble(_cursorIndexOfBmi);
                _entity.resistivity = cursor.getDouble(_cursorIndexOfResistivity);
                _entity.pbf = cursor.getDouble(_cursorIndexOfPbf);
                _entity.muscle = cursor.getDouble(_cursorIndexOfMuscle);
                _entity.basal_metabolism = cursor.getDouble(_cursorIndexOfBasalMetabolism);
                _entity.ffm = cursor.getDouble(_cursorIndexOfFfm);
                _entity.water = cursor.getDouble(_cursorIndexOfWater);
                _entity.bone = cursor.getDouble(_cursorIndexOfBone);
                _entity.protein = cursor.getDouble(_cursorIndexOfProtein);
                __result = _entity;
            }
        } finally {
            cursor.close();
            // Returns the query object to its pool. It must not be touched after this call.
            statement.release();
        }
        return __result;
    }

    @Override
    public void deleteByWId(final String wId) {
        // The statement is acquired before the transaction starts, so it must be released on both
        // the success path and the error path below.
        final SupportSQLiteStatement stmt = deleteByWIdStatement.acquire();
        db.beginTransaction();
        try {
            // A null wId binds NULL. The SQL then compares wId = NULL, which matches nothing, and
            // no rows are deleted.
            if (wId == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, wId);
            }
            // Deletes every row carrying this wId. The count of removed rows is returned by
            // executeUpdateDelete but not used.
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } catch (Throwable e) {
            db.endTransaction();
            deleteByWIdStatement.release(stmt);
            throw e;
        }
        // On success, db.endTransaction() runs only after db.setTransactionSuccessful().
        db.endTransaction();
        // hand the shared statement back if it is the cached one
        deleteByWIdStatement.release(stmt);
    }

    @Override
    public WeightingItem findByWeightMacAndDate(final double weight, final String d_mac, final String date) {
        // Weight is matched with exact double equality. For example, 62.5 matches only a stored
        // 62.5, not 62.49999. Every matched row has the same date, so order by date does not
        // choose among them, and limit 1 returns one of them.
        final String sql = "select * from HbHealthWeightingItem where weight = ? and d_mac=? and date =?  order by date desc limit 1";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 3);
        // Arguments are bound in placeholder order: weight 1, d_mac 2, date 3. A null d_mac or
        // date binds NULL, which makes that equality false for every row, so the result is null.
        int _argIndex = 1;
        statement.bindDouble(_argIndex, weight);
        _argIndex = 2;
        if (d_mac == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, d_mac);
        }
        _argIndex = 3;
        if (date == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, date);
        }
        // The second argument is a cancellation signal. Passing null means the query cannot be
        // cancelled.
        final Cursor cursor = db.query(statement, null);
        WeightingItem __result = null;
        try {
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfDName = cursor.getColumnIndexOrThrow("d_name");
            final int _cursorIndexOfDType = cursor.getColumnIndexOrThrow("d_type");
            final int _cursorIndexOfDMac = cursor.getColumnIndexOrThrow("d_mac");
            final int _cursorIndexOfWeight = cursor.getColumnIndexOrThrow("weight");
            final int _cursorIndexOfWId = cursor.getColumnIndexOrThrow("wId");
            final int _cursorIndexOfUid = cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfDate = cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfAssignDate = cursor.getColumnIndexOrThrow("assignDate");
            final int _cursorIndexOfBmi = cursor.getColumnIndexOrThrow("bmi");
            final int _cursorIndexOfResistivity = cursor.getColumnIndexOrThrow("resistivity");
            final int _cursorIndexOfPbf = cursor.getColumnIndexOrThrow("pbf");
            final int _cursorIndexOfMuscle = cursor.getColumnIndexOrThrow("muscle");
            final int _cursorIndexOfBasalMetabolism = cursor.getColumnIndexOrThrow("basal_metabolism");
            final int _cursorIndexOfFfm = cursor.getColumnIndexOrThrow("ffm");
            final int _cursorIndexOfWater = cursor.getColumnIndexOrThrow("water");
            final int _cursorIndexOfBone = cursor.getColumnIndexOrThrow("bone");
            final int _cursorIndexOfProtein = cursor.getColumnIndexOrThrow("protein");
            // Only the first row is read, and the limit 1 already ensures there is at most one. If
            // nothing matches, null is returned.
            if (cursor.moveToFirst()) {
                final WeightingItem _entity = new WeightingItem();
                if (cursor.isNull(_cursorIndexOfId)) {
                    _entity.id = null;
                } else {
                    _entity.id = cursor.getLong(_cursorIndexOfId);
                }
                _entity.d_name = cursor.getString(_cursorIndexOfDName);
                _entity.d_type = cursor.getString(_cursorIndexOfDType);
                _entity.d_mac = cursor.getString(_cursorIndexOfDMac);
                _entity.weight = cursor.getDouble(_cursorIndexOfWeight);
                _entity.wId = cursor.getString(_cursorIndexOfWId);
                _entity.uid = cursor.getString(_cursorIndexOfUid);
                _entity.date = cursor.getString(_cursorIndexOfDate);
                _entity.assignDate = cursor.getString(_cursorIndexOfAssignDate);
                _entity.bmi = cursor.getDouble(_cursorIndexOfBmi);
                _entity.resistivity = cursor.getDouble(_cursorIndexOfResistivity);
                _entity.pbf = cursor.getDouble(_cursorIndexOfPbf);
                _entity.muscle = cursor.getDouble(_cursorIndexOfMuscle);
                _entity.basal_metabolism = cursor.getDouble(_cursorIndexOfBasalMetabolism);
                _entity.ffm = cursor.getDouble(_cursorIndexOfFfm);
                _entity.water = cursor.getDouble(_cursorIndexOfWater);
                _entity.bone = cursor.getDouble(_cursorIndexOfBone);
                _entity.protein = cursor.getDouble(_cursorIndexOfProtein);
                __result = _entity;
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return __result;
    }

    @Override
    public List<WeightingItem> findByUidsAndDateRange(final String uid1, final String uid2, final String startDate,
                                                      final String endDate) {
        // Both ends of the range are inclusive and compared as text, so startDate and endDate need the same
        // format as the stored dates. If startDate sorts after endDate, the list is empty. A null in any
        // argument removes that condition's matches.
        final String sql = "select * from HbHealthWeightingItem where (uid = ? or uid = ?) and date >= ? and date <= ?  order by date desc";
        // Four placeholders, bound in their order in sql: uid1, uid2, startDate, endDate.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 4);
        int _argIndex = 1;
        // Passing the same value for uid1 and uid2 is allowed and simply matches that one uid. If
        // one of them is null, only the other uid can match.
        if (uid1 == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, uid1);
        }
        _argIndex = 2;
        if (uid2 == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, uid2);
        }
        _argIndex = 3;
        if (startDate == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, startDate);
        }
        _argIndex = 4;
        if (endDate == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, endDate);
        }
        // The cursor is closed and the query released in finally, even when the list is returned
        // from inside try.
        final Cursor cursor = db.query(statement);
        try {
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfDName = cursor.getColumnIndexOrThrow("d_name");
            final int _cursorIndexOfDType = cursor.getColumnIndexOrThrow("d_type");
            final int _cursorIndexOfDMac = cursor.getColumnIndexOrThrow("d_mac");
            final int _cursorIndexOfWeight = cursor.getColumnIndexOrThrow("weight");
            final int _cursorIndexOfWId = cursor.getColumnIndexOrThrow("wId");
            final int _cursorIndexOfUid = cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfDate = cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfAssignDate = cursor.getColumnIndexOrThrow("assignDate");
            final int _cursorIndexOfBmi = cursor.getColumnIndexOrThrow("bmi");
            final int _cursorIndexOfResistivity = cursor.getColumnIndexOrThrow("resistivity");
            final int _cursorIndexOfPbf = cursor.getColumnIndexOrThrow("pbf");
            final int _cursorIndexOfMuscle = cursor.getColumnIndexOrThrow("muscle");
            final int _cursorIndexOfBasalMetabolism = cursor.getColumnIndexOrThrow("basal_metabolism");
            final int _cursorIndexOfFfm = cursor.getColumnIndexOrThrow("ffm");
            final int _cursorIndexOfWater = cursor.getColumnIndexOrThrow("water");
            final int _cursorIndexOfBone = cursor.getColumnIndexOrThrow("bone");
            final int _cursorIndexOfProtein = cursor.getColumnIndexOrThrow("protein");
            // Sized to the row count up front. An empty match gives an empty list, never null.
            final List<WeightingItem> _result = new ArrayList<WeightingItem>(cursor.getCount());
            // A new cursor starts before the first row, so moveToNext visits every row once, in
            // the query's newest-first order.
            while (cursor.moveToNext()) {
                final WeightingItem _item = new WeightingItem();
                if (cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = cursor.getLong(_cursorIndexOfId);
                }
                _item.d_name = cursor.getString(_cursorIndexOfDName);
                _item.d_type = cursor.getString(_cursorIndexOfDType);
                _item.d_mac = cursor.getString(_cursorIndexOfDMac);
                _item.weight = cursor.getDouble(_cursorIndexOfWeight);
                _item.wId = cursor.getString(_cursorIndexOfWId);
                _item.uid = cursor.getString(_cursorIndexOfUid);
                _item.date = cursor.getString(_cursorIndexOfDate);
                _item.assignDate = cursor.getString(_cursorIndexOfAssignDate);
                _item.bmi = cursor.getDouble(_cursorIndexOfBmi);
                _item.resistivity = cursor.getDouble(_cursorIndexOfResistivity);
                _item.pbf = cursor.getDouble(_cursorIndexOfPbf);
                _item.muscle = cursor.getDouble(_cursorIndexOfMuscle);
                _item.basal_metabolism = cursor.getDouble(_cursorIndexOfBasalMetabolism);
                _item.ffm = cursor.getDouble(_cursorIndexOfFfm);
                _item.water = cursor.getDouble(_cursorIndexOfWater);
                _item.bone = cursor.getDouble(_cursorIndexOfBone);
                _item.protein = cursor.getDouble(_cursorIndexOfProtein);
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public List<WeightingItem> findByUidsPaged(final String uid1, final String uid2, final int offset,
                                               final int limit) {
        // Returns one page of rows for either uid, newest date first. For example, offset 20 with
        // limit 10 skips 20 rows and returns the next 10 at most. Rows that share a date have no
        // fixed order between them, so their position across pages is not guaranteed.
        final String sql = "select * from HbHealthWeightingItem where (uid = ? or uid = ?) order by date DESC limit ? offset ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 4);
        int _argIndex = 1;
        if (uid1 == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, uid1);
        }
        _argIndex = 2;
        if (uid2 == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, uid2);
        }
        _argIndex = 3;
        // The SQL asks for limit before offset, so limit is bound to 3 and offset to 4. The
        // method's parameters come in the other order, and callers must pass offset first.
        statement.bindLong(_argIndex, limit);
        _argIndex = 4;
        statement.bindLong(_argIndex, offset);
        final Cursor cursor = db.query(statement, null);
        try {
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfDName = cursor.getColumnIndexOrThrow("d_name");
            final int _cursorIndexOfDType = cursor.getColumnIndexOrThrow("d_type");
            final int _cursorIndexOfDMac = cursor.getColumnIndexOrThrow("d_mac");
            final int _cursorIndexOfWeight = cursor.getColumnIndexOrThrow("weight");
            final int _cursorIndexOfWId = cursor.getColumnIndexOrThrow("wId");
            final int _cursorIndexOfUid = cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfDate = cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfAssignDate = cursor.getColumnIndexOrThrow("assignDate");
            final int _cursorIndexOfBmi = cursor.getColumnIndexOrThrow("bmi");
            final int _cursorIndexOfResistivity = cursor.getColumnIndexOrThrow("resistivity");
            final int _cursorIndexOfPbf = cursor.getColumnIndexOrThrow("pbf");
            final int _cursorIndexOfMuscle = cursor.getColumnIndexOrThrow("muscle");
            final int _cursorIndexOfBasalMetabolism = cursor.getColumnIndexOrThrow("basal_metabolism");
            final int _cursorIndexOfFfm = cursor.getColumnIndexOrThrow("ffm");
            final int _cursorIndexOfWater = cursor.getColumnIndexOrThrow("water");
            final int _cursorIndexOfBone = cursor.getColumnIndexOrThrow("bone");
            final int _cursorIndexOfProtein = cursor.getColumnIndexOrThrow("protein");
            // Holds at most limit rows. Past the end of the table the page is empty.
            final List<WeightingItem> _result = new ArrayList<WeightingItem>(cursor.getCount());
            while (cursor.moveToNext()) {
                final WeightingItem _item = new WeightingItem();
                if (cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = cursor.getLong(_cursorIndexOfId);
                }
                _item.d_name = cursor.getString(_cursorIndexOfDName);
                _item.d_type = cursor.getString(_cursorIndexOfDType);
                _item.d_mac = cursor.getString(_cursorIndexOfDMac);
                _item.weight = cursor.getDouble(_cursorIndexOfWeight);
                _item.wId = cursor.getString(_cursorIndexOfWId);
                _item.uid = cursor.getString(_cursorIndexOfUid);
                _item.date = cursor.getString(_cursorIndexOfDate);
                _item.assignDate = cursor.getString(_cursorIndexOfAssignDate);
                _item.bmi = cursor.getDouble(_cursorIndexOfBmi);
                _item.resistivity = cursor.getDouble(_cursorIndexOfResistivity);
                _item.pbf = cursor.getDouble(_cursorIndexOfPbf);
                _item.muscle = cursor.getDouble(_cursorIndexOfMuscle);
                _item.basal_metabolism = cursor.getDouble(_cursorIndexOfBasalMetabolism);
                _item.ffm = cursor.getDouble(_cursorIndexOfFfm);
                _item.water = cursor.getDouble(_cursorIndexOfWater);
                _item.bone = cursor.getDouble(_cursorIndexOfBone);
                _item.protein = cursor.getDouble(_cursorIndexOfProtein);
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public int countByUids(final String uid1, final String uid2) {
        // Counts the rows belonging to either uid. It pairs with findByUidsPaged to work out the
        // number of pages.
        final String sql = "select count(*) from HbHealthWeightingItem where (uid = ? or uid = ?)";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        int _argIndex = 1;
        if (uid1 == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, uid1);
        }
        _argIndex = 2;
        if (uid2 == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, uid2);
        }
        final Cursor cursor = db.query(statement);
        try {
            final int _result;
            // count(*) always yields one row. The 0 fallback only covers a cursor that returns no
            // rows. If both uids are null, nothing matches and the count is 0.
            if (cursor.moveToFirst()) {
                // The aggregate is the only column, so it is read by position 0 rather than by
                // name.
                _result = cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public List<WeightingItem> findRecentBeforeDate(final String uid1, final String uid2, final String date,
                                                    final int limit) {
        // Placeholder order here is date, uid1, uid2, limit, and the binds below follow that
        // order. The date comparison is strict and textual: a row whose date equals the argument
        // is excluded.
        final String sql = "select * from HbHealthWeightingItem where date <?  and (uid = ? or uid = ?) order by date DESC limit ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 4);
        int _argIndex = 1;
        // A null date binds NULL, and date < NULL is never true, so the list comes back empty.
        if (date == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, date);
        }
        _argIndex = 2;
        if (uid1 == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, uid1);
        }
        _argIndex = 3;
        if (uid2 == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, uid2);
        }
        _argIndex = 4;
        // With limit 5, this returns up to five rows dated just before the given date, newest
        // first.
        statement.bindLong(_argIndex, limit);
        final Cursor cursor = db.query(statement, null);
        try {
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfDName = cursor.getColumnIndexOrThrow("d_name");
            final int _cursorIndexOfDType = cursor.getColumnIndexOrThrow("d_type");
            final int _cursorIndexOfDMac = cursor.getColumnIndexOrThrow("d_mac");
            final int _cursorIndexOfWeight = cursor.getColumnIndexOrThrow("weight");
            final int _cursorIndexOfWId = cursor.getColumnIndexOrThrow("wId");
            final int _cursorIndexOfUid = cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfDate = cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfAssignDate = cursor.getColumnIndexOrThrow("assignDate");
            final int _cursorIndexOfBmi = cursor.getColumnIndexOrThrow("bmi");
            final int _cursorIndexOfResistivity = cursor.getColumnIndexOrThrow("resistivity");
            final int _cursorIndexOfPbf = cursor.getColumnIndexOrThrow("pbf");
            final int _cursorIndexOfMuscle = cursor.getColumnIndexOrThrow("muscle");
            final int _cursorIndexOfBasalMetabolism = cursor.getColumnIndexOrThrow("basal_metabolism");
            final int _cursorIndexOfFfm = cursor.getColumnIndexOrThrow("ffm");
            final int _cursorIndexOfWater = cursor.getColumnIndexOrThrow("water");
            final int _cursorIndexOfBone = cursor.getColumnIndexOrThrow("bone");
            final int _cursorIndexOfProtein = cursor.getColumnIndexOrThrow("protein");
            // Presized to the row count, which is never more than limit. An empty match gives an
            // empty list.
            final List<WeightingItem> _result = new ArrayList<WeightingItem>(cursor.getCount());
            while (cursor.moveToNext()) {
                final WeightingItem _item = new WeightingItem();
                if (cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = cursor.getLong(_cursorIndexOfId);
                }
                _item.d_name = cursor.getString(_cursorIndexOfDName);
                _item.d_type = cursor.getString(_cursorIndexOfDType);
                _item.d_mac = cursor.getString(_cursorIndexOfDMac);
                _item.weight = cursor.getDouble(_cursorIndexOfWeight);
                _item.wId = cursor.getString(_cursorIndexOfWId);
                _item.uid = cursor.getString(_cursorIndexOfUid);
                _item.date = cursor.getString(_cursorIndexOfDate);
                _item.assignDate = cursor.getString(_cursorIndexOfAssignDate);
                _item.bmi = cursor.getDouble(_cursorIndexOfBmi);
                _item.resistivity = cursor.getDouble(_cursorIndexOfResistivity);
                _item.pbf = cursor.getDouble(_cursorIndexOfPbf);
                _item.muscle = cursor.getDouble(_cursorIndexOfMuscle);
                _item.basal_metabolism = cursor.getDouble(_cursorIndexOfBasalMetabolism);
                _item.ffm = cursor.getDouble(_cursorIndexOfFfm);
                _item.water = cursor.getDouble(_cursorIndexOfWater);
                _item.bone = cursor.getDouble(_cursorIndexOfBone);
                _item.protein = cursor.getDouble(_cursorIndexOfProtein);
                _result.add(_item);
            }
            // Returned from inside try, so the cursor is still closed and the query released
            // before the caller receives the list.
            return _result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
