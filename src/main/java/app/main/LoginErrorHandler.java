/*
 * Turns login outcomes into navigation. A success whose state is 2 opens LogoActivity with a
 * logoff flag. Error codes 1307, 1500 and 1200 open LoginActivity, and 1404 opens LogoActivity
 * with the logoff flag. Each route is skipped when the top activity of ActivityStack already is
 * the target, which keeps repeated callbacks from stacking copies of the same screen.
 */
package app.main;

import android.app.Activity;
import android.os.Bundle;

import app.callback2.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.control.stack.ActivityStack;

import com.brirenia.common.net.response.LoginResult;
import com.brirenia.elsadex.HbApplication;
import com.brirenia.elsadex.ElsadexInfo;
import com.brirenia.elsadex.settings.LogoActivity;
import com.brirenia.elsadex.settings.account.activity.LoginActivity;

public class LoginErrorHandler implements ResultCallback {

    public final HbApplication application;

    public LoginErrorHandler(HbApplication application) {
        this.application = application;
    }

    @Override
    public void onSuccess(Object data) {
        // A null result is tolerated, but any non-null value that is not a LoginResult throws
        // ClassCastException.
        LoginResult result = (LoginResult) data;
        if (result != null && result.state == 2) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("logoff", true);
            Activity curActivity = ActivityStack.getInstance().getTopActivity();
            if (curActivity == null || !(curActivity instanceof LogoActivity)) {
                DeviceHelper.startActivity(application.getApplicationContext(), LogoActivity.class, true, bundle, true, true);
            }
        }
    }

    @Override
    public void onError(int code, String message) {
        if (code == 1307 || code == 1500 || code == 1200) {
            // Set even when navigation is skipped, unlike ElsadexInfo.pendingInit, which is set
            // only when a screen is actually started.
            HbApplication.navigationSuppressed = true;
            Activity curActivity = ActivityStack.getInstance().getTopActivity();
            if (curActivity == null || !(curActivity instanceof LoginActivity)) {
                ElsadexInfo.pendingInit = true;
                DeviceHelper.startActivity(application.getApplicationContext(), LoginActivity.class, true, true);
            }
        } else if (code == 1404) {
            HbApplication.navigationSuppressed = true;
            Bundle bundle = new Bundle();
            bundle.putBoolean("logoff", true);
            Activity curActivity = ActivityStack.getInstance().getTopActivity();
            if (curActivity == null || !(curActivity instanceof LogoActivity)) {
                ElsadexInfo.pendingInit = true;
                DeviceHelper.startActivity(application.getApplicationContext(), LogoActivity.class, true, bundle, true, true);
            }
        }
    }
}
