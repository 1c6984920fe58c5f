package app.device.ew;

import android.content.Context;
import android.os.Looper;

import com.brirenia.elsadex.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import devicepeer.DevicePeers;
import devicepeer.JsonWatchPeer;
import start.AppStart;
import start.LoggedInApplication;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start with an ID205L watch (band SDK of the ID/EW family) that an earlier session bound to
 * the logged-in account, in range of a phone with Bluetooth on: each job's test class extends this
 * and runs in a process of its own, since the drivers keep their state in statics as the app does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = EwWatchSession.WatchApplication.class)
public abstract class EwWatchSession {
    public static final String MAC = "C0:11:22:33:44:77";

    /** The logged-in start with the watch bound: the app's caches and the band SDK's own record. */
    public static class WatchApplication extends LoggedInApplication {
        protected String type() {
            return "ID205L";
        }

        @Override
        public void onCreate() {
            System.setProperty("start.device", type() + ":" + MAC);
            getSharedPreferences("vallelia_ble", Context.MODE_PRIVATE).edit().putString("bind_mac", MAC).commit();
            try {
                super.onCreate();
            } finally {
                System.clearProperty("start.device");
            }
        }
    }

    protected JsonWatchPeer watch;
    protected MainActivity main;

    @Before
    public void startWithTheWatchInRange() throws Exception {
        DevicePeers.phoneReady();
        watch = DevicePeers.add(new JsonWatchPeer("ID205L", MAC));
        watch.bound = true;
        main = (MainActivity) AppStart.launch();
        run(Duration.ofSeconds(8));
    }

    /** Runs the app until the condition holds, for at most the given seconds of its time. */
    protected static void runUntil(java.util.function.BooleanSupplier condition, int seconds) throws InterruptedException {
        for (int s = 0; s < seconds && !condition.getAsBoolean(); s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(200);
        }
    }

    protected static void run(Duration duration) throws InterruptedException {
        for (long s = 0; s < duration.getSeconds(); s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(30);
        }
    }
}
