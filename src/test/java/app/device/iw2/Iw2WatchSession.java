package app.device.iw2;

import android.os.Looper;

import com.brirenia.elsadex.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import devicepeer.DevicePeers;
import devicepeer.Iw2Peer;
import start.AppStart;
import start.LoggedInApplication;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start with an IW2 watch that an earlier session bound to the logged-in account, in range of
 * a phone with Bluetooth on: each job's test class extends this and runs in a process of its own,
 * since the drivers keep their state in statics as the app does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Iw2WatchSession.Iw2Application.class)
public abstract class Iw2WatchSession {
    public static final String MAC = "C0:11:22:33:44:77";

    /** The logged-in start with an IW2 bound. */
    public static class Iw2Application extends LoggedInApplication {
        @Override
        public void onCreate() {
            System.setProperty("start.device", "IW2:" + MAC);
            try {
                super.onCreate();
            } finally {
                System.clearProperty("start.device");
            }
        }
    }

    protected Iw2Peer watch;
    protected MainActivity main;

    @Before
    public void startWithTheWatchInRange() throws Exception {
        DevicePeers.phoneReady();
        watch = DevicePeers.add(new Iw2Peer("IW2", MAC));
        watch.boundUser = boundUser();
        main = (MainActivity) AppStart.launch();
        run(Duration.ofSeconds(8));
    }

    /** The account the watch is bound to: this one, as an earlier session left it. */
    protected String boundUser() throws java.io.IOException {
        return AppStart.startServer().accountsByEmail.get(LoggedInApplication.ACCOUNT.split(":")[0]).uid;
    }

    protected static void run(Duration duration) throws InterruptedException {
        for (long s = 0; s < duration.getSeconds(); s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(30);
        }
    }
}
