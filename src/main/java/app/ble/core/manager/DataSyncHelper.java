package app.ble.core.manager;

import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.request.AccountStatus;

import app.account2.AccountUtil;
import app.account.HealthSyncManager;
import app.callback.ResultCallback;

/**
 * Uploads the stored health data to the account. The callback hears whether an upload could
 * start: it needs an active account.
 */
public class DataSyncHelper {

    public static void syncWithCallback(boolean force, ResultCallback<Boolean> callback) {
        AccountBean account = AccountUtil.accountInfo;
        boolean active = account != null && AccountStatus.isActive(account.status);
        HealthSyncManager.getInstance().startUploadHealthData();
        if (callback != null) {
            callback.onResult(active);
        }
    }
}
