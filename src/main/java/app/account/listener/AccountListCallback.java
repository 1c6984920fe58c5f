/*
 * Receives the account query result and mirrors it onto the user info screen's binding as the
 * third checked flag: true when accounts came back, false otherwise.
 */
package app.account.listener;

import app.account.callback.AccountQueryCallback;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.elsadex.settings.account.activity.UserInfoActivity;

import java.util.List;

public class AccountListCallback implements AccountQueryCallback {
    /**
     * 查询账户回调处理
     */
    public final UserInfoActivity activity;

    public AccountListCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAccountsLoaded(List<AccountBean> accountBeans) {
        // A null list is treated the same as an empty one, so the flag is cleared instead of the
        // call throwing.
        if(accountBeans != null && accountBeans.size() > 0) {
            activity.userInfoBinding.setThirdChecked(true);
        } else {
            activity.userInfoBinding.setThirdChecked(false);
        }
    }
}
