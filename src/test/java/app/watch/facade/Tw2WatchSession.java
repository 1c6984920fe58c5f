package app.watch.facade;

import org.robolectric.annotation.Config;

import app.device.iw4.Iw4BandSession;
import start.LoggedInApplication;

/** The start with a TW2 watch (ZH family) bound to the logged-in account instead of the IW4 band. */
@Config(application = Tw2WatchSession.Tw2Application.class)
public abstract class Tw2WatchSession extends Iw4BandSession {

    public static class Tw2Application extends LoggedInApplication {
        @Override
        public void onCreate() {
            System.setProperty("start.device", "TW2:" + DEVICE.split(":", 2)[1]);
            super.onCreate();
            System.clearProperty("start.device");
        }
    }
}
