package app.device.iw2;

import org.junit.Test;

import java.time.Duration;

import app.device2.DeviceManager;

import static org.junit.Assert.assertArrayEquals;

/** Notifications turned on in the app reach the watch as its per-app flags. */
public class Iw2NotificationFlagsTest extends Iw2WatchSession {

    @Test
    public void notificationsTurnedOnReachTheWatchAsFlags() throws Exception {
        DeviceManager.getInstance().setConnectable(true);
        run(Duration.ofSeconds(2));
        // every app flag of the first three bytes, then "other" in the lowest bit of the fourth
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 1, 0, 0}, watch.settings.get(0x0505));
    }
}
