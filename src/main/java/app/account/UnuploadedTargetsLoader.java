/*
 * Background action that reads each AccountTargetBean row with isUpload equal to 0, maps each row
 * to an AccountTargetBean, and posts the list to an optional AccountCallback on the main thread.
 * Reading and mapping happen on the thread that runs doAction. With no open database, nothing is
 * posted.
 */
package app.account;

import android.database.Cursor;

import com.brirenia.account.db.AccountDatabase;
import com.brirenia.common.net.request.AccountTargetBean;

import java.util.ArrayList;
import java.util.List;

import app.account.callback.AccountCallback;
import app.account.db.AccountTargetDao_Impl;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import androidx.room.RoomSQLiteQuery;

public final class UnuploadedTargetsLoader implements Action {

    public final AccountCallback callback;

    public UnuploadedTargetsLoader(AccountCallback callback) {
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction threadAction) {
        AccountDatabase database = AccountDaoUtil.database;
        if (database != null) {
            AccountTargetDao_Impl daoImpl = (AccountTargetDao_Impl) database.getAccountTargetDao();
            // With no bind arguments the count is 0. release() below returns this pooled query
            // object.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from AccountTargetBean where isUpload =0", 0);
            // The target DAO exposes its database through a field named db, while the account
            // DAO's field is named database.
            Cursor cursor = daoImpl.db.query(query);
            List<AccountTargetBean> targets;
            try {
                // Looking columns up by name keeps the mapping independent of column order. A
                // missing column throws IllegalArgumentException before any row is read.
                int idIndex = cursor.getColumnIndexOrThrow("id");
                int uidIndex = cursor.getColumnIndexOrThrow("uid");
                int exerciseIndex = cursor.getColumnIndexOrThrow("exercise");
                int standingIndex = cursor.getColumnIndexOrThrow("standing");
                int stepCountIndex = cursor.getColumnIndexOrThrow("stepCount");
                int theyCountIndex = cursor.getColumnIndexOrThrow("they_count");
                int activityIndex = cursor.getColumnIndexOrThrow("activity");
                int targetWeightIndex = cursor.getColumnIndexOrThrow("t_weight");
                int isUploadIndex = cursor.getColumnIndexOrThrow("isUpload");
                targets = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    AccountTargetBean target = new AccountTargetBean();
                    target.id = cursor.getLong(idIndex);
                    target.uid = cursor.getString(uidIndex);
                    target.exercise = cursor.getInt(exerciseIndex);
                    target.standing = cursor.getInt(standingIndex);
                    target.stepCount = cursor.getInt(stepCountIndex);
                    target.they_count = cursor.getInt(theyCountIndex);
                    target.activity = cursor.getInt(activityIndex);
                    // Among the mapped fields, only t_weight is read as a float. id is a long, uid
                    // a string, and the rest are ints.
                    target.t_weight = cursor.getFloat(targetWeightIndex);
                    target.isUpload = cursor.getInt(isUploadIndex);
                    targets.add(target);
                }
            } finally {
                // Runs even when mapping throws, so the cursor and pooled query are freed before
                // the exception leaves doAction.
                cursor.close();
                query.release();
            }

            threadAction.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {
                    AccountCallback callback = UnuploadedTargetsLoader.this.callback;
                    if (callback != null) {
                        // A table with no un-uploaded rows delivers an empty list, not null.
                        callback.onSuccess(targets);
                    }

                }
            });
        }
    }
}
