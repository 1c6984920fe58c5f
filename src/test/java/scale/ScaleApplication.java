package scale;

import com.brirenia.elsadex.HbApplication;

import start.AppStart;
import start.LoggedInApplication;

/** HbApplication after an earlier session left a logged-in account with no device bound (none with a scale either). */
public class ScaleApplication extends HbApplication {
    @Override
    public void onCreate() {
        String[] account = LoggedInApplication.ACCOUNT.split(":", 2);
        try {
            AppStart.seedLoggedIn(this, account[0], account[1], null, null);
            // the scale layer's copy of the logged-in user, kept beside the account as login leaves it
            app.scale.cache.ScaleDeviceCache.saveLoginUserId(AppStart.server.accountsByEmail.get(account[0]).uid);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
