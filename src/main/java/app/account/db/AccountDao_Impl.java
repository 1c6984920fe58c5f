package app.account.db;

import android.database.Cursor;

import com.brirenia.common.net.request.AccountBean;

import e.u.h_2;
import e.u.j_2;
import e.u.l_2;
import e.w.a.f.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds AccountBean fields to fixed SQL on the AccountBean table. Each binder fills placeholders
 * in column-list order, so adding or reordering a column means changing the SQL string and every
 * index number together.
 */
public final class AccountDao_Impl
  implements AccountDao
{
  public final h_2 __db;
  public final e.u.b __deletionAdapterOfAccountBean;
  public final e.u.c __insertionAdapterOfAccountBean;
  public final l_2 __preparedStmtOfDeleteByEmail;
  public final l_2 __preparedStmtOfDeleteByEmailAndUid;
  public final l_2 __preparedStmtOfDeleteByStatusAndEmail;
  public final e.u.b __updateAdapterOfAccountBean;
  
  public AccountDao_Impl(h_2 db)
  {
    this.__db = db;
    this.__insertionAdapterOfAccountBean = new e.u.c(db)
    {
      @Override
      public String b()
      {
        // nullif(?, 0) turns an id of 0 into NULL; any other id, say 42, is inserted as given.
        // With OR ABORT a conflicting row fails the statement instead of replacing the existing
        // one.
        return "INSERT OR ABORT INTO `AccountBean`(`id`,`email`,`password`,`nickName`,`weight`,`targe_weight`,`isUpdate`,`height`,`gender`,`country`,`birthday`,`status`,`uid`,`shouldGetActivities`,`shouldGetTrainings`,`subscribe`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
      
      @Override
      public void a(f_2 statement, Object item)
      {
        AccountBean bean = (AccountBean)item;
        statement.a.bindLong(1, bean.id);
        // Strings may be null and take bindNull instead of bindString.
        if (bean.email == null) {
          statement.a.bindNull(2);
        } else {
          statement.a.bindString(2, bean.email);
        }
        if (bean.password == null) {
          statement.a.bindNull(3);
        } else {
          statement.a.bindString(3, bean.password);
        }
        if (bean.nickName == null) {
          statement.a.bindNull(4);
        } else {
          statement.a.bindString(4, bean.nickName);
        }
        statement.a.bindDouble(5, bean.weight);
        statement.a.bindDouble(6, bean.targe_weight);
        statement.a.bindLong(7, bean.isUpdate);
        statement.a.bindDouble(8, bean.height);
        statement.a.bindLong(9, bean.gender);
        if (bean.country == null) {
          statement.a.bindNull(10);
        } else {
          statement.a.bindString(10, bean.country);
        }
        if (bean.birthday == null) {
          statement.a.bindNull(11);
        } else {
          statement.a.bindString(11, bean.birthday);
        }
        statement.a.bindLong(12, bean.status);
        if (bean.uid == null) {
          statement.a.bindNull(13);
        } else {
          statement.a.bindString(13, bean.uid);
        }
        // Booleans are stored as 1 or 0; the readers map any nonzero value back to true.
        statement.a.bindLong(14, bean.shouldGetActivities ? 1L : 0L);
        statement.a.bindLong(15, bean.shouldGetTrainings ? 1L : 0L);
        statement.a.bindLong(16, bean.subscribe);
      }
    };
    this.__deletionAdapterOfAccountBean = new e.u.b(db)
    {
      @Override
      public String b()
      {
        // Rows are matched on id alone; the bean's other fields are ignored.
        return "DELETE FROM `AccountBean` WHERE `id` = ?";
      }
      
      @Override
      public void a(f_2 statement, Object item)
      {
        statement.a.bindLong(1, ((AccountBean)item).id);
      }
    };
    this.__updateAdapterOfAccountBean = new e.u.b(db)
    {
      @Override
      public String b()
      {
        // id appears twice: position 1 rewrites it and position 17 selects the row. Both come from
        // bean.id, so the row keeps its key.
        return "UPDATE OR ABORT `AccountBean` SET `id` = ?,`email` = ?,`password` = ?,`nickName` = ?,`weight` = ?,`targe_weight` = ?,`isUpdate` = ?,`height` = ?,`gender` = ?,`country` = ?,`birthday` = ?,`status` = ?,`uid` = ?,`shouldGetActivities` = ?,`shouldGetTrainings` = ?,`subscribe` = ? WHERE `id` = ?";
      }
      
      @Override
      public void a(f_2 statement, Object item)
      {
        AccountBean bean = (AccountBean)item;
        statement.a.bindLong(1, bean.id);
        if (bean.email == null) {
          statement.a.bindNull(2);
        } else {
          statement.a.bindString(2, bean.email);
        }
        if (bean.password == null) {
          statement.a.bindNull(3);
        } else {
          statement.a.bindString(3, bean.password);
        }
        if (bean.nickName == null) {
          statement.a.bindNull(4);
        } else {
          statement.a.bindString(4, bean.nickName);
        }
        statement.a.bindDouble(5, bean.weight);
        statement.a.bindDouble(6, bean.targe_weight);
        statement.a.bindLong(7, bean.isUpdate);
        statement.a.bindDouble(8, bean.height);
        statement.a.bindLong(9, bean.gender);
        if (bean.country == null) {
          statement.a.bindNull(10);
        } else {
          statement.a.bindString(10, bean.country);
        }
        if (bean.birthday == null) {
          statement.a.bindNull(11);
        } else {
          statement.a.bindString(11, bean.birthday);
        }
        statement.a.bindLong(12, bean.status);
        if (bean.uid == null) {
          statement.a.bindNull(13);
        } else {
          statement.a.bindString(13, bean.uid);
        }
        statement.a.bindLong(14, bean.shouldGetActivities ? 1L : 0L);
        statement.a.bindLong(15, bean.shouldGetTrainings ? 1L : 0L);
        statement.a.bindLong(16, bean.subscribe);
        // Must stay equal to the value bound at position 1, or the matched row would be given a
        // different id.
        statement.a.bindLong(17, bean.id);
      }
    };
    new l_2(db)
    {
      @Override
      public String b()
      {
        return "delete from accountbean where status =?";
      }
    };
    this.__preparedStmtOfDeleteByEmail = new l_2(db)
    {
      @Override
      public String b()
      {
        return "delete from accountbean where email =?";
      }
    };
    this.__preparedStmtOfDeleteByStatusAndEmail = new l_2(db)
    {
      @Override
      public String b()
      {
        return "delete from accountbean where status =? and email =?";
      }
    };
    this.__preparedStmtOfDeleteByEmailAndUid = new l_2(db)
    {
      @Override
      public String b()
      {
        return "delete from accountbean where email =? and uid =?";
      }
    };
    new l_2(db)
    {
      @Override
      public String b()
      {
        return "update AccountBean set nickname = ?,birthday =?,gender =?,height =? where status&256 = 256 and uid =?";
      }
    };
  }
  
  /**
   * Deletes every row with this email. A null email binds NULL, and since "= NULL" never matches
   * in SQL, nothing is deleted.
   */
  public void deleteByEmail(String email)
  {
    f_2 statement = this.__preparedStmtOfDeleteByEmail.a();
    this.__db.c();
    try
    {
      if (email == null) {
        statement.a.bindNull(1);
      } else {
        statement.a.bindString(1, email);
      }
      statement.b();
      this.__db.i();
    }
    catch (Throwable error)
    {
      // On failure f() runs and the statement is handed back through a(statement) before the error
      // is rethrown; the normal path clears the flag below instead.
      this.__db.f();
      this.__preparedStmtOfDeleteByEmail.a(statement);
      throw error;
    }
    this.__db.f();
    // mark the shared statement as free again
    l_2 preparedStatement = this.__preparedStmtOfDeleteByEmail;
    if (statement == preparedStatement.c) {
      preparedStatement.a.set(false);
    }
  }
  
  /**
   * Both values must match. A null for either binds NULL and deletes nothing.
   */
  public void deleteByEmailAndUid(String email, String uid)
  {
    f_2 statement = this.__preparedStmtOfDeleteByEmailAndUid.a();
    this.__db.c();
    try
    {
      if (email == null) {
        statement.a.bindNull(1);
      } else {
        statement.a.bindString(1, email);
      }
      if (uid == null) {
        statement.a.bindNull(2);
      } else {
        statement.a.bindString(2, uid);
      }
      statement.b();
      this.__db.i();
    }
    catch (Throwable error)
    {
      this.__db.f();
      this.__preparedStmtOfDeleteByEmailAndUid.a(statement);
      throw error;
    }
    this.__db.f();
    // mark the shared statement as free again
    l_2 preparedStatement = this.__preparedStmtOfDeleteByEmailAndUid;
    if (statement == preparedStatement.c) {
      preparedStatement.a.set(false);
    }
  }
  
  /**
   * Returns only rows whose status has bit 256 set, e.g. 257 is included and 255 is not. Never
   * null: no match gives an empty list.
   */
  public List<AccountBean> findByEmail(String email)
  {
    j_2 query = j_2.a("select * from accountbean where status&256=256 and email = ?", 1);
    if (email == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, email);
    }
    Cursor cursor = this.__db.a(query);
    ArrayList<AccountBean> beans;
    try
    {
      // getColumnIndexOrThrow throws if a column is missing; finally still closes the cursor and
      // releases the query.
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
      // Sized from the row count so the list does not regrow while filling.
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
        bean.shouldGetActivities = cursor.getInt(activitiesIndex) != 0;
        bean.shouldGetTrainings = cursor.getInt(trainingsIndex) != 0;
        bean.subscribe = cursor.getInt(subscribeIndex);
        beans.add(bean);
      }
    }
    finally
    {
      cursor.close();
      query.release();
    }
    return beans;
  }
  
  /**
   * Uses the opposite filter to findByEmail: status without bit 256, e.g. 255 is included and 257
   * is not. Only the first matching row is read, and null is returned when none match.
   */
  public AccountBean findUnsyncedByEmail(String email)
  {
    j_2 query = j_2.a("select * from accountbean where status&256!=256 and email = ?", 1);
    if (email == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, email);
    }
    Cursor cursor = this.__db.a(query);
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
   * All beans are written inside one c()/i()/f() bracket. If any insert throws, i() is skipped,
   * and finally still runs f().
   */
  public void insert(AccountBean... beans)
  {
    this.__db.c();
    try
    {
      this.__insertionAdapterOfAccountBean.a(beans);
      this.__db.i();
      return;
    }
    finally
    {
      this.__db.f();
    }
  }
  
  /**
   * Same bracket as insert. A bean whose id matches no row changes nothing.
   */
  public void update(AccountBean... beans)
  {
    this.__db.c();
    try
    {
      this.__updateAdapterOfAccountBean.a(beans);
      this.__db.i();
      return;
    }
    finally
    {
      this.__db.f();
    }
  }
}
