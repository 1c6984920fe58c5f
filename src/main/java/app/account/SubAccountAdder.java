/*
 * Receives locally stored accounts, keeps those aged 13 or older, and registers each one with the
 * server as a sub-account. When an add returns a positive server uid, the old local uid is
 * rewritten to the new one through AccountManager.uploadWithRetry. The new uid is then stored on
 * the bean and the local account copy is deleted.
 */
package app.account;

import app.account.callback.AccountQueryCallback;
import app.bluetooth.prompt.CommonUtil;
import app.callback2.ResultCallback;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.request.AccountHttp;
import com.brirenia.common.net.response.SubAccountAddResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 过滤掉小于13岁的子账号，其余添加
 */
public class SubAccountAdder implements AccountQueryCallback {
    public final AccountManager accountManager;

    public SubAccountAdder(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    @Override
    public void onAccountsLoaded(List<AccountBean> accounts) {
        //过滤掉小于13岁的账号
        final List<AccountBean> adults=new ArrayList<>();
        if(accounts != null && accounts.size() > 0){
            for(AccountBean bean : accounts){
                // 添加年龄判断,小于 13岁不允许添加子账号
                if(CommonUtil.ageFromString(bean.birthday)>=13) {
                    adults.add(bean);
                }
            }
        }
        if(adults.size() >0){
            for (int i = 0; i < adults.size(); i++) {
                final AccountBean child = adults.get(i);
                final String uid = child.uid;
                // Sends one request per account, all at once. The callbacks can finish in any
                // order, and a failure is ignored, which leaves that account in local storage.
                AccountHttp.getInstance().addSubAccount(child, new ResultCallback<SubAccountAddResult>() {
                    @Override
                    public void onSuccess(SubAccountAddResult data) {
                        SubAccountAddResult addResult=data;
                        if(addResult !=null&&addResult.uid>0&&adults.size()>0){
//                               修改所有uid
                            AccountManager.uploadWithRetry(accountManager,uid,addResult.uid);
                         child.uid=addResult.uid+"";
                            //服务端添加成功后 ，即删除上下缓存
                            AccountDaoUtil.deleteAccount(child);
                        }
                    }

                    @Override
                    public void onFail(int errorCode) {
                    }
                });
            }
        }
    }
}
