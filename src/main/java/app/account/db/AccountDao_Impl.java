/*
 * Reads and writes AccountBean rows in a Room database through hand-written SQL. The constructor
 * builds insertion, update and delete-by-id adapters that share the same sixteen-column layout,
 * plus shared statements for the delete and sub-account update queries. The delete and sub-account
 * update methods acquire a shared statement, bind parameters, run it inside a transaction and
 * release it. The two finders acquire a RoomSQLiteQuery, map cursor rows to AccountBean objects,
 * then close the cursor and release the query. Rows whose status has bit 256 set are selected by
 * findByEmail and updateSubAccount, and excluded by findUnsyncedByEmail.
 */
package app.account.db;

import android.database.Cursor;

import com.brirenia.common.net.request.AccountBean;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class AccountDao_Impl
  implements AccountDao
{
  /**
   * Database that every adapter, statement and query here runs against; it is also reachable as db
   * and database.
   */
  public final RoomDatabase __db;
  /**
   * Deletes one row by its id; only the id of the passed bean is bound.
   */
  public final androidx.room.EntityDeletionOrUpdateAdapter __deletionAdapterOfAccountBean;
  /**
   * Inserts full rows with INSERT OR ABORT, so a row that breaks a constraint aborts the statement
   * rather than replacing the existing row.
   */
  public final androidx.room.EntityInsertionAdapter __insertionAdapterOfAccountBean;
  /**
   * Deletes every row with a given email; used by deleteByEmail.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByEmail;
  /**
   * Deletes rows matching both email and uid; used by deleteByEmailAndUid.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByEmailAndUid;
  /**
   * Deletes rows matching both status and email; also reachable as deleteByStatusAndEmailQuery.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByStatusAndEmail;
  /**
   * Updates nickname, birthday, gender and height of a row whose status has bit 256 set; used by
   * updateSubAccount.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateSubAccount;
  /**
   * Rewrites every column of the row found by id, with the id bound a second time for the WHERE
   * clause.
   */
  public final androidx.room.EntityDeletionOrUpdateAdapter __updateAdapterOfAccountBean;
  // the same objects under the names the account code reads them by
  public final RoomDatabase db, database;
  public final androidx.room.EntityInsertionAdapter insertionAdapter;
  public final SharedSQLiteStatement deleteByStatusAndEmailQuery;
  
  /**
   * Creates every adapter and statement up front, each bound to db, so the later methods only need
   * to acquire, bind and run them.
   */
  public AccountDao_Impl(RoomDatabase db)
  {
    this.__db = db;
    this.__insertionAdapterOfAccountBean = new androidx.room.EntityInsertionAdapter(db)
    {
      @Override
      public String createQuery()
      {
        // nullif(?, 0) binds an id of 0 as NULL rather than 0, so a fresh bean whose id is still 0
        // is inserted with a NULL id value, while a non-zero id is written as given.
        return "INSERT OR ABORT INTO `AccountBean`(`id`,`email`,`password`,`nickName`,`weight`,`targe_weight`,`isUpdate`,`height`,`gender`,`country`,`birthday`,`status`,`uid`,`shouldGetActivities`,`shouldGetTrainings`,`subscribe`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
      
      @Override
      public void bind(SupportSQLiteStatement statement, Object item)
      {
        // Binds the sixteen values in the order the INSERT lists its columns; each nullable string
        // gets bindNull when null, because Android's bindString rejects a null argument.
        AccountBean bean = (AccountBean)item;
        statement.bindLong(1, bean.id);
        if (bean.email == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, bean.email);
        }
        if (bean.password == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, bean.password);
        }
        if (bean.nickName == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, bean.nickName);
        }
        // Primitive numbers are bound directly: float fields widen to double and int fields to
        // long.
        statement.bindDouble(5, bean.weight);
        statement.bindDouble(6, bean.targe_weight);
        statement.bindLong(7, bean.isUpdate);
        statement.bindDouble(8, bean.height);
        statement.bindLong(9, bean.gender);
        if (bean.country == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, bean.country);
        }
        if (bean.birthday == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, bean.birthday);
        }
        statement.bindLong(12, bean.status);
        if (bean.uid == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, bean.uid);
        }
        // Booleans are stored as 1 or 0, and the finders read them back with != 0.
        statement.bindLong(14, bean.shouldGetActivities ? 1L : 0L);
        statement.bindLong(15, bean.shouldGetTrainings ? 1L : 0L);
        statement.bindLong(16, bean.subscribe);
      }
    };
    // Only the bean's id is used, so the other fields of the passed bean have no effect on which
    // row is deleted.
    this.__deletionAdapterOfAccountBean = new androidx.room.EntityDeletionOrUpdateAdapter(db)
    {
      @Override
      public String createQuery()
      {
        return "DELETE FROM `AccountBean` WHERE `id` = ?";
      }
      
      @Override
      public void bind(SupportSQLiteStatement statement, Object item)
      {
        statement.bindLong(1, ((AccountBean)item).id);
      }
    };
    // Parameters 1 to 16 follow the INSERT layout and parameter 17 is the WHERE id. Because the
    // same id fills both the SET and WHERE slots, the row keeps its id.
    this.__updateAdapterOfAccountBean = new androidx.room.EntityDeletionOrUpdateAdapter(db)
    {
      @Override
      public String createQuery()
      {
        return "UPDATE OR ABORT `AccountBean` SET `id` = ?,`email` = ?,`password` = ?,`nickName` = ?,`weight` = ?,`targe_weight` = ?,`isUpdate` = ?,`height` = ?,`gender` = ?,`country` = ?,`birthday` = ?,`status` = ?,`uid` = ?,`shouldGetActivities` = ?,`shouldGetTrainings` = ?,`subscribe` = ? WHERE `id` = ?";
      }
      
      @Override
      public void bind(SupportSQLiteStatement statement, Object item)
      {
        AccountBean bean = (AccountBean)item;
        statement.bindLong(1, bean.id);
        if (bean.email == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, bean.email);
        }
        if (bean.password == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, bean.password);
        }
        if (bean.nickName == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, bean.nickName);
        }
        statement.bindDouble(5, bean.weight);
        statement.bindDouble(6, bean.targe_weight);
        statement.bindLong(7, bean.isUpdate);
        statement.bindDouble(8, bean.height);
        statement.bindLong(9, bean.gender);
        if (bean.country == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, bean.country);
        }
        if (bean.birthday == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, bean.birthday);
        }
        statement.bindLong(12, bean.status);
        if (bean.uid == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, bean.uid);
        }
        statement.bindLong(14, bean.shouldGetActivities ? 1L : 0L);
        statement.bindLong(15, bean.shouldGetTrainings ? 1L : 0L);
        statement.bindLong(16, bean.subscribe);
        // Same value as parameter 1, so the row is located by the bean's own id.
        statement.bindLong(17, bean.id);
      }
    };
    new SharedSQLiteStatement(db)
    {
      @Override
      public String createQuery()
      {
        return "delete from accountbean where status =?";
      }
    };
    this.__preparedStmtOfDeleteByEmail = new SharedSQLiteStatement(db)
    {
      @Override
      public String createQuery()
      {
        return "delete from accountbean where email =?";
      }
    };
    this.__preparedStmtOfDeleteByStatusAndEmail = new SharedSQLiteStatement(db)
    {
      @Override
      public String createQuery()
      {
        return "delete from accountbean where status =? and email =?";
      }
    };
    this.__preparedStmtOfDeleteByEmailAndUid = new SharedSQLiteStatement(db)
    {
      @Override
      public String createQuery()
      {
        return "delete from accountbean where email =? and uid =?";
      }
    };
    // Only rows whose status has bit 256 set match: status 257 (256 + 1) gives 257&256 = 256 and
    // qualifies, while status 1 gives 0 and does not.
    this.__preparedStmtOfUpdateSubAccount = new SharedSQLiteStatement(db)
    {
      @Override
      public String createQuery()
      {
        return "update AccountBean set nickname = ?,birthday =?,gender =?,height =? where status&256 = 256 and uid =?";
      }
    };
    this.db = this.database = db;
    this.insertionAdapter = this.__insertionAdapterOfAccountBean;
    this.deleteByStatusAndEmailQuery = this.__preparedStmtOfDeleteByStatusAndEmail;
  }
  
  /**
   * Deletes every row whose email equals the argument, inside a transaction. A null email binds
   * NULL, and since = NULL is never true in SQL, no row is deleted.
   */
  public void deleteByEmail(String email)
  {
    SupportSQLiteStatement statement = this.__preparedStmtOfDeleteByEmail.acquire();
    this.__db.beginTransaction();
    try
    {
      if (email == null) {
        statement.bindNull(1);
      } else {
        statement.bindString(1, email);
      }
      statement.executeUpdateDelete();
      // Success is marked only after the delete has run; if executeUpdateDelete throws,
      // endTransaction runs without this mark and the delete is rolled back.
      this.__db.setTransactionSuccessful();
    }
    catch (Throwable error)
    {
      // On failure endTransaction() runs and the statement is handed back through release(statement) before the error
      // is rethrown; the normal path clears the flag below instead.
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteByEmail.release(statement);
      throw error;
    }
    this.__db.endTransaction();
    // mark the shared statement as free again
    SharedSQLiteStatement preparedStatement = this.__preparedStmtOfDeleteByEmail;
    preparedStatement.release(statement);
  }
  
  /**
   * Deletes rows matching both email and uid, with the same acquire, transaction and release steps
   * as deleteByEmail. A null for either argument binds NULL and so matches no row.
   */
  public void deleteByEmailAndUid(String email, String uid)
  {
    SupportSQLiteStatement statement = this.__preparedStmtOfDeleteByEmailAndUid.acquire();
    this.__db.beginTransaction();
    try
    {
      if (email == null) {
        statement.bindNull(1);
      } else {
        statement.bindString(1, email);
      }
      if (uid == null) {
        statement.bindNull(2);
      } else {
        statement.bindString(2, uid);
      }
      // The affected-row count that executeUpdateDelete returns is not passed back, so a caller
      // cannot tell whether any row matched.
      statement.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    }
    catch (Throwable error)
    {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteByEmailAndUid.release(statement);
      throw error;
    }
    this.__db.endTransaction();
    // mark the shared statement as free again
    SharedSQLiteStatement preparedStatement = this.__preparedStmtOfDeleteByEmailAndUid;
    preparedStatement.release(statement);
  }
  
  /**
   * Writes a sub-account's edited profile into its own row, found by uid among the rows with bit
   * 256 set.
   */
  public void updateSubAccount(String nickName, String birthday, int gender, float height, String uid)
  {
    // Here release runs in finally, so the statement is returned on success and on failure alike,
    // and any exception propagates unchanged after endTransaction.
    SupportSQLiteStatement statement = this.__preparedStmtOfUpdateSubAccount.acquire();
    this.__db.beginTransaction();
    try
    {
      if (nickName == null) {
        statement.bindNull(1);
      } else {
        statement.bindString(1, nickName);
      }
      if (birthday == null) {
        statement.bindNull(2);
      } else {
        statement.bindString(2, birthday);
      }
      // gender is bound as a long and the float height widens to double.
      statement.bindLong(3, gender);
      statement.bindDouble(4, height);
      if (uid == null) {
        statement.bindNull(5);
      } else {
        statement.bindString(5, uid);
      }
      // A uid with no matching row, or one whose row lacks bit 256 in status, updates nothing and
      // raises no error.
      statement.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    }
    finally
    {
      this.__db.endTransaction();
      this.__preparedStmtOfUpdateSubAccount.release(statement);
    }
  }
  
  /**
   * Returns every row with this email whose status has bit 256 set, in cursor order. When nothing
   * matches the list is empty rather than null, and a null email matches nothing.
   */
  public List<AccountBean> findByEmail(String email)
  {
    // The 1 is the number of ? placeholders the pooled query reserves.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from accountbean where status&256=256 and email = ?", 1);
    if (email == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, email);
    }
    Cursor cursor = this.__db.query(query);
    ArrayList<AccountBean> beans;
    try
    {
      // Column indices are resolved by name once before the loop, so the mapping does not depend
      // on column order, and a missing column throws right away.
      int idIndex = cursor.getColumnIndexOrThrow("id");
      int emailIndex = cursor.getColumnIndexOrThrow("email");
      int passwordIndex = cursor.getColumnIndexOrThrow("password");
      int nickNameIndex = cursor.getColumnIndexOrThrow("nickName");
      int weightIndex = cursor.getColumnIndexOrThrow("weight");
      int targetWeightIndex = cursor.getColumnIndexOrThrow("targe_weight");
      int isUpdateIndex = cursor.getColumnIndexOrThrow("isUpdate");
      int heightIndex = cursor.getColumnIndexOrThrow("height");
      int genderIndex = cursor.getColumnIndexOrThrow("gender");
      int countryIndex = cursor.getColumnIndexOrThrow("country");
      int birthdayIndex = cursor.getColumnIndexOrThrow("birthday");
      int statusIndex = cursor.getColumnIndexOrThrow("status");
      int uidIndex = cursor.getColumnIndexOrThrow("uid");
      int activitiesIndex = cursor.getColumnIndexOrThrow("shouldGetActivities");
      int trainingsIndex = cursor.getColumnIndexOrThrow("shouldGetTrainings");
      int subscribeIndex = cursor.getColumnIndexOrThrow("subscribe");
      // getCount() only presizes the list; rows are added one by one as moveToNext walks the
      // cursor.
      beans = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext())
      {
        AccountBean bean = new AccountBean();
        bean.id = cursor.getLong(idIndex);
        bean.email = cursor.getString(emailIndex);
        bean.password = cursor.getString(passwordIndex);
        bean.nickName = cursor.getString(nickNameIndex);
        bean.weight = cursor.getFloat(weightIndex);
        bean.targe_weight = cursor.getFloat(targetWeightIndex);
        bean.isUpdate = cursor.getInt(isUpdateIndex);
        bean.height = cursor.getFloat(heightIndex);
        bean.gender = cursor.getInt(genderIndex);
        bean.country = cursor.getString(countryIndex);
        bean.birthday = cursor.getString(birthdayIndex);
        bean.status = cursor.getInt(statusIndex);
        bean.uid = cursor.getString(uidIndex);
        // Any non-zero integer reads as true, so a stored 2 becomes true just as 1 does.
        bean.shouldGetActivities = cursor.getInt(activitiesIndex) != 0;
        bean.shouldGetTrainings = cursor.getInt(trainingsIndex) != 0;
        bean.subscribe = cursor.getInt(subscribeIndex);
        beans.add(bean);
      }
    }
    finally
    {
      // Runs even when a column lookup or read throws, so the cursor is closed and the pooled
      // query returned on that path too.
      cursor.close();
      query.release();
    }
    return beans;
  }
  
  /**
   * Returns a row with this email whose status lacks bit 256, the complement of findByEmail's
   * filter: status 1 qualifies while 257 does not. Returns null when no row matches or the email
   * is null.
   */
  public AccountBean findUnsyncedByEmail(String email)
  {
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from accountbean where status&256!=256 and email = ?", 1);
    if (email == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, email);
    }
    Cursor cursor = this.__db.query(query);
    AccountBean bean;
    try
    {
      int idIndex = cursor.getColumnIndexOrThrow("id");
      int emailIndex = cursor.getColumnIndexOrThrow("email");
      int passwordIndex = cursor.getColumnIndexOrThrow("password");
      int nickNameIndex = cursor.getColumnIndexOrThrow("nickName");
      int weightIndex = cursor.getColumnIndexOrThrow("weight");
      int targetWeightIndex = cursor.getColumnIndexOrThrow("targe_weight");
      int isUpdateIndex = cursor.getColumnIndexOrThrow("isUpdate");
      int heightIndex = cursor.getColumnIndexOrThrow("height");
      int genderIndex = cursor.getColumnIndexOrThrow("gender");
      int countryIndex = cursor.getColumnIndexOrThrow("country");
      int birthdayIndex = cursor.getColumnIndexOrThrow("birthday");
      int statusIndex = cursor.getColumnIndexOrThrow("status");
      int uidIndex = cursor.getColumnIndexOrThrow("uid");
      int activitiesIndex = cursor.getColumnIndexOrThrow("shouldGetActivities");
      int trainingsIndex = cursor.getColumnIndexOrThrow("shouldGetTrainings");
      int subscribeIndex = cursor.getColumnIndexOrThrow("subscribe");
      // Only the first row is mapped. If several rows match, the rest are skipped, and since the
      // query has no ORDER BY, SQL does not fix which row comes first.
      if (cursor.moveToFirst())
      {
        bean = new AccountBean();
        bean.id = cursor.getLong(idIndex);
        bean.email = cursor.getString(emailIndex);
        bean.password = cursor.getString(passwordIndex);
        bean.nickName = cursor.getString(nickNameIndex);
        bean.weight = cursor.getFloat(weightIndex);
        bean.targe_weight = cursor.getFloat(targetWeightIndex);
        bean.isUpdate = cursor.getInt(isUpdateIndex);
        bean.height = cursor.getFloat(heightIndex);
        bean.gender = cursor.getInt(genderIndex);
        bean.country = cursor.getString(countryIndex);
        bean.birthday = cursor.getString(birthdayIndex);
        bean.status = cursor.getInt(statusIndex);
        bean.uid = cursor.getString(uidIndex);
        bean.shouldGetActivities = cursor.getInt(activitiesIndex) != 0;
        bean.shouldGetTrainings = cursor.getInt(trainingsIndex) != 0;
        bean.subscribe = cursor.getInt(subscribeIndex);
      }
      else
      {
        bean = null;
      }
    }
    finally
    {
      cursor.close();
      query.release();
    }
    return bean;
  }
  
  /**
   * All beans are written inside one beginTransaction()/setTransactionSuccessful()/endTransaction() bracket. If any insert throws, setTransactionSuccessful() is skipped,
   * and finally still runs endTransaction().
   */
  public void insert(AccountBean... beans)
  {
    this.__db.beginTransaction();
    try
    {
      // Every bean goes through the same INSERT OR ABORT. With no beans passed, the transaction
      // commits with nothing written.
      this.__insertionAdapterOfAccountBean.insert(beans);
      this.__db.setTransactionSuccessful();
      return;
    }
    finally
    {
      this.__db.endTransaction();
    }
  }
  
  /**
   * Rewrites the rows matching each bean's id within one transaction. A bean whose id has no row
   * changes nothing, and a throw on any bean rolls back all of them because
   * setTransactionSuccessful is skipped.
   */
  public void update(AccountBean... beans)
  {
    this.__db.beginTransaction();
    try
    {
      // handleMultiple binds and runs the UPDATE once per bean.
      this.__updateAdapterOfAccountBean.handleMultiple(beans);
      this.__db.setTransactionSuccessful();
      return;
    }
    finally
    {
      this.__db.endTransaction();
    }
  }
}
