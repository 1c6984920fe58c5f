/*
 * Observable source that reads one account row through a Room query and maps each column to an
 * AccountBean field by hand. It passes that bean, or null when no row matches, to onNext and then
 * completes. When the shared database is unset, it only completes.
 */
package app.account;

import android.database.Cursor;

import app.account.db.AccountDao_Impl;
import com.brirenia.account.db.AccountDatabase;
import com.brirenia.common.net.request.AccountBean;

/**
 * 从SQLite查询第一个 status = -1 的账号，没有则发送 null
 */
public final class UnsyncedAccountQuery implements io.reactivex.ObservableOnSubscribe<AccountBean> {

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<AccountBean> emitter) throws Exception {
        AccountBean bean;
        AccountDatabase accountDatabase = AccountDaoUtil.database;
        if (accountDatabase != null) {
            AccountDao_Impl accountDao = (AccountDao_Impl) accountDatabase.getAccountDao();
            // The query has no bind arguments, hence 0; the status value is fixed in the SQL text.
            androidx.room.RoomSQLiteQuery roomQuery = androidx.room.RoomSQLiteQuery.acquire("select * from accountbean where status = -1", 0);
            Cursor query = accountDao.database.query(roomQuery);
            try {
                // Column indexes are looked up by name before reading, so the mapping does not
                // depend on column order. A missing column throws IllegalArgumentException.
                int columnIndexOrThrow = query.getColumnIndexOrThrow("id");
                int columnIndexOrThrow2 = query.getColumnIndexOrThrow("email");
                int columnIndexOrThrow3 = query.getColumnIndexOrThrow("password");
                int columnIndexOrThrow4 = query.getColumnIndexOrThrow("nickName");
                int columnIndexOrThrow5 = query.getColumnIndexOrThrow("weight");
                int columnIndexOrThrow6 = query.getColumnIndexOrThrow("targe_weight");
                int columnIndexOrThrow7 = query.getColumnIndexOrThrow("isUpdate");
                int columnIndexOrThrow8 = query.getColumnIndexOrThrow("height");
                int columnIndexOrThrow9 = query.getColumnIndexOrThrow("gender");
                int columnIndexOrThrow10 = query.getColumnIndexOrThrow("country");
                int columnIndexOrThrow11 = query.getColumnIndexOrThrow("birthday");
                int columnIndexOrThrow12 = query.getColumnIndexOrThrow("status");
                int columnIndexOrThrow13 = query.getColumnIndexOrThrow("uid");
                int columnIndexOrThrow14 = query.getColumnIndexOrThrow("shouldGetActivities");
                int columnIndexOrThrow15 = query.getColumnIndexOrThrow("shouldGetTrainings");
                int columnIndexOrThrow16 = query.getColumnIndexOrThrow("subscribe");
                // Only the first row is read; any other matching rows are ignored.
                if (query.moveToFirst()) {
                    bean = new AccountBean();
                    bean.id = query.getLong(columnIndexOrThrow);
                    bean.email = query.getString(columnIndexOrThrow2);
                    bean.password = query.getString(columnIndexOrThrow3);
                    bean.nickName = query.getString(columnIndexOrThrow4);
                    bean.weight = query.getFloat(columnIndexOrThrow5);
                    bean.targe_weight = query.getFloat(columnIndexOrThrow6);
                    bean.isUpdate = query.getInt(columnIndexOrThrow7);
                    bean.height = query.getFloat(columnIndexOrThrow8);
                    bean.gender = query.getInt(columnIndexOrThrow9);
                    bean.country = query.getString(columnIndexOrThrow10);
                    bean.birthday = query.getString(columnIndexOrThrow11);
                    bean.status = query.getInt(columnIndexOrThrow12);
                    bean.uid = query.getString(columnIndexOrThrow13);
                    // Boolean fields are stored as integers, and any non-zero value reads as true;
                    // for example, 1 and 2 both give true.
                    bean.shouldGetActivities = query.getInt(columnIndexOrThrow14) != 0;
                    bean.shouldGetTrainings = query.getInt(columnIndexOrThrow15) != 0;
                    bean.subscribe = query.getInt(columnIndexOrThrow16);
                } else {
                    bean = null;
                }
            } finally {
                // The cursor and the pooled query are freed in finally, so they are released even
                // when a column lookup throws.
                query.close();
                roomQuery.release();
            }
            // onNext is reached only when the database exists.
            emitter.onNext(bean);
        }
        emitter.onComplete();
    }
}
