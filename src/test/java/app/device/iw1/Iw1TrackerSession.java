package app.device.iw1;

import android.os.Looper;

import com.brirenia.elsadex.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import devicepeer.A5TrackerPeer;
import devicepeer.DevicePeers;
import start.AppStart;
import start.LoggedInApplication;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start with an IW1 tracker (A5 protocol) that an earlier session bound to the logged-in
 * account, in range of a phone with Bluetooth on: each job's test class extends this and runs in a
 * process of its own, since the drivers keep their state in statics as the app does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Iw1TrackerSession.Iw1Application.class)
public abstract class Iw1TrackerSession {
    public static final String MAC = "C0:11:22:33:44:66";

    /** The logged-in start with an IW1 bound. */
    public static class Iw1Application extends LoggedInApplication {
        @Override
        public void onCreate() {
            System.setProperty("start.device", "IW1:" + MAC);
            try {
                super.onCreate();
            } finally {
                System.clearProperty("start.device");
            }
        }
    }

    protected A5TrackerPeer tracker;
    protected MainActivity main;

    @Before
    public void startWithTheTrackerInRange() throws Exception {
        DevicePeers.phoneReady();
        tracker = DevicePeers.add(new A5TrackerPeer("IW1", MAC));
        main = (MainActivity) AppStart.launch();
        run(Duration.ofSeconds(8));
    }

    protected static void run(Duration duration) throws InterruptedException {
        for (long s = 0; s < duration.getSeconds(); s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(30);
        }
    }
}
