package account;

import com.brirenia.elsadex.HbApplication;

import start.AppStart;

/** HbApplication on a phone without an account, with the stand-in server up before it starts. */
public class NewUserApplication extends HbApplication {
    @Override
    public void onCreate() {
        LoggedInPhoneApplication.retrofitAsOnAPhone();
        try {
            AppStart.startServer();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
