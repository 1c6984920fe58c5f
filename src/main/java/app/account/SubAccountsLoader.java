/*
 * Observable source that reads one email's sub-account rows from the Room accountbean table with a
 * hand-written query. It maps each row to an AccountBean and emits them all in a single
 * SubAccountBean before completing. If no database is open, it completes without emitting. The
 * cursor and the pooled query are released in a finally block, whether or not the mapping throws.
 */
package app.account;

import android.database.Cursor;

import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.request.SubAccountBean;

import java.util.ArrayList;

import app.account.db.AccountDao;
import app.account.db.AccountDao_Impl;
import androidx.room.RoomSQLiteQuery;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class SubAccountsLoader implements ObservableOnSubscribe<SubAccountBean> {

    public final String email;

    public SubAccountsLoader(String email) {
        this.email = email;
    }

    @Override
    public void subscribe(ObservableEmitter<SubAccountBean> emitter) throws Exception {
        if (AccountDaoUtil.database != null) {
            SubAccountBean subAccountBean = new SubAccountBean();
            AccountDao dao = AccountDaoUtil.database.getAccountDao();
            String email = this.email;
            AccountDao_Impl daoImpl = (AccountDao_Impl) dao;
            // The 2 is the number of bind arguments. acquire takes a query object from Room's
            // pool, and release() below returns it.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from accountbean where cast(uid as long) <= ? and email =?", 2);
            // Only rows whose uid, cast to a number, is at most -3 match. For example, uid "-5" is
            // kept, while "-2" and "7" are not. Bind indexes start at 1.
            query.bindLong(1, -3);
            // A null email binds SQL NULL. "email = NULL" is never true, so a null email yields an
            // empty list rather than an error.
            if (email == null) {
                query.bindNull(2);
            } else {
                query.bindString(2, email);
            }
            // The second argument is a null cancellation signal, so the query cannot be cancelled
            // midway.
            Cursor cursor = daoImpl.database.query(query, null);
            ArrayList<AccountBean> accounts;
            try {
                // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent. A
                // table lacking any of these names therefore fails here, before any row is read.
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
                // Sized to the row count. With zero rows the list stays empty and is never null.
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
                    // Boolean flags are stored as integers, and any nonzero value reads as true.
                    account.shouldGetActivities = cursor.getInt(shouldGetActivitiesIndex) != 0;
                    account.shouldGetTrainings = cursor.getInt(shouldGetTrainingsIndex) != 0;
                    account.subscribe = cursor.getInt(subscribeIndex);
                    accounts.add(account);
                }
            } finally {
                // Runs even when mapping throws. The exception then propagates out of subscribe
                // and becomes onError, and nothing is emitted.
                cursor.close();
                query.release();
            }
            // Rows are added to the bean's existing subAccounts list; the list itself is not
            // replaced.
            subAccountBean.subAccounts.addAll(accounts);
            emitter.onNext(subAccountBean);
        }

        // Reached whether or not the onNext above ran.
        emitter.onComplete();
    }
}
