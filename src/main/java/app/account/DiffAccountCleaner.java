/*
 * Observable source that reconciles the locally stored sub-accounts under the current account's
 * email with a given list. Stored accounts aged 13 or more whose uid is missing from the list are
 * deleted, and a weight-data delete is queued for each. Each valid bean in the list is then stored
 * by delete-then-insert. It completes without emitting, and it does nothing when the database is
 * unset.
 */
package app.account;

import android.text.TextUtils;

import app.scale.sync.WeightDatabase;
import app.scale.sync.WeightDeleteAction;
import app.clockdial.cloud.DeviceHelper;
import app.account.db.AccountDao;
import app.account.db.AccountDao_Impl;
import app.account2.AccountUtil;
import app.bluetooth.prompt.CommonUtil;
import com.brirenia.account.db.AccountDatabase;
import com.brirenia.common.net.request.AccountBean;

import java.util.List;

/**
 * 删除多余的子账号，并保存传入的账号
 */
public final class DiffAccountCleaner implements io.reactivex.ObservableOnSubscribe<Object> {
    public final AccountBean[] beans;

    public DiffAccountCleaner(AccountBean[] beans) {
        this.beans = beans;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<Object> emitter) throws Exception {
        AccountDatabase database = AccountDaoUtil.database;
        if (database != null) {
            // A null or empty list skips the deletion pass, so an empty list never removes stored
            // accounts.
            if (beans != null && beans.length != 0) {
                AccountDao accountDao = database.getAccountDao();
                AccountManager accountManager = AccountManager.getInstance();
                if (accountManager == null) throw null;
                // The stored rows are looked up by the email in AccountUtil.accountInfo, so that
                // field must be set before subscribing.
                List<AccountBean> accountBeans = ((AccountDao_Impl) accountDao).findByEmail(AccountUtil.accountInfo.email);
                if (accountBeans.size() != 0) {
                    for (int j = 0; j < accountBeans.size(); j++) {
                        // 传入的列表里没有、而本地数据库已有的账号，从本地删除
                        boolean isHave = false;
                        AccountBean accountBean = accountBeans.get(j);
                        // 只处理年满13岁的账号
                        if (CommonUtil.ageFromString(accountBean.birthday) >= 13) {
                            // A list entry matches only when it is non-null, has a non-empty email
                            // and uid, and its uid equals the stored uid. The email is checked for
                            // presence but is not compared.
                            for (int i = 0; i < beans.length; i++) {
                                if (beans[i] != null && !TextUtils.isEmpty(beans[i].email)
                                        && !TextUtils.isEmpty(beans[i].uid) && accountBean.uid.equals(beans[i].uid)) {
                                    isHave = true;
                                }
                            }
                            // For example, with stored uids A and B and a list holding only A, B's
                            // row is deleted and a WeightDeleteAction for uid B is handed to
                            // DeviceHelper.runTask.
                            if (!isHave) {
                                app.log.Logger.logObject("deleteDiffSubAccounts", accountBean, false);
                                AccountDao accountDao2 = AccountDaoUtil.database.getAccountDao();
                                ((AccountDao_Impl) accountDao2).deleteByEmailAndUid(accountBean.email, accountBean.uid);
                                WeightDatabase weightDatabase = WeightDatabase.getInstance();
                                String uid = accountBean.uid;
                                if (weightDatabase == null) throw null;
                                DeviceHelper.runTask(WeightDatabase.class, new WeightDeleteAction(weightDatabase, uid, null));
                            }
                        }
                    }
                }
            }
            // 保存传入的子账号（先删除再插入）
            for (AccountBean bean : this.beans != null ? this.beans : new AccountBean[0]) {
                // Beans with an empty email or a uid of "0" are not saved. A null uid passes this
                // check.
                if (bean != null && !TextUtils.isEmpty(bean.email) && !"0".equals(bean.uid)) {
                    // Deleting the same email and uid pair first leaves one row per pair when the
                    // bean is inserted again.
                    AccountDao accountDao3 = AccountDaoUtil.database.getAccountDao();
                    ((AccountDao_Impl) accountDao3).deleteByEmailAndUid(bean.email, bean.uid);
                    AccountDao accountDao4 = AccountDaoUtil.database.getAccountDao();
                    AccountBean[] accountBeanArr = {bean};
                    ((AccountDao_Impl) accountDao4).insert(accountBeanArr);
                }
            }
        }
        emitter.onComplete();
    }
}
