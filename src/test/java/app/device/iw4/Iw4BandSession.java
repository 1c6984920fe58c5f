package app.device.iw4;

import android.os.Looper;

import com.brirenia.elsadex.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import devicepeer.DevicePeers;
import devicepeer.ZhBandPeer;
import start.AppStart;
import start.LoggedInApplication;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start with an IW4 band (ZH family) that an earlier session bound to the logged-in account,
 * in range of a phone with Bluetooth on: each job's test class extends this and runs in a process
 * of its own, since the drivers keep their state in statics as the app does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInApplication.class)
public abstract class Iw4BandSession {
    protected ZhBandPeer band;
    protected MainActivity main;

    @Before
    public void startWithTheBandInRange() throws Exception {
        DevicePeers.phoneReady();
        band = DevicePeers.add(new ZhBandPeer("IW4", LoggedInApplication.DEVICE.split(":", 2)[1]));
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

    protected List<Integer> commands() {
        List<Integer> commands = new ArrayList<>();
        for (byte[] frame : band.frames) {
            commands.add(frame[10] & 0xFF);
        }
        return commands;
    }

}
