package app.device.iw4;

import android.os.Looper;

import com.brirenia.elsadex.MainActivity;
import com.hb.devices.cache.DeviceCache;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import devicepeer.DevicePeers;
import devicepeer.ZhBandPeer;
import start.AppStart;
import start.LoggedInApplication;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start with an IW4 band (ZH family) that an earlier session bound to the logged-in account,
 * in range of a phone with Bluetooth on: each job's test class extends this and runs in a process
 * of its own, since the drivers keep their state in statics as the app does. The band advertises
 * the bound type's name: a subclass's application may bind a TW2 or an IW1 Lite instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInApplication.class)
public abstract class Iw4BandSession {
    protected ZhBandPeer band;
    protected MainActivity main;

    @Before
    public void startWithTheBandInRange() throws Exception {
        DevicePeers.phoneReady();
        band = DevicePeers.add(new ZhBandPeer(DeviceCache.getBindDeviceType(), LoggedInApplication.DEVICE.split(":", 2)[1]));
        // an earlier session bound the band to this account
        band.boundUser = AppStart.startServer().accountsByEmail.get(LoggedInApplication.ACCOUNT.split(":")[0]).uid;
        main = (MainActivity) AppStart.launch();
        run(Duration.ofSeconds(5));
    }

    protected static void run(Duration duration) throws InterruptedException {
        for (long s = 0; s < duration.getSeconds(); s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(30);
        }
    }

    /** The user pulls the overview down and lets go: the band syncs. */
    protected void syncFromOverview() {
        main.presenter.pagerAdapter.overviewFragment.binding.refreshLayout.setStateRefreshing(true);
    }

    /** Reads what the sync stored, off the main thread as the app reads Room, until it is there. */
    protected static <T> T stored(Callable<T> query) throws Exception {
        for (int i = 0; i < 100; i++) {
            T found = Executors.newSingleThreadExecutor().submit(query).get();
            if (found != null && !(found instanceof Collection && ((Collection<?>) found).isEmpty())) {
                return found;
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("nothing stored");
    }

    protected List<Integer> commands() {
        List<Integer> commands = new ArrayList<>();
        for (byte[] frame : band.frames) {
            commands.add(frame[10] & 0xFF);
        }
        return commands;
    }

}
