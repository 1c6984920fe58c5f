/*
 * Finishes the training download after local saving. Whatever the save result, it sets
 * shouldGetTrainings to false on the current account, persists that through
 * AccountDaoUtil.updateAccount, and passes the server result to the callback held by
 * TrainingSyncCallback.
 */
package app.account;


import app.callback2.ResultCallback;
import app.account2.AccountUtil;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.response.HealthTrainingListResult;

public class TrainingUploadCallback implements app.callback.ResultCallback {
    public final TrainingSyncCallback owner;
    public final HealthTrainingListResult result;

    public TrainingUploadCallback(TrainingSyncCallback trainingSyncCallback, HealthTrainingListResult healthTrainingListResult) {
        this.owner = trainingSyncCallback;
        this.result = healthTrainingListResult;
    }

    @Override
    public void onResult(Object obj) {
        // The Boolean is read but does not change the flow, so a false result still clears the
        // flag and reports success.
        Boolean isSuccess = (Boolean) obj;
        AccountManager accountManager = AccountManager.getInstance();
        if (accountManager == null) throw null;
        AccountBean accountBean = AccountUtil.accountInfo;
        // Without account info, the flag update is skipped but the callback still fires.
        if (accountBean != null) {
            accountBean.shouldGetTrainings = false;
            AccountDaoUtil.updateAccount(accountBean);
        }
        ResultCallback resultCallback = this.owner.callback;
        if (resultCallback != null) {
            resultCallback.onSuccess(this.result);
        }
    }
}
