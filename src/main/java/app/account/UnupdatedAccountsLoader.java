/*
 * Background action that loads each account row whose isUpdate column is 0, maps each row to an
 * AccountBean, and delivers the list to an optional AccountCallback on the main thread. The query
 * and mapping run on whatever thread calls doAction. Only the callback goes through
 * threadAction.execute with a MainThreadTask. When no database is open, nothing is posted and the
 * callback is not called.
 */
package app.account;

import android.database.Cursor;

import com.brirenia.account.db.AccountDatabase;
import com.brirenia.common.net.request.AccountBean;

import java.util.ArrayList;
import java.util.List;

import app.account.callback.AccountCallback;
import app.account.db.AccountDao_Impl;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import androidx.room.RoomSQLiteQuery;

public final class UnupdatedAccountsLoader implements Action {

    public final AccountCallback callback;

    public UnupdatedAccountsLoader(AccountCallback callback) {
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction threadAction) {
        AccountDatabase database = AccountDaoUtil.database;
        if (database != null) {
            AccountDao_Impl daoImpl = (AccountDao_Impl) database.getAccountDao();
            // There are no bind arguments, hence the 0. The query object is pooled and is released
            // in the finally block below.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from accountbean where isUpdate =0", 0);
            Cursor cursor = daoImpl.database.query(query);
            // Assigned once inside the try and never again, so it is effectively final and the
            // anonymous MainThreadTask can capture it.
            List<AccountBean> accounts;
            try {
                // Column positions are looked up once by name, so the mapping does not depend on
                // the column order of select *. A missing column throws here, before any row is
                // read.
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
                int shouldGetActivitiesIndex = cursor.getColumnIndexOrThrow("shouldGetActivities");
                int shouldGetTrainingsIndex = cursor.getColumnIndexOrThrow("shouldGetTrainings");
                int subscribeIndex = cursor.getColumnIndexOrThrow("subscribe");
                // Sized to the row count, so a table with no matching rows gives an empty list
                // rather than null.
                accounts = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    AccountBean account = new AccountBean();
                    account.id = cursor.getLong(idIndex);
                    account.email = cursor.getString(emailIndex);
                    account.password = cursor.getString(passwordIndex);
                    account.nickName = cursor.getString(nickNameIndex);
                    account.weight = cursor.getFloat(weightIndex);
                    account.targe_weight = cursor.getFloat(targetWeightIndex);
                    account.isUpdate = cursor.getInt(isUpdateIndex);
                    account.height = cursor.getFloat(heightIndex);
                    account.gender = cursor.getInt(genderIndex);
                    account.country = cursor.getString(countryIndex);
                    account.birthday = cursor.getString(birthdayIndex);
                    account.status = cursor.getInt(statusIndex);
                    account.uid = cursor.getString(uidIndex);
                    // Integer flags become booleans, with any nonzero value reading as true.
                    account.shouldGetActivities = cursor.getInt(shouldGetActivitiesIndex) != 0;
                    account.shouldGetTrainings = cursor.getInt(shouldGetTrainingsIndex) != 0;
                    account.subscribe = cursor.getInt(subscribeIndex);
                    accounts.add(account);
                }
            } finally {
                // Runs even when mapping throws. In that case the exception leaves doAction and no
                // callback is posted.
                cursor.close();
                query.release();
            }

            threadAction.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {
                    AccountCallback callback = UnupdatedAccountsLoader.this.callback;
                    if (callback != null) {
                        // Delivers the same list instance built above, which may be empty.
                        callback.onSuccess(accounts);
                    }

                }
            });
        }
    }
}
