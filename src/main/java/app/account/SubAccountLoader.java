/*
 * Emits one SubAccountBean listing the accounts stored under an email, then completes. With
 * includeMain, the row from findUnsyncedByEmail is placed first with its nickname replaced, and
 * the findByEmail rows follow it. If AccountDaoUtil.database is null, it completes without
 * emitting anything.
 */
package app.account;

import app.account.db.AccountDao_Impl;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.request.SubAccountBean;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public final class SubAccountLoader implements ObservableOnSubscribe<SubAccountBean> {
    public final boolean includeMain;
    public final String email;

    public SubAccountLoader(String email, boolean includeMain) {
        this.email = email;
        this.includeMain = includeMain;
    }

    @Override
    public void subscribe(ObservableEmitter<SubAccountBean> emitter) throws Exception {
        if (AccountDaoUtil.database != null) {
            SubAccountBean subAccountBean = new SubAccountBean();
            List<AccountBean> list =
                    ((AccountDao_Impl) AccountDaoUtil.database.getAccountDao()).findByEmail(email);
            if (includeMain) {
                AccountBean accountBean = ((AccountDao_Impl) AccountDaoUtil.database.getAccountDao()).findUnsyncedByEmail(email);
                if (accountBean != null) {
                    accountBean.nickName = email.substring(0, email.lastIndexOf("@"));
                    subAccountBean.subAccounts.add(accountBean);
                }
            }
            subAccountBean.subAccounts.addAll(list);
            emitter.onNext(subAccountBean);
        }
        emitter.onComplete();
    }
}
