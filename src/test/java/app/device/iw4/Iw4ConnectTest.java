package app.device.iw4;

import com.hb.devices.cache.ConnectCache;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The bound IW4 band connects from the start through the device dispatcher. */
public class Iw4ConnectTest extends Iw4BandSession {

    @Test
    public void theBoundBandConnectsAtStartAndIsAskedForItsUserAndSettings() {
        assertEquals(7000, ConnectCache.getConnectStatus());
        // first the bound user, then the settings the app shows (do not disturb, brightness, language)
        assertEquals(17, (int) commands().get(0));
        assertTrue(commands().toString(), commands().containsAll(Arrays.asList(13, 10, 15)));
    }
}
