package app.watch.facade;

import com.hb.devices.cache.ConnectCache;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The bound TW2 watch connects from the start through its own driver. */
public class Tw2ConnectTest extends Tw2WatchSession {

    @Test
    public void theBoundWatchConnectsAtStartThroughTheTw2Driver() {
        assertTrue(app.device2.DeviceManager.secondaryDevice instanceof DeviceFacade);
        assertEquals(7000, ConnectCache.getConnectStatus());
        assertEquals(17, (int) commands().get(0));
        assertTrue(commands().toString(), commands().containsAll(Arrays.asList(13, 10, 15)));
    }
}
