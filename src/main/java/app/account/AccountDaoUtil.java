/*
 * Keeps account rows and per-account activity targets in the shared Room database, and mirrors
 * body metrics into MMKV keyed by email. Each public method does its database work off the calling
 * thread. Plain writes are RxJava observables on the io scheduler handed to AppUtils.runSubscribe.
 * Reads and target writes go through DeviceHelper.subscribe or DeviceHelper.runAction and answer
 * through a callback. All methods share the static database field, which must be set before any
 * call does work, and two reads map cursor columns to AccountBean by hand instead of using a DAO
 * query method.
 */
package app.account;

import android.database.Cursor;
import android.text.TextUtils;

import app.account.callback.AccountCallback;
import app.callback2.ResultCallback;
import app.account.db.AccountDao_Impl;
import app.account.db.AccountTargetDao_Impl;
import app.bluetooth.prompt.CommonUtil;
import app.clockdial.cloud.DeviceHelper;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.util.AppUtils;
import com.brirenia.account.db.AccountDatabase;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.request.AccountStatus;
import com.brirenia.common.net.request.AccountTargetBean;
import com.tencent.mmkv.MMKV;
import androidx.room.RoomSQLiteQuery;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class AccountDaoUtil {

    public static boolean initialized;
    /**
     * Shared Room database used by every method here and by SubAccountLoader. Each job checks it
     * again for null when it runs, so a job scheduled while it was set writes nothing if it has
     * since become null.
     */
    public static AccountDatabase database;

    /**
     * Replaces the stored account for the bean's email by deleting by email and then inserting,
     * both on the io scheduler. A null bean is ignored before anything is scheduled.
     */
    public static void insertAccount(AccountBean accountBean) {
        if (accountBean == null)
            return;

        Logger.logInfo("AccountDaoUtil insertAccount:" + accountBean, false);
        AppUtils.runSubscribe(Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                if (database != null) {
                    // Clears the password on the caller's own bean, not a copy, at the moment the
                    // job runs, so neither the stored row nor the caller's object keeps it
                    // afterwards.
                    accountBean.password = "";
                    ((AccountDao_Impl) database.getAccountDao()).deleteByEmail(accountBean.email);
                    ((AccountDao_Impl) database.getAccountDao()).insert(accountBean);
                }
                e.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()));
    }

    /**
     * Merges an incoming bean into storage. MMKV is written at once on the calling thread. Then,
     * on the io scheduler, a sub-account is updated by uid, a bean with no stored row for its
     * email is inserted, and otherwise the existing row is updated unless one of the guards below
     * rejects it. A rejected update writes nothing to the database.
     */
    public static void updateAccount(AccountBean accountBean) {
        Logger.logInfo("local updateAccount:" + accountBean, false);
        if (accountBean == null)
            return;
        //保存身高体重数据到mmkv
        if (accountBean.height > 0 && accountBean.weight > 0 && TextUtils.isEmpty(accountBean.birthday)) {
            MMKV.defaultMMKV().putString(accountBean.email, accountBean.toString());
        }
        // Runs before the database job is scheduled, so MMKV is updated even when the database is
        // null or a guard below rejects the update.
        saveInfo2MMKV(accountBean);
        AppUtils.runSubscribe(Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                if (database != null) {
                    // Blanked before any branch writes, so no path below stores the password.
                    accountBean.password = "";
                    // A sub-account shares the main account's email: its own row is updated by uid.
                    if (AccountStatus.isSubAccount(accountBean.status)) {
                        ((AccountDao_Impl) database.getAccountDao()).updateSubAccount(accountBean.nickName,
                                accountBean.birthday, accountBean.gender, accountBean.height, accountBean.uid);
                        e.onComplete();
                        return;
                    }
                    // Looks up the stored row by email. When there is none, the bean is inserted
                    // as a new row in the final else branch.
                    AccountBean databaseInfo = ((AccountDao_Impl) database.getAccountDao()).findUnsyncedByEmail(accountBean.email);
                    if (databaseInfo != null) {
                        // A stored row with a real uid (non-empty and not "0") is never
                        // overwritten by a bean that lacks one. For example, stored uid "123" with
                        // incoming uid "0" ends the job.
                        if (!TextUtils.isEmpty(databaseInfo.uid) && !"0".equals(databaseInfo.uid)) {
                            if (TextUtils.isEmpty(accountBean.uid) || "0".equals(accountBean.uid)) {
                                Logger.logInfo("no need to updateAccount", false);
                                e.onComplete();
                                return;
                            }
                        }
                        // A zero height or weight in the update, against a positive stored value,
                        // drops the whole update, not just that field. For example, stored height
                        // 170 with incoming height 0 and weight 60 writes nothing.
                        if (databaseInfo.height > 0 && accountBean.height == 0) {
                            e.onComplete();
                            return;
                        }
                        if (databaseInfo.weight > 0 && accountBean.weight == 0) {
                            e.onComplete();
                            return;
                        }
                        // Equality is decided by AccountBean.equals, and an equal bean causes no
                        // write.
                        if (databaseInfo.equals(accountBean)) {
                            Logger.logInfo("no need to updateAccount", false);
                            e.onComplete();
                            return;
                        } else {
                            Logger.logInfo("updateAccount" +
                                    " update info:" + accountBean + "," +
                                    "database info:" + databaseInfo, false);
                            // Status may move to active but never away from it: a stored active
                            // row rejects any update whose status is not active.
                            if (AccountStatus.isActive(databaseInfo.status) && !AccountStatus.isActive(accountBean.status)) {
                                Logger.logInfo("updateAccount databaseInfo isActive,update info is not active,reject update", false);
                                e.onComplete();
                                return;
                            }
                            // Adopting the stored id makes update target the existing row rather
                            // than whatever id the incoming bean carried.
                            accountBean.id = databaseInfo.id;
                            // keep the stored target weight when the update carries none
                            if (accountBean.targe_weight == 0f && databaseInfo.targe_weight != 0f) {
                                accountBean.targe_weight = databaseInfo.targe_weight;
                                // isUpdate is reset to 0 only when the stored target weight is
                                // carried over; a non-zero incoming target weight keeps the
                                // incoming isUpdate. For example, incoming 0 and stored 62.5
                                // writes 62.5 with isUpdate 0.
                                accountBean.isUpdate = 0;
                            }
                            ((AccountDao_Impl) database.getAccountDao()).update(accountBean);
                        }
                    } else {
                        ((AccountDao_Impl) database.getAccountDao()).insert(accountBean);
                    }
                }
                e.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()));
    }

    private static void saveInfo2MMKV(final AccountBean accountBean) {
        Logger.logInfo("saveInfo2MMKV account:" + accountBean, false);
        if (accountBean.weight > 0) {
            MMKV.defaultMMKV().putFloat(accountBean.email + "_weight", accountBean.weight);
        }
        if (accountBean.height > 0) {
            MMKV.defaultMMKV().putFloat(accountBean.email + "_height", accountBean.height);
        }
        if (accountBean.status > 0) {
            MMKV.defaultMMKV().putInt(accountBean.email + "_status", accountBean.status);
        }
        if (!TextUtils.isEmpty(accountBean.birthday)) {
            MMKV.defaultMMKV().putString(accountBean.email + "_birthday", accountBean.birthday);
        }
    }

    /**
     * Hands the bean unchanged to the DAO's update on the io scheduler. With a null database it
     * returns before scheduling anything.
     */
    public static void deleteAccount(AccountBean accountBean) {
        if (database == null)
            return;
        AppUtils.runSubscribe(Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                if (database != null) {
                    ((AccountDao_Impl) database.getAccountDao()).update(accountBean);
                }
                e.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()));
    }

    /**
     * Reads one account and passes it to callback.onAccount. A non-empty email selects the row by
     * email through the DAO, while a null or empty email reads the first row of the accountbean
     * table. Errors reach the callback as onAccount(null), and when database is null at call time
     * the callback is never invoked.
     */
    public static void getAccount(final String email, final AccountCallback callback) {
        if (database == null)
            return;

        DeviceHelper.subscribe(new ObservableOnSubscribe<AccountBean>() {
            @Override
            public void subscribe(ObservableEmitter<AccountBean> e) throws Exception {
                if (database != null) {
                    if (!TextUtils.isEmpty(email)) {
                        e.onNext(((AccountDao_Impl) database.getAccountDao()).findUnsyncedByEmail(email));
                    } else {
                        AccountDao_Impl accountDao = (AccountDao_Impl) database.getAccountDao();
                        // There is no ORDER BY, so when several accounts are stored SQLite decides
                        // which row comes first.
                        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from accountbean limit 1", 0);
                        Cursor cursor = accountDao.db.query(statement);
                        AccountBean accountBean;
                        try {
                            // Column indexes are resolved once before reading;
                            // getColumnIndexOrThrow throws IllegalArgumentException if the table
                            // lacks any of these columns.
                            int idIndex = cursor.getColumnIndexOrThrow("id");
                            int emailIndex = cursor.getColumnIndexOrThrow("email");
                            int passwordIndex = cursor.getColumnIndexOrThrow("password");
                            int nickNameIndex = cursor.getColumnIndexOrThrow("nickName");
                            int weightIndex = cursor.getColumnIndexOrThrow("weight");
                            int targeWeightIndex = cursor.getColumnIndexOrThrow("targe_weight");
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
                            // An empty table leaves moveToFirst false, so the emitted account is
                            // null.
                            if (cursor.moveToFirst()) {
                                accountBean = new AccountBean();
                                accountBean.id = cursor.getLong(idIndex);
                                accountBean.email = cursor.getString(emailIndex);
                                accountBean.password = cursor.getString(passwordIndex);
                                accountBean.nickName = cursor.getString(nickNameIndex);
                                accountBean.weight = cursor.getFloat(weightIndex);
                                accountBean.targe_weight = cursor.getFloat(targeWeightIndex);
                                accountBean.isUpdate = cursor.getInt(isUpdateIndex);
                                accountBean.height = cursor.getFloat(heightIndex);
                                accountBean.gender = cursor.getInt(genderIndex);
                                accountBean.country = cursor.getString(countryIndex);
                                accountBean.birthday = cursor.getString(birthdayIndex);
                                accountBean.status = cursor.getInt(statusIndex);
                                accountBean.uid = cursor.getString(uidIndex);
                                // SQLite has no boolean type, so these flags are stored as
                                // integers and any non-zero value reads as true.
                                accountBean.shouldGetActivities = cursor.getInt(shouldGetActivitiesIndex) != 0;
                                accountBean.shouldGetTrainings = cursor.getInt(shouldGetTrainingsIndex) != 0;
                                accountBean.subscribe = cursor.getInt(subscribeIndex);
                            } else {
                                accountBean = null;
                            }
                        } finally {
                            cursor.close();
                            statement.release();
                        }
                        e.onNext(accountBean);
                    }
                }
                e.onComplete();
            }
        }, new Observer() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object t) {
                // The source above emits only AccountBean values, so the cast holds.
                AccountBean accountBean = (AccountBean) t;
                if (callback != null) {
                    callback.onAccount(accountBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.logInfo("AccountDaoUtil getAccount onError:" + e, false);
                if (callback != null) {
                    callback.onAccount(null);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Stores a copy of newAccount, so the id and password changes below are made on the copy. An
     * id above 0 updates that row directly. Otherwise the stored row for the same email is reused
     * if one exists, or a new row is inserted. For example, copy.id 0 with a stored row of id 7
     * for that email updates row 7.
     */
    public static void saveAccount(final AccountBean newAccount, final boolean encodePassword) {
        if (newAccount == null)
            return;
        AppUtils.runSubscribe(Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                if (database != null) {
                    final AccountBean copy = new AccountBean();
                    copy.clone(newAccount, true);
                    // When encodePassword is set, the stored password is DeviceHelper.encode's
                    // result; otherwise it is stored as given.
                    if (encodePassword) {
                        copy.password = DeviceHelper.encode(copy.password);
                    }
                    if (copy.id > 0) {
                        ((AccountDao_Impl) database.getAccountDao()).update(copy);
                    } else {
                        AccountBean preAccount = ((AccountDao_Impl) database.getAccountDao()).findUnsyncedByEmail(copy.email);
                        if (preAccount == null) {
                            ((AccountDao_Impl) database.getAccountDao()).insert(copy);
                        } else {
                            copy.id = preAccount.id;
                            ((AccountDao_Impl) database.getAccountDao()).update(copy);
                        }
                    }
                }
                e.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()));
    }

    /**
     * Sets targe_weight and isUpdate on the first account row whose uid matches, then reports
     * success. The callback receives true even when no row matched, but is never called if
     * database is null at call time.
     */
    public static void updateTargetWeight(final String uid, final float targetWeight, final int status,
                                          final ResultCallback<Boolean> callback) {
        if (database == null)
            return;
        Logger.logInfo("updateTargetWeight uid=" + uid + ";targetWeight=" + targetWeight + ";status=" + status, false);
        DeviceHelper.runAction(AccountDaoUtil.class, new Action() {
            @Override
            public void doAction(ThreadAction threadAction) {
                if (database != null) {
                    AccountDao_Impl accountDao = (AccountDao_Impl) database.getAccountDao();
                    RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from accountbean where uid =? limit 1", 1);
                    // A null uid is bound as NULL, and since uid = NULL is never true in SQL, it
                    // matches no row and nothing is updated.
                    if (uid == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, uid);
                    }
                    Cursor cursor = accountDao.db.query(statement);
                    AccountBean accountBean;
                    try {
                        int idIndex = cursor.getColumnIndexOrThrow("id");
                        int emailIndex = cursor.getColumnIndexOrThrow("email");
                        int passwordIndex = cursor.getColumnIndexOrThrow("password");
                        int nickNameIndex = cursor.getColumnIndexOrThrow("nickName");
                        int weightIndex = cursor.getColumnIndexOrThrow("weight");
                        int targeWeightIndex = cursor.getColumnIndexOrThrow("targe_weight");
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
                        if (cursor.moveToFirst()) {
                            accountBean = new AccountBean();
                            accountBean.id = cursor.getLong(idIndex);
                            accountBean.email = cursor.getString(emailIndex);
                            accountBean.password = cursor.getString(passwordIndex);
                            accountBean.nickName = cursor.getString(nickNameIndex);
                            accountBean.weight = cursor.getFloat(weightIndex);
                            accountBean.targe_weight = cursor.getFloat(targeWeightIndex);
                            accountBean.isUpdate = cursor.getInt(isUpdateIndex);
                            accountBean.height = cursor.getFloat(heightIndex);
                            accountBean.gender = cursor.getInt(genderIndex);
                            accountBean.country = cursor.getString(countryIndex);
                            accountBean.birthday = cursor.getString(birthdayIndex);
                            accountBean.status = cursor.getInt(statusIndex);
                            accountBean.uid = cursor.getString(uidIndex);
                            accountBean.shouldGetActivities = cursor.getInt(shouldGetActivitiesIndex) != 0;
                            accountBean.shouldGetTrainings = cursor.getInt(shouldGetTrainingsIndex) != 0;
                            accountBean.subscribe = cursor.getInt(subscribeIndex);
                        } else {
                            accountBean = null;
                        }
                    } finally {
                        cursor.close();
                        statement.release();
                    }
                    // status is written into isUpdate as given, with no range check.
                    if (accountBean != null) {
                        accountBean.targe_weight = targetWeight;
                        accountBean.isUpdate = status;
                        Logger.logInfo("updateTargetWeight:" + accountBean.toString(), false);
                        ((AccountDao_Impl) database.getAccountDao()).update(accountBean);
                    }
                }
                // Reached whether or not a row was found, and also when database was null by the
                // time the action ran.
                threadAction.execute(new MainThreadTask() {
                    @Override
                    public void runMainThread() {
                        if (callback != null) {
                            callback.onSuccess(true);
                        }
                    }
                });
            }
        });
    }

    /**
     * Delivers the targets for uid with defaults filled in. The callback is reached only when
     * database is non-null both at call time and when the action runs. The defaults are applied to
     * the returned bean only and are never written back to the database.
     */
    public static void getAccountTarget(final String uid, final ResultCallback<AccountTargetBean> callback) {
        if (database == null)
            return;
        DeviceHelper.runAction(AccountDaoUtil.class, new Action() {
            @Override
            public void doAction(ThreadAction threadAction) {
                if (database != null) {
                    final List<AccountTargetBean> list = ((AccountTargetDao_Impl) database.getAccountTargetDao()).findByUid(uid);
                    threadAction.execute(new MainThreadTask() {
                        @Override
                        public void runMainThread() {
                            AccountTargetBean targetBean = new AccountTargetBean();
                            // With no stored row a fresh bean is used, so every goal below falls
                            // to its default. With several rows only the first counts.
                            if (list != null && list.size() > 0) {
                                targetBean = list.get(0);
                            }
                            // Each goal below a floor is replaced by a fixed default: exercise
                            // under 10 becomes 30, standing under 6 becomes 12, and stepCount
                            // under 1000 becomes 10000. For example, a stored stepCount of 500 is
                            // returned as 10000.
                            if (targetBean.exercise < 10) {
                                targetBean.exercise = 30;
                            }
                            if (targetBean.standing < 6) {
                                targetBean.standing = 12;
                            }
                            if (targetBean.stepCount < 1000) {
                                targetBean.stepCount = 10000;
                            }
                            // 消耗热量
                            if (targetBean.activity < 10) {
                                // Activity is estimated from the current account's weight and a
                                // flag that is true when its gender is 2. Both values are read
                                // from AccountManager when this task runs, not from the stored
                                // target.
                                targetBean.activity = CommonUtil.calorieEstimate(AccountManager.getInstance().getBasicInfo().weight, AccountManager.getInstance().getBasicInfo().gender == 2 ? true : false);
                            }
                            // A missing uid is filled from the current account, not from the uid
                            // argument.
                            if (TextUtils.isEmpty(targetBean.uid)) {
                                targetBean.uid = AccountManager.getInstance().getBasicInfo().uid;
                            }
                            if (callback != null) {
                                callback.onSuccess(targetBean);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Writes target goals for the current account, finding rows by AccountManager's uid rather
     * than target.uid. An existing row is overwritten only when its stored isUpload is non-zero or
     * upData is true. With no row, target itself is inserted. The callback gets true whenever
     * database is non-null, including when the write is skipped.
     */
    public static void updateUserTarget(final AccountTargetBean target, final boolean upData, final ResultCallback<Boolean> callback) {
        if (database == null)
            return;
        DeviceHelper.runAction(AccountDaoUtil.class, new Action() {
            @Override
            public void doAction(ThreadAction threadAction) {
                if (database != null) {
                    AccountTargetDao_Impl accountTargetDao = (AccountTargetDao_Impl) database.getAccountTargetDao();
                    List<AccountTargetBean> list = accountTargetDao.findByUid(AccountManager.getInstance().getBasicInfo().uid);
                    if (list.size() > 0) {
                        AccountTargetBean bean = list.get(0);
                        // For example, a stored isUpload of 0 with upData false leaves the row
                        // untouched, yet the callback still receives true.
                        if (bean.isUpload != 0 || upData) {
                            bean.activity = target.activity;
                            bean.exercise = target.exercise;
                            bean.standing = target.standing;
                            bean.stepCount = target.stepCount;
                            bean.activity = target.activity;
                            bean.t_weight = target.t_weight;
                            // isUpload is copied from target too, so a later call with upData
                            // false can overwrite this row only if this target carried a non-zero
                            // isUpload.
                            bean.isUpload = target.isUpload;
                            AccountTargetDao_Impl targetDao = (AccountTargetDao_Impl) database.getAccountTargetDao();
                            // endTransaction in finally commits only if setTransactionSuccessful
                            // was reached, and rolls back if handleMultiple throws.
                            targetDao.db.beginTransaction();
                            try {
                                targetDao.updateAdapter.handleMultiple(new AccountTargetBean[]{bean});
                                targetDao.db.setTransactionSuccessful();
                            } finally {
                                targetDao.db.endTransaction();
                            }
                            app.log.Logger.logObject("AccountDaoUtilupdateDbUserTarget update", target, false);
                        }
                    } else {
                        // An inserted target keeps its own uid if set and otherwise takes the
                        // current account's uid. The caller's object is changed in place.
                        if (TextUtils.isEmpty(target.uid)) {
                            target.uid = AccountManager.getInstance().getBasicInfo().uid;
                        }
                        AccountTargetDao_Impl targetDao = (AccountTargetDao_Impl) database.getAccountTargetDao();
                        targetDao.db.beginTransaction();
                        try {
                            targetDao.insertionAdapter.insert(new AccountTargetBean[]{target});
                            targetDao.db.setTransactionSuccessful();
                        } finally {
                            targetDao.db.endTransaction();
                        }
                        app.log.Logger.logObject("AccountDaoUtilupdateDbUserTarget insert", target, false);
                    }
                    threadAction.execute(new MainThreadTask() {
                        @Override
                        public void runMainThread() {
                            if (callback != null) {
                                callback.onSuccess(true);
                            }
                        }
                    });
                }
            }
        });
    }

}
