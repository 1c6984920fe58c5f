package start;

import com.brirenia.elsadex.HbApplication;

/**
 * HbApplication started after an earlier session left a logged-in account with a bound device:
 * the account (system property start.account, "e-mail:password") and the device (start.device,
 * "type:mac") are written first, as the app keeps them; then HbApplication starts as usual.
 */
public class LoggedInApplication extends HbApplication {
    public static final String ACCOUNT = "walker@example.com:walk-1234";
    public static final String DEVICE = "IW4:C0:11:22:33:44:55";

    @Override
    public void onCreate() {
        String[] account = System.getProperty("start.account", ACCOUNT).split(":", 2);
        String[] device = System.getProperty("start.device", DEVICE).split(":", 2);
        try {
            AppStart.seedLoggedIn(this, account[0], account[1], device[0], device[1]);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
