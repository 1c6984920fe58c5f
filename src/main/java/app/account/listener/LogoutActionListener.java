/*
 * Signs the user out from the modify-mail screen when the reset action is confirmed. It requests a
 * server logout if an HTTP client exists, calls the account manager's logout, clears auth data for
 * the account uid, and flags init as pending. It then opens the logo screen, finishes this one and
 * generates a new uuid.
 */
package app.account.listener;

import app.account.AccountManager;
import app.account.SessionResetCallback;
import app.clockdial.cloud.DeviceHelper;
import app.device.util.CommonUtils;
import app.popup.listener.BindResetCallback;
import com.brirenia.common.net.request.AccountHttp;
import com.brirenia.elsadex.ElsadexInfo;
import com.brirenia.elsadex.settings.LogoActivity;
import com.brirenia.elsadex.settings.account.activity.ModifyMailActivity;

public class LogoutActionListener implements BindResetCallback {
    public final ModifyMailActivity activity;

    public LogoutActionListener(final ModifyMailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReset() {
        AccountManager accountManager = AccountManager.getInstance();
        AccountHttp accountHttp = accountManager.accountHttp;
        // Without an HTTP client the server logout is skipped, but the local logout and cleanup
        // still run.
        if (accountHttp != null) {
            accountHttp.logout(new SessionResetCallback(accountManager));
        }
        accountManager.logout();
        CommonUtils.clearAuthData(activity.account.uid);
        ElsadexInfo.pendingInit = true;
        DeviceHelper.launchClass(activity, LogoActivity.class, true, null);
        activity.finish();
        // The uuid is regenerated last, after the logo screen launch and this screen's finish.
        AccountManager.getInstance().generateUuid();
    }
}
