package devicebind;

import com.brirenia.elsadex.HbApplication;

import start.AppStart;
import start.LoggedInApplication;

/** HbApplication after an earlier session left a logged-in account and no bound device. */
public class NoDeviceApplication extends HbApplication {
    @Override
    public void onCreate() {
        String[] account = LoggedInApplication.ACCOUNT.split(":", 2);
        try {
            AppStart.seedLoggedIn(this, account[0], account[1], null, null);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
