/*
 * Turns the server's family list into local sub-account beans and updates the main account. Each
 * entry whose is_user is not 1 becomes an AccountBean tagged with the given email and with bit
 * 0x100 set in status. The is_user entry updates the main account's target weight when that value
 * is positive, and its id is stored in MMKV. The resulting array goes to DiffAccountCleaner on the
 * io scheduler when the account database is open.
 */
package app.account;

import app.callback2.ResultCallback;
import app.account2.AccountUtil;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.response.SubAccountListResult;
import com.brirenia.common.net.response.SubAccountResult;
import com.tencent.mmkv.MMKV;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * 服务端子账号回调
 */
public class SubAccountListCallback implements ResultCallback {
    public final AccountManager accountManager;
    public final String email;

    public SubAccountListCallback(AccountManager accountManager, String email) {
        this.accountManager = accountManager;
        this.email = email;
    }

    @Override
    public void onSuccess(Object data) {
        final SubAccountListResult subAccountsResult=(SubAccountListResult)data;
        if(subAccountsResult !=null&&subAccountsResult.user_family !=null&& subAccountsResult.user_family.length>0){
            // The array keeps the server's indexes, so the slot of the is_user entry stays null.
            AccountBean[] accounts=new AccountBean[subAccountsResult.user_family.length];
            for (int i = 0; i < subAccountsResult.user_family.length; i++) {
                SubAccountResult result=subAccountsResult.user_family[i];
                if(result.is_user!=1){
                    AccountBean account=new AccountBean();
                    account.email= email;
                    account.uid=result.id+"";
                    account.nickName=result.name;
                    account.height=result.height;
                    account.birthday=result.birthday;
                    account.gender =result.gender;
                    account.targe_weight=result.t_weight;
                    // Bit 0x100 is ORed into status for every sub-account taken from this list,
                    // and other bits are kept.
                    account.status |=0x100;
                    accounts[i]=account;
                }else{
                    //更新主账号的目标体重
                    if(result.t_weight>0){
                        AccountBean account = AccountUtil.accountInfo;
                        // Changes the shared accountInfo object in place before persisting it.
                        account.targe_weight=result.t_weight;
                        AccountDaoUtil.updateAccount(account);
                    }
                    MMKV.defaultMMKV().putInt("account_id", result.id);
                }
            }
            //差集交给异步获取
            if(AccountDaoUtil.database!=null){
                Observable.create(new DiffAccountCleaner(accounts)).subscribeOn(Schedulers.io()).subscribe();
            }
        }
    }

    /**
     * Failures are ignored, and local accounts are left as they are.
     */
    @Override
    public void onFail(int errorCode) {

    }
}
