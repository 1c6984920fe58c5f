/*
 * Logs the result of uploading a weight target. On success it sets the target's isUpload to 1 and
 * saves it locally; on failure isUpload is left as it was. The TargetSyncCallback passed in is not
 * kept.
 */
package app.account;

import app.callback2.ResultCallback;
import app.log.Logger;
import com.brirenia.common.net.request.AccountTargetBean;

/**
 * 体重目标上传 回调
 */

public class TargetUploadCallback  implements ResultCallback<String> {

    public final AccountTargetBean target;

    public TargetUploadCallback(TargetSyncCallback syncCallback, AccountTargetBean target) {
        this.target = target;
    }

    @Override
    public void onFail(int errorCode) {
        Logger.logInfo("updateTargetToServer onFail" + errorCode, false);
    }

    @Override
    public void onSuccess(String data) {
        Logger.logInfo("updateTargetToServer onSuccess" + data, false);
        //修改Target的 isUpload状态为已上传
        target.isUpload = 1;
        AccountDaoUtil.updateUserTarget(target, true, null);
    }
}
