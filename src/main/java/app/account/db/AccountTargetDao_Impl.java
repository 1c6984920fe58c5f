/*
 * Stores AccountTargetBean objects in their Room table and reads them back by uid. The constructor
 * prepares an insertion adapter and an update adapter that bind the same nine columns, and
 * findByUid maps the matching rows back into beans. Both adapters are also reachable under the
 * names insertionAdapter and updateAdapter.
 */
package app.account.db;

import android.database.Cursor;

import com.brirenia.common.net.request.AccountTargetBean;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class AccountTargetDao_Impl
  implements AccountTargetDao
{
  public final RoomDatabase __db;
  /**
   * Uses INSERT OR ABORT; nullif binds an id of 0 as NULL rather than 0.
   */
  public final androidx.room.EntityInsertionAdapter __insertionAdapterOfAccountTargetBean;
  public final androidx.room.EntityDeletionOrUpdateAdapter __updateAdapterOfAccountTargetBean;
  // the same objects under the names the account code reads them by
  public final RoomDatabase db;
  public final androidx.room.EntityInsertionAdapter insertionAdapter;
  public final androidx.room.EntityDeletionOrUpdateAdapter updateAdapter;
  
  public AccountTargetDao_Impl(RoomDatabase db)
  {
    this.__db = db;
    this.__insertionAdapterOfAccountTargetBean = new androidx.room.EntityInsertionAdapter(db)
    {
      @Override
      public String createQuery()
      {
        return "INSERT OR ABORT INTO `AccountTargetBean`(`id`,`uid`,`exercise`,`standing`,`stepCount`,`they_count`,`activity`,`t_weight`,`isUpload`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }
      
      @Override
      public void bind(SupportSQLiteStatement statement, Object item)
      {
        // Binds values in the INSERT's column order. Only uid can be null and is then bound with
        // bindNull; the other fields are primitives, with t_weight widened to double.
        AccountTargetBean target = (AccountTargetBean)item;
        statement.bindLong(1, target.id);
        if (target.uid == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, target.uid);
        }
        statement.bindLong(3, target.exercise);
        statement.bindLong(4, target.standing);
        statement.bindLong(5, target.stepCount);
        statement.bindLong(6, target.they_count);
        statement.bindLong(7, target.activity);
        statement.bindDouble(8, target.t_weight);
        statement.bindLong(9, target.isUpload);
      }
    };
    new androidx.room.EntityDeletionOrUpdateAdapter(db)
    {
      @Override
      public String createQuery()
      {
        return "DELETE FROM `AccountTargetBean` WHERE `id` = ?";
      }
      
      @Override
      public void bind(SupportSQLiteStatement statement, Object item)
      {
        statement.bindLong(1, ((AccountTargetBean)item).id);
      }
    };
    // Sets all nine columns and repeats the id as parameter 10 for the WHERE clause, so the row is
    // found by the bean's id and keeps that id.
    this.__updateAdapterOfAccountTargetBean = new androidx.room.EntityDeletionOrUpdateAdapter(db)
    {
      @Override
      public String createQuery()
      {
        return "UPDATE OR ABORT `AccountTargetBean` SET `id` = ?,`uid` = ?,`exercise` = ?,`standing` = ?,`stepCount` = ?,`they_count` = ?,`activity` = ?,`t_weight` = ?,`isUpload` = ? WHERE `id` = ?";
      }
      
      @Override
      public void bind(SupportSQLiteStatement statement, Object item)
      {
        AccountTargetBean target = (AccountTargetBean)item;
        statement.bindLong(1, target.id);
        if (target.uid == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, target.uid);
        }
        statement.bindLong(3, target.exercise);
        statement.bindLong(4, target.standing);
        statement.bindLong(5, target.stepCount);
        statement.bindLong(6, target.they_count);
        statement.bindLong(7, target.activity);
        statement.bindDouble(8, target.t_weight);
        statement.bindLong(9, target.isUpload);
        statement.bindLong(10, target.id);
      }
    };
    this.db = db;
    this.insertionAdapter = this.__insertionAdapterOfAccountTargetBean;
    this.updateAdapter = this.__updateAdapterOfAccountTargetBean;
  }
  
  /**
   * Returns every target row for a uid, possibly several, in cursor order. The list is empty when
   * none match, and a null uid matches none because uid = NULL is never true.
   */
  public List<AccountTargetBean> findByUid(String uid)
  {
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from AccountTargetBean where uid = ?", 1);
    if (uid == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, uid);
    }
    Cursor cursor = this.__db.query(query);
    ArrayList<AccountTargetBean> targets;
    try
    {
      // Indices are resolved by column name once, so the loop does not depend on the table's
      // column order.
      int idIndex = cursor.getColumnIndexOrThrow("id");
      int uidIndex = cursor.getColumnIndexOrThrow("uid");
      int exerciseIndex = cursor.getColumnIndexOrThrow("exercise");
      int standingIndex = cursor.getColumnIndexOrThrow("standing");
      int stepCountIndex = cursor.getColumnIndexOrThrow("stepCount");
      int theyCountIndex = cursor.getColumnIndexOrThrow("they_count");
      int activityIndex = cursor.getColumnIndexOrThrow("activity");
      int targetWeightIndex = cursor.getColumnIndexOrThrow("t_weight");
      int isUploadIndex = cursor.getColumnIndexOrThrow("isUpload");
      // getCount() only sizes the list up front; the loop adds one bean per row.
      targets = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext())
      {
        AccountTargetBean target = new AccountTargetBean();
        target.id = cursor.getLong(idIndex);
        target.uid = cursor.getString(uidIndex);
        target.exercise = cursor.getInt(exerciseIndex);
        target.standing = cursor.getInt(standingIndex);
        target.stepCount = cursor.getInt(stepCountIndex);
        target.they_count = cursor.getInt(theyCountIndex);
        target.activity = cursor.getInt(activityIndex);
        target.t_weight = cursor.getFloat(targetWeightIndex);
        target.isUpload = cursor.getInt(isUploadIndex);
        targets.add(target);
      }
    }
    finally
    {
      // Runs in finally, so the cursor is closed and the pooled query released even when a column
      // lookup throws.
      cursor.close();
      query.release();
    }
    return targets;
  }
}
